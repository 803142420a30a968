package com.pelmevex.app173583.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.MeetGiftEntity;
import com.pelmevex.app173583.fragment.adapter.FooterListAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import app.api.MeetApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** The dating gifts the current user received (type 0) or sent (type 1), newest first. */
public class DatingGiftFragment extends BaseFragment {
    public int type;
    public int page = 1;
    public FooterListAdapter<MeetGiftEntity.GiftEntity> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dating_rank;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        type = args == null ? 0 : args.getInt("type");
        RecyclerView list = viewRoot.findViewById(R.id.rv_dating_rank);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FooterListAdapter<MeetGiftEntity.GiftEntity>(mContext) {
            @Override
            public CharSequence rowText(MeetGiftEntity.GiftEntity item) {
                return getString(type == 0 ? R.string.gift_from : R.string.gift_to, item.username, item.name, item.num)
                        + "  " + item.time;
            }

            @Override
            public void onFooterClick() {
                load(page + 1);
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        load(1);
    }

    public void load(final int nextPage) {
        adapter.setFooterState(1103);
        MeetApi api = ApiClient.getInstance().create(MeetApi.class);
        (type == 0 ? api.listReceivedGifts(nextPage) : api.listSentGifts(nextPage)).enqueue(new HttpCallback<BaseEntity<MeetGiftEntity>>() {
            @Override
            public void onSuc(BaseEntity<MeetGiftEntity> response) {
                page = nextPage;
                List<MeetGiftEntity.GiftEntity> rows = response.getData().list;
                if (page == 1) {
                    adapter.setData(rows);
                } else {
                    adapter.addData(rows);
                }
                adapter.setFooterState(rows == null || rows.size() < 10 ? 1105 : 1104);
            }

            @Override
            public void onOtherRet(BaseEntity<MeetGiftEntity> response, int ret) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<MeetGiftEntity>> call, Throwable t, int httpCode) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}

package com.pelmevex.app173583.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.DatingHomeActivity;
import com.pelmevex.app173583.entity.MeetListEntity;
import com.pelmevex.app173583.fragment.adapter.FooterListAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import app.api.MeetApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A charm rank of dating users, in the server's order, a page at a time: type 0 this week, 1 in all
 * (arguments "type", "uid"). A row opens that user's dating page.
 */
public class DatingCharmFragment extends BaseFragment {
    public int type;
    public String uid;
    public int page = 1;
    public FooterListAdapter<MeetListEntity.RankEntity> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dating_rank;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        type = args == null ? 0 : args.getInt("type");
        uid = args == null ? "0" : args.getString("uid", "0");
        RecyclerView list = viewRoot.findViewById(R.id.rv_dating_rank);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FooterListAdapter<MeetListEntity.RankEntity>(mContext) {
            @Override
            public CharSequence rowText(MeetListEntity.RankEntity item) {
                return item.rank + "  " + item.username + "  " + getString(valueName()) + " " + item.value;
            }

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, DatingHomeActivity.class);
                intent.putExtra("user_id", String.valueOf(items.get(position).user_id));
                startActivity(intent);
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

    public int valueName() {
        return R.string.charm_value;
    }

    public Call<BaseEntity<MeetListEntity>> request(int page) {
        return ApiClient.getInstance().create(MeetApi.class).listMeetRank(type, page);
    }

    public void onLoaded(MeetListEntity data) {
    }

    public void load(final int nextPage) {
        adapter.setFooterState(1103);
        request(nextPage).enqueue(new HttpCallback<BaseEntity<MeetListEntity>>() {
            @Override
            public void onSuc(BaseEntity<MeetListEntity> response) {
                page = nextPage;
                List<MeetListEntity.RankEntity> rows = response.getData().list;
                if (page == 1) {
                    adapter.setData(rows);
                } else {
                    adapter.addData(rows);
                }
                adapter.setFooterState(rows == null || rows.size() < 10 ? 1105 : 1104);
                onLoaded(response.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<MeetListEntity> response, int ret) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<MeetListEntity>> call, Throwable t, int httpCode) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}

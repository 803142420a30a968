/*
 * Lists the branches returned by the rank call in pages of PER_PAGE, filtered by the text in the
 * search box, through a footer list adapter. load(n) sends the current search text with page n. A
 * success on page 1 replaces the rows, later pages append, and page changes only on success.
 * Besides the first load, the footer click and the keyboard search action are the only triggers. A
 * row click builds an app-scheme link whose tribe_id query is the one DangZhiBuFragment reads.
 */
package com.pelmevex.app173583.fragment.circle;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.ZhiBuResponseEntity;
import com.pelmevex.app173583.fragment.adapter.FooterListAdapter;
import com.pelmevex.app173583.util.JumpHelper;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import app.api.TribeApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The branches a user may join (TribeApi rank, the most members first), a page at a time, those
 * whose name holds the searched text; a row opens the branch's page.
 */
public class ZhiBuListFragment extends BaseHomeFragment {
    /**
     * Sent as the page size and also compared with the returned row count to choose the footer
     * state.
     */
    public static final int PER_PAGE = 10;
    public EditText searchView;
    public FooterListAdapter<ZhiBuResponseEntity.ZhiBuEntity> adapter;
    /**
     * The 1-based number of the last page loaded successfully; the footer asks for page + 1.
     */
    public int page = 1;

    public static ZhiBuListFragment newInstance(boolean inMainTab) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMaintab", inMainTab);
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhi_bu_list;
    }

    @Override
    public void initData() {
        searchView = viewRoot.findViewById(R.id.et_search);
        // Only the search action reloads; other actions return false so the editor's default
        // handling goes on. A search restarts at page 1, so the new rows replace the old ones.
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            load(1);
            return true;
        });
        RecyclerView list = viewRoot.findViewById(R.id.rv_zhi_bu);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FooterListAdapter<ZhiBuResponseEntity.ZhiBuEntity>(mContext) {
            @Override
            public CharSequence rowText(ZhiBuResponseEntity.ZhiBuEntity item) {
                // For example, a branch named A with 35 members shows as "A  35人".
                return item.name + "  " + item.member_num + "人";
            }

            @Override
            public void onItemClick(int position) {
                // For tribe 42 the link is the app_name_pinyin string followed by
                // ://tribe?tribe_id=42.
                JumpHelper.jump(mContext, getString(R.string.app_name_pinyin) + "://tribe?tribe_id=" + items.get(position).tribe_id, false);
            }

            @Override
            public void onFooterClick() {
                load(page + 1);
            }
        };
        list.setAdapter(adapter);
        load(1);
    }

    public void load(final int nextPage) {
        // The footer is set to 1103 before each request, for both first and later pages.
        adapter.setFooterState(1103);
        // The search text is read when the request is sent, so typing without pressing search does
        // not change the page being loaded.
        ApiClient.getInstance().create(TribeApi.class).getZhibuRank(searchView.getText().toString(), nextPage, PER_PAGE).enqueue(new HttpCallback<BaseEntity<ZhiBuResponseEntity>>() {
            @Override
            public void onSuc(BaseEntity<ZhiBuResponseEntity> response) {
                // Because page changes only here, a failed footer click asks for the same page
                // number again next time.
                page = nextPage;
                List<ZhiBuResponseEntity.ZhiBuEntity> rows = response.getData().list;
                if (page == 1) {
                    adapter.setData(rows);
                } else {
                    adapter.addData(rows);
                }
                // A short page, for example 7 rows of 10, sets 1105; a full page of exactly 10
                // sets 1104, and the next load's smaller result then sets 1105.
                adapter.setFooterState(rows.size() < PER_PAGE ? 1105 : 1104);
            }

            @Override
            public void onOtherRet(BaseEntity<ZhiBuResponseEntity> response, int ret) {
                // Both an unexpected ret and a network failure leave the footer at 1106 and keep
                // the rows already shown.
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<ZhiBuResponseEntity>> call, Throwable t, int httpCode) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}

/*
 * Lazily loads a tribe's index feed for one tab into a pull-refresh list. initView reads tabid and
 * tribe_id from the arguments set by newInstance and attaches an info-flow adapter. onLazyLoad,
 * the list's load-more requests and refresh all go through loadData. Each request sends the list's
 * current page and the cursor from the last successful response, and each success replaces the
 * cursor, so requests depend on running in order.
 */
package com.pelmevex.app173583.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app173583.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import app.api.TribeApi;

import callback.HttpCallback;

import network.ApiClient;

import retrofit2.Call;

public class DangZhiBuChildFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    /**
     * Paging token sent back to the server unchanged; after a failed request it keeps its last
     * value.
     */
    public String cursors = "0";
    public int tabId = -1;

    public int tribeId = -1;

    public static DangZhiBuChildFragment newInstance(int tabid, int tribe_id) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        Bundle args = new Bundle();
        args.putInt("tabid", tabid);
        args.putInt("tribe_id", tribe_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page argument is unused, because loadData reads the page from recyclerView itself.
     */
    private void retry(int page) {
        loadData();
    }

    @Override
    public void onLazyLoad() {
        loadingView.showLoading(false);
        loadData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }

    @Override
    public void initView() {
        // Unboxing the value from getArguments throws NullPointerException if the fragment was not
        // created through newInstance.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");

        // A zero change duration makes item-change updates appear at once, without the change
        // animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        recyclerView.setLoadingView(loadingView)
                .setEmptyMessage(context.getString(R.string.loading_empty))
                .setRefreshEnabled(false).setOnLoadDataListener(page -> retry(page))
                .setAdapter(new InfoFlowDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()));
    }

    public final void loadData() {
        ApiClient.getInstance().create(TribeApi.class).getTribeIndex(tribeId, tabId + "", recyclerView.getmPage() + "", cursors).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> ret) {
                loadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(ret);
                // The cursor is replaced only when data is present; otherwise the previous cursor
                // is sent again.
                if (ret.getData() != null) {
                    cursors = ret.getData().getCursors();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                recyclerView.onLoadFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int retcode) {
                recyclerView.onLoadFailed(retcode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 刷新用
     */
    public void refresh() {
        // Page and cursor must both be reset before loading, or the next request would continue
        // from the old position.
        recyclerView.resetPage();
        //首次加载，全量
        cursors = "0";

        loadData();
    }
}

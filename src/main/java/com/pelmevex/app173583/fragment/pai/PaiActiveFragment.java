/*
 * Lazily loads a paged feed for one tab into a QfPullRefreshRecycleView. The tab id comes from the
 * arguments. The recycler view keeps the page number and calls back for both refresh and
 * load-more, and each path runs fetchList, which hands the result or failure code back to the
 * recycler view. The fragment also listens on the app bus for follow changes and supports a
 * scroll-to-top-and-refresh action that resets the page after a delay.
 */
package com.pelmevex.app173583.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.pai.adapter.Pai24hActiveAdapter;
import com.pelmevex.app173583.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app173583.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.LogUtil;

import callback.HttpCallback;

import api.PaiApi;

import network.ApiClient;

import event.FollowFeedEvent;

import retrofit2.Call;

public class PaiActiveFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    private PaiActiveDeletgateAdapter delegateAdapter;
    /**
     * Read from the "tab_id" argument in onLazyLoad and sent with every request.
     */
    private int tabId = 0;// 动态tab id
    private Pai24hActiveAdapter activeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    public static PaiActiveFragment newInstance(int tab_Id) {
        PaiActiveFragment fragment = new PaiActiveFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tab_Id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters here. The adapter and listener are set before tabId is read and the first
     * fetch starts.
     */
    @Override
    public void onLazyLoad() {
        MyApplication.getBus().register(this);
        initAdapter();
        this.tabId = getArguments().getInt("tab_id");
        mLoadingView.showLoading(false);
        fetchList();
    }

    private void fetchList() {
        // The page comes from the recycler view, so refresh and load-more differ only in what it
        // returns.
        ApiClient.getInstance().create(PaiApi.class).getActiveList(recyclerView.getmPage(), tabId).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Stops the pull-refresh indicator whichever way the request ended.
                recyclerView.finishRefresh();
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                recyclerView.loadSuccess(data);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int resultCode) {
                // The loading view was handed to the recycler view in initAdapter, so failure
                // display is left to loadFailed here.
                recyclerView.loadFailed(resultCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int resultCode) {
                mLoadingView.dismissLoadingView();
                recyclerView.loadFailed(resultCode);
            }
        });
    }

    private void initAdapter() {
        // A change duration of 0 stops item updates from running the change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.setDelegateAdapter(delegateAdapter);
        // The clickMode argument is ignored. Refresh and load-more both just refetch with the
        // recycler view's current page.
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int clickMode) {
                fetchList();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Updates the follow state only for follow events, and only when activeAdapter has been set.
     */
    public void onEventMainThread(FollowFeedEvent event) {
        LogUtil.e("onEventMainThread", "24 active: " + event.isFollow());
        if (event.isFollow() && activeAdapter != null) {
            activeAdapter.updateFollowState(event.getUid(), event.getFollowState());
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // 距离较远时先跳到第 20 项，再平滑滚动到顶部
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {

                recyclerView.getRecycleView().scrollToPosition(20);
            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // After 1000 ms, the page counter is reset and the first page is fetched, so the
            // refresh starts once the scroll has had time to settle.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activeAdapter != null) {
                        activeAdapter.setLoadMoreState(5);
                    }
                    recyclerView.resetPage();
                    fetchList();
                }
            }, 1000);
        }
    }
}

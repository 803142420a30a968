/*
 * Builds its own view tree (this frame, a SwipeRefreshLayout, then a RecyclerView laid out by a
 * VirtualLayoutManager) and works with either of two delegate adapter types: setData feeds the
 * local one and onLoadSuccess the library one. The page counter is the state everything shares.
 * refresh sets it to 1, load reports it to whichever listeners are set, and only a successful
 * result moves it on, so after a failure any retry asks for the same page again. Footer states are
 * read from the local adapter first and written to both adapters, and they gate the loads started
 * by scrolling.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;

/**
 * A paged module list with pull-to-refresh. It counts the page to load next (from 1): pulling down
 * asks the listener for page 1, reaching the end while the footer offers more asks for the next,
 * and a tap on the failed footer or the failed page asks again. Results come back through
 * setData / onLoadSuccess and onLoadFailed.
 */
public class QfPullRefreshRecycleView extends FrameLayout {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public VirtualLayoutManager mLayoutManager;
    /**
     * Page the next load asks for. It starts at 1, goes back to 1 through refresh or resetPage,
     * and is raised only by setData and onLoadSuccess; a value of 1 is also how those methods and
     * onLoadFailed tell a first page from a later one.
     */
    public int mPage = 1;
    public BaseQfDelegateAdapter moduleAdapter;
    /**
     * Written out in full because its simple name is the imported type's. Only the adapter given
     * to the matching setAdapter is set: setData needs moduleAdapter, and onLoadSuccess needs this
     * one.
     */
    public com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter delegateAdapter;
    public LoadingView loadingView;
    public String emptyMessage;
    public OnRefreshOrLoadMoreListener onRefreshOrLoadMoreListener;
    public OnLoadDataListener onLoadDataListener;

    public interface OnRefreshOrLoadMoreListener {
        void refrishOrLoadMore(int page);
    }

    public interface OnLoadDataListener {
        void onLoadData(int page);
    }

    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        swipeRefreshLayout.addView(recyclerView);
        addView(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Checked when scrolling stops as well as while the list moves, so a fling that
                // settles at the end still asks for the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadMoreAtEnd();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Only movement towards the end (dy > 0) is checked; scrolling back up never
                // loads.
                if (dy > 0) {
                    loadMoreAtEnd();
                }
            }
        });
    }

    /** Loads the next page when the footer, offering more, is in sight. */
    public void loadMoreAtEnd() {
        // The && stops at the footer test, so getAdapter() is only read when some adapter reports
        // 1104; with no adapter set, getFooterState gives 0. For the end test, with 20 items and
        // item 19 the last one visible, 19 + 1 >= 20 holds.
        if (getFooterState() == 1104 && mLayoutManager.findLastVisibleItemPosition() + 1 >= recyclerView.getAdapter().getItemCount()) {
            // Set before load, so the scroll callbacks that follow fail the 1104 test and one
            // visit to the end asks for one page.
            setFooterState(1103);
            load();
        }
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public int getmPage() {
        return mPage;
    }

    public void resetPage() {
        mPage = 1;
    }

    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        loadingView.setOnFailedClickListener(v -> {
            // The failure did not raise mPage, so this asks for the failed page again.
            loadingView.showLoading(false);
            load();
        });
        return this;
    }

    public QfPullRefreshRecycleView setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
        return this;
    }

    public QfPullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
        return this;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public QfPullRefreshRecycleView setOnLoadDataListener(OnLoadDataListener onLoadDataListener) {
        this.onLoadDataListener = onLoadDataListener;
        return this;
    }

    public void setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        this.onRefreshOrLoadMoreListener = listener;
    }

    public void setAdapter(BaseQfDelegateAdapter adapter) {
        moduleAdapter = adapter;
        adapter.setFooterClickListener(state -> retryFooter(state));
        recyclerView.setAdapter(adapter);
    }

    public void setAdapter(com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter adapter) {
        delegateAdapter = adapter;
        adapter.setOnFooterClickListener(state -> retryFooter(state));
        recyclerView.setAdapter(adapter);
    }

    public void setDelegateAdapter(com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter adapter) {
        setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void finishRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Loads page 1 again.
     */
    public void refresh() {
        resetPage();
        load();
    }

    public void load() {
        // Each listener that is set is called in turn with the same page; with neither set, no
        // request goes out.
        if (onRefreshOrLoadMoreListener != null) {
            onRefreshOrLoadMoreListener.refrishOrLoadMore(mPage);
        }
        if (onLoadDataListener != null) {
            onLoadDataListener.onLoadData(mPage);
        }
    }

    public void retryFooter(int state) {
        // Only 1106 acts, the state onLoadFailed sets for a failed later page; taps on a footer in
        // any other state are ignored.
        if (state == 1106) {
            setFooterState(1103);
            load();
        }
    }

    public int getFooterState() {
        // When both adapters are set, the local adapter's state is the one returned.
        if (moduleAdapter != null) {
            return moduleAdapter.getFooterState();
        }
        return delegateAdapter == null ? 0 : delegateAdapter.getFooterState();
    }

    public void setFooterState(int state) {
        if (moduleAdapter != null) {
            moduleAdapter.setFooterState(state);
        }
        if (delegateAdapter != null) {
            delegateAdapter.setFooterState(state);
        }
    }

    /**
     * A page of a module list (local entities): page 1 replaces the list, later pages add to it.
     */
    public void setData(BaseEntity<com.pelmevex.app173583.entity.infoflowmodule.base.ModuleDataEntity.DataEntity> entity) {
        finishRefresh();
        if (loadingView != null) {
            loadingView.dismissLoadingView();
        }
        if (mPage == 1) {
            // Page 1 replaces every item, so a refresh drops the pages loaded before; from page 2
            // on, items are appended.
            moduleAdapter.replaceDataItems(entity.getData());
        } else {
            moduleAdapter.addDataItems(entity.getData());
        }
        // Here the local adapter picks the footer state from the entity, whereas onLoadSuccess
        // picks it itself.
        moduleAdapter.updateFooterState(entity);
        mPage++;
    }

    /**
     * A page of a module list: page 1 replaces the list (head and feed), later pages add their
     * feed; an empty first page shows the empty message.
     */
    public void onLoadSuccess(com.qianfanyun.base.entity.BaseEntity<ModuleDataEntity.DataEntity> entity) {
        finishRefresh();
        if (loadingView != null) {
            loadingView.dismissLoadingView();
        }
        ModuleDataEntity.DataEntity data = entity.getData();
        // Only this flag picks the footer state below, so a page with head items but no feed ends
        // paging.
        boolean hasFeed = data != null && data.getFeed() != null && !data.getFeed().isEmpty();
        if (mPage == 1) {
            // On page 1 the old items are cleared and the head modules go in first, so the feed
            // lands after them.
            delegateAdapter.cleanData();
            if (data != null) {
                delegateAdapter.addData(data.getHead());
            }
            // The empty view needs both the feed and the head to be missing or empty. A first page
            // with two head modules and no feed shows those modules, sets the footer to 1105 and
            // mPage to 2.
            if (!hasFeed && (data == null || data.getHead() == null || data.getHead().isEmpty()) && loadingView != null) {
                loadingView.showEmpty(emptyMessage, false);
            }
        }
        if (data != null) {
            delegateAdapter.addData(data.getFeed());
        }
        // 1104 lets loadMoreAtEnd fire again; 1105 fails its test, so scrolling asks for no more
        // pages.
        setFooterState(hasFeed ? 1104 : 1105);
        mPage++;
    }

    public void loadSuccess(com.qianfanyun.base.entity.BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    /**
     * A failed first page shows the failure over the list; a failed later page offers a retry in
     * the footer.
     */
    public void onLoadFailed(int code) {
        finishRefresh();
        // A first page with no loading view also takes the footer branch, as does every later
        // page; mPage is left unchanged either way.
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(code);
        } else {
            setFooterState(1106);
        }
    }

    public void loadFailed(int code) {
        onLoadFailed(code);
    }

    public void onFailed(int code) {
        onLoadFailed(code);
    }
}

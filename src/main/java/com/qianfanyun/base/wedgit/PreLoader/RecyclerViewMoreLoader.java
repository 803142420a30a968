/*
 * Works on a LoadMoreCallback; the MoreLoaderCallback constructor adapts the other callback shape
 * by forwarding each query, so both kinds go through one check.
 */
package com.qianfanyun.base.wedgit.PreLoader;

import androidx.recyclerview.widget.RecyclerView;

import loadmore.MoreLoaderCallback;
import preload.LoadMoreCallback;

/**
 * Loads the next page while scrolling down, once the last shown row is within the preload count of
 * the end, if loading is on, nothing is loading and there is more.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {
    private final LoadMoreCallback callback;

    public RecyclerViewMoreLoader(LoadMoreCallback callback) {
        this.callback = callback;
    }

    public RecyclerViewMoreLoader(final MoreLoaderCallback callback) {
        this(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return callback.isLoadingMore();
            }

            @Override
            public int getPreloadOffset() {
                return callback.getPreloadCount();
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return callback.isAutoLoad();
            }

            @Override
            public boolean hasMore() {
                return callback.hasMore();
            }

            @Override
            public void onLoadMore() {
                callback.onLoadMore();
            }
        });
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Only downward scrolls count; a list with no adapter or no children is skipped, since it
        // has no last child to read.
        if (dy <= 0 || adapter == null || recyclerView.getChildCount() == 0) {
            return;
        }
        // The last attached child stands for the last shown row.
        int last = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // Example: 20 items and preload 3 start loading once row 16 is the last shown. The state
        // checks run on every scroll that qualifies, so isLoading must turn true before the next
        // scroll event, or onLoadMore is called again.
        if (last >= adapter.getItemCount() - 1 - callback.getPreloadOffset() && callback.isLoadMoreEnabled()
                && !callback.isLoading() && callback.hasMore()) {
            callback.onLoadMore();
        }
    }
}

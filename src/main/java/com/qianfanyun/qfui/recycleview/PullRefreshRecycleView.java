/*
 * Wraps a RecyclerView with a vertical LinearLayoutManager as the only child of a
 * SwipeRefreshLayout, so pulling down on the list shows the refresh spinner. The adapter, item
 * decorations and data-change calls are passed on to that inner list.
 */
package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A vertical list that can be pulled down to refresh.
 */
public class PullRefreshRecycleView extends SwipeRefreshLayout {

    private final RecyclerView recyclerView;
    private int mPageSize;

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // SwipeRefreshLayout uses its child as the target whose top position decides when a pull
        // starts a refresh.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void notifyDataSetChanged() {
        // Does nothing until an adapter has been set.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Number of items a full page brings.
     */
    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /**
     * Ends a running refresh.
     */
    public void resetState() {
        // Hides the spinner; the list's data is untouched.
        setRefreshing(false);
    }
}

/*
 * Lays out every item of a RecyclerView in rows from left to right, starting a new row when an
 * item would cross the right padding. Row height is the tallest item in the row. Auto-measure lets
 * the RecyclerView size itself to this layout when it wraps its content.
 */
package com.pelmevex.app173583.wedgit;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and starts a new line when the next item does not fit.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All current views are scrapped, and then every adapter item is measured and placed again
        // on each layout pass.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // Example: with no padding, a 300 px width and items 120 px wide, items go at 0 and
            // 120, and the third (240 + 120 > 300) moves to the next row. The left > paddingLeft
            // test keeps an item wider than the row on its own row instead of leaving an empty
            // one.
            if (left + width > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            // The tallest item so far sets how far the next row moves down.
            lineHeight = Math.max(lineHeight, height);
        }
    }
}

/*
 * An item decoration that reserves space under each item and paints a coloured bar there, using
 * whatever Divider the subclass returns for that item. Both getItemOffsets and onDraw go through
 * dividerOf, so the space reserved and the bar drawn always come from the same Divider. A null
 * Divider means no space and no bar.
 */
package com.qianfanyun.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import ui.widget.recycler.divider.model.Divider;

/**
 * Draws the line that getDivider gives below each item of a vertical list. In a DelegateAdapter
 * list, parentPosition is the index of the sub-adapter holding the item and itemPosition the
 * item's place in it; otherwise parentPosition is 0.
 */
public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public abstract Divider getDivider(int itemPosition, int parentPosition);

    private Divider dividerOf(View child, RecyclerView parent) {
        // Returns NO_POSITION for a view being removed or not yet bound, so such views get no
        // divider.
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return null;
        }
        if (adapter instanceof DelegateAdapter) {
            DelegateAdapter delegate = (DelegateAdapter) adapter;
            // Walks the sub-adapters and subtracts each one's count until the position falls
            // inside one. Example: with sub-adapters of 3 and 5 items, global position 4 skips the
            // first (4 ≥ 3, leaving 1) and lands in the second, giving getDivider(1, 1).
            for (int i = 0; i < delegate.getAdaptersCount(); i++) {
                int count = delegate.findAdapterByIndex(i).getItemCount();
                if (position < count) {
                    return getDivider(position, i);
                }
                position -= count;
            }
            // A position past the total of all sub-adapters gets no divider.
            return null;
        }
        return getDivider(position, 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Divider divider = dividerOf(view, parent);
        // Only the bottom is offset, by the line width, leaving the gap that onDraw fills.
        outRect.set(0, 0, 0, divider == null ? 0 : divider.getLine().getWidth());
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Divider divider = dividerOf(child, parent);
            if (divider == null) {
                continue;
            }
            Divider.Line line = divider.getLine();
            // The one Paint is recoloured for each child, since dividers can differ per item.
            paint.setColor(line.getColor());
            // The bar starts at the child's bottom and spans the reserved gap, inset by the line's
            // start and end padding.
            int top = child.getBottom();
            canvas.drawRect(child.getLeft() + line.getStartPadding(), top,
                    child.getRight() - line.getEndPadding(), top + line.getWidth(), paint);
        }
    }
}

/*
 * Drives drag reordering and swipe feedback for RecyclerView rows through ItemTouchHelper. Moves
 * and swipes go to an ItemActionListener, and the end of every gesture goes to an optional
 * FinishDragListener. Long press does not start a drag, so a drag must be begun through the
 * helper's startDrag. When a row is selected, its original background is captured once into the
 * two background fields and replaced with light grey. clearView restores that background, resets
 * alpha and then reports the finish, and the captured background is kept for the life of the
 * instance and reused for every later row.
 */
package com.pelmevex.app173583.activity.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemTouchCallback extends ItemTouchHelper.Callback {


    /**
     * Both fields hold the background captured by onSelectedChanged; a null drawable together with
     * white in backgroundColor means nothing has been captured yet.
     */
    public Drawable backgroundDrawable = null;
    public int backgroundColor = Color.WHITE;
    public ItemActionListener actionListener;
    public FinishDragListener finishDragListener;

    public MyItemTouchCallback(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public MyItemTouchCallback setFinishDragListener(FinishDragListener finishDragListener) {
        this.finishDragListener = finishDragListener;
        return this;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        //是否可以滑动
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed in all four directions, but the swipe mask is zero, so makeMovementFlags
        // grants no swipe direction.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Adapter positions of the dragged row and of the row it passed over go to the listener,
        // and returning true reports the move as done whatever the listener does with them.
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        actionListener.onItemMove(source, from, to);
        return true;
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //滑动删除后
        int position = viewHolder.getAdapterPosition();
        actionListener.onSwiped(position);
    }


    //当trag状态改变后，需要调用的方法，用于背景滑动颜色改变
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        //获得当前的背景，并记录
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // 获取系统背景
            if (backgroundDrawable == null && backgroundColor == Color.WHITE) {
                // Runs only on the first selection. A row without a background stores 0 (fully
                // transparent) as the color to restore; otherwise the drawable itself is kept.
                final Drawable drawable = viewHolder.itemView.getBackground();
                if (drawable == null) {
                    backgroundColor = 0;
                } else {
                    backgroundDrawable = drawable;
                }
            }
            // 设置新背景
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //拖拽结束后激活设置适配器数据
        viewHolder.itemView.setAlpha(1.0f);
        // A captured drawable leaves backgroundColor at white, so at most one of these two
        // branches runs; after a row with no background, every later row is painted with color 0.
        if (backgroundDrawable != null) {
            viewHolder.itemView.setBackgroundDrawable(backgroundDrawable);
        }
        if (backgroundColor != Color.WHITE) {
            viewHolder.itemView.setBackgroundColor(backgroundColor);
        }
        if (finishDragListener != null) {
            finishDragListener.onFinishDrag();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Swipe fades the row in proportion to distance: on a 1000px-wide row moved 250px either
        // way, alpha is 1 - 250/1000 = 0.75, and the row is shifted by dX. Other states use the
        // default drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Receives adapter positions taken from getAdapterPosition, which can be
     * RecyclerView.NO_POSITION while an adapter update is pending.
     */
    public interface ItemActionListener {
        void onSwiped(int position);

        void onItemMove(RecyclerView.ViewHolder source, int startPos, int finishPos);

    }

    public interface FinishDragListener {
        void onFinishDrag();
    }
}

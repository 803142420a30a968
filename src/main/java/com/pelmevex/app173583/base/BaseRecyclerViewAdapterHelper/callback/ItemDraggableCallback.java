/*
 * Forwards ItemTouchHelper drag events to a BaseQuickAdapter and only lets an item be dragged over
 * items of the same view type. Each selection, move and release goes to the adapter's
 * onItemDragStart, onItemDragMoving and onItemDragEnd. Long-press drag and swipe are both
 * disabled, so a drag only begins when code starts it.
 */
package com.pelmevex.app173583.base.BaseRecyclerViewAdapterHelper.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;

public class ItemDraggableCallback extends ItemTouchHelper.Callback {

    /**
     * Must be set before any drag starts, because every callback below dereferences it and would
     * throw NullPointerException on null.
     */
    public BaseQuickAdapter adapter;

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Returning false for differing view types stops ItemTouchHelper from calling onMoved, so
        // the adapter only ever sees swaps within one type.
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(
                /*任意方向的拖动*/ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                 /*支持右划*/ItemTouchHelper.END
        );
    }



    @Override
    public void onMoved(@NonNull  RecyclerView recyclerView, @NonNull  RecyclerView.ViewHolder viewHolder, int i, @NonNull  RecyclerView.ViewHolder viewHolder1, int i1, int i2, int i3) {
        // Reached only after onMove returned true, so both holders here share a view type.
        adapter.onItemDragMoving(viewHolder,   viewHolder1);
    }



    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView,viewHolder);
        adapter.onItemDragEnd(viewHolder);

    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
       // Any non-idle state, such as a drag being selected, counts as a drag start. The idle call
       // made on release is handled by clearView.
       if(actionState != ItemTouchHelper.ACTION_STATE_IDLE){
            adapter.onItemDragStart(viewHolder);

       }


       super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A move is considered once the dragged view has travelled 10% of its size over a target.
        return 0.1f;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return .9f;
    }


}

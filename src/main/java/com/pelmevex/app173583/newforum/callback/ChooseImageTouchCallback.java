/*
 * Adapts ItemTouchHelper gestures on a picture grid to the ItemTouchAdapter interface. Drags may
 * go in all four directions, and swipes are off. The adapter is told when a drag starts, at each
 * swap, and when the view is released. Every callback uses the adapter field, so it must be set
 * before any gesture.
 */
package com.pelmevex.app173583.newforum.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the pictures of a post block be reordered by a long-press drag; only pictures swap places
 * (never the add tile), and the adapter is told when a drag starts, moves and ends.
 */
public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {
    public ItemTouchAdapter adapter;

    public interface ItemTouchAdapter {
        void onStartDrag(int position, RecyclerView.ViewHolder holder);

        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder);

        void onFinishDrag(int position, RecyclerView.ViewHolder holder);

        void onSwiped(int position);
    }

    public ChooseImageTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so a swipe gesture never reaches onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Returning false leaves both rows in place, and the helper goes on looking for another
        // target.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Positions are read fresh at each step, so a long drag reports a chain of swaps, such as
        // 0→1 and then 1→2.
        adapter.onMove(source.getAdapterPosition(), target.getAdapterPosition(), source);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag is reported here; its end arrives through clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            adapter.onStartDrag(viewHolder.getAdapterPosition(), viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The position read here is where the row ended up, which may differ from where the drag
        // began.
        adapter.onFinishDrag(viewHolder.getAdapterPosition(), viewHolder);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onSwiped(viewHolder.getAdapterPosition());
    }
}

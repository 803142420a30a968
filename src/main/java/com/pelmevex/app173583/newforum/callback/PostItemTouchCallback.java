/*
 * Reorders post blocks by vertical drag in the editor list. Adapter positions include the header,
 * so onMove subtracts getHeaderCount before swapping the blocks in the list. It then reports the
 * move to the adapter with the raw positions.
 */
package com.pelmevex.app173583.newforum.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.newforum.adapter.ForumPublishAdapter;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.Collections;
import java.util.List;

/**
 * Lets the blocks of a post be reordered by a long-press drag; the header (title and types) stays
 * first.
 */
public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    public ForumPublishAdapter adapter;
    public List<ForumItemEntity> items;

    public PostItemTouchCallback(ForumPublishAdapter adapter, List<ForumItemEntity> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The header row gets no movement flags, so it can never be picked up.
        if (viewHolder.getItemViewType() == ForumPublishAdapter.TYPE_HEADER) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // A drop onto the header is refused, so no block can move above it.
        if (target.getItemViewType() == ForumPublishAdapter.TYPE_HEADER) {
            return false;
        }
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        int offset = adapter.getHeaderCount();
        // With a header, positions 2 and 3 swap items 1 and 2. The list and the adapter must
        // change together, or rows would show the wrong block.
        Collections.swap(items, from - offset, to - offset);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

package com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.Collections;
import java.util.List;

/** The list adapter of qfui with the plain BaseViewHolder: one row layout per item. */
public abstract class BaseQuickAdapter<T> extends com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter<T, BaseViewHolder> {
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Moves the dragged item to the place of the one it is dragged over.
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        Collections.rotate(y.subList(Math.min(from, to), Math.max(from, to) + 1), from < to ? -1 : 1);
        notifyItemMoved(from, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
    }
}

/*
 * Generic RecyclerView adapter that inflates one layout for every row, keeps the rows in a list,
 * and leaves the row content to subclasses through bindItem, or onBindPayload for partial updates.
 * On each bind it sets click and long-click listeners that report the view's current adapter
 * position, which it looks up through the RecyclerView it records between attach and detach.
 * Repeated clicks are limited with one position and time shared by all rows. Each list method
 * below sends the matching change notification.
 */
package com.pelmevex.app173583.activity.Setting.help.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import holder.BaseViewHolder;

/**
 * 为了方便使用 RecyclerView 而封装的适配器
 *
 * @param <T> 数据项类型
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The list given to the constructor is stored, not copied, and the methods below change it in
     * place. getItem and getItemCount accept null, but the other list methods and binding do not.
     */
    public List<T> items;
    public Context context;
    public int layoutResId;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    public OnItemClickListener itemClickListener;

    /**
     * These two fields are shared by all rows, so a click on any other row resets the throttle.
     */
    public long lastClickTime = 0;
    public static final int CLICK_INTERVAL_MILLIS = 2000;
    public int lastClickPosition = -1;

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutResId) {
        this.context = context;
        this.items = items;
        // 获取布局溶剂
        inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
    }

    /**
     * 使用空的 items 来创建
     *
     * @param context
     * @param layoutResId 布局资源 ID
     */
    public BaseRecyclerAdapter(Context context, int layoutResId) {
        this.context = context;
        this.items = new ArrayList<T>();
        // 获取布局溶剂
        inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
    }

    // === public methods
    public T getItem(int position) {
        // Null comes back only when the list itself is null. A position outside the list still
        // throws.
        return items != null ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position){
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(T item){
        // Adding at index size is the same as appending, so the new row's index is size - 1 after
        // the add.
        items.add(items.size(), item);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView is recorded so the click listeners can turn a view into its adapter
        // position. After detach it is null, and clicks are then ignored.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    // 在某个位置插入一条
    public void insertItem(T item, int position) {
        items.add(position, item);
        // 通知刷新
        notifyItemInserted(position);
    }

    // 添加一串元素
    public void addItems(List<T> items) {
        // The whole list is refreshed here rather than only the added range.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 同一位置的重复点击在间隔内只响应一次
                if (position == lastClickPosition) {
                    // A repeat on the same position fires only if more than 2000 ms have passed
                    // since lastClickTime, which every fired click sets. A click on a new position
                    // always fires and becomes lastClickPosition.
                    long currentMills = Calendar.getInstance().getTimeInMillis();
                    // Example: a click on row 3 at t = 0 fires and sets lastClickTime = 0. Another
                    // click on row 3 at 1500 ms is dropped, and one at 2500 ms fires.
                    if (currentMills - lastClickTime > CLICK_INTERVAL_MILLIS) {
                        lastClickTime = currentMills;
                        if (itemClickListener != null && v != null && recyclerView != null) {
                            // The position reported to the listener is looked up again, because
                            // the position captured at bind time can be out of date after inserts
                            // or removes without a rebind. lastClickPosition still uses the
                            // captured value.
                            int childAdapterPosition = recyclerView.getChildAdapterPosition(v);
                            itemClickListener.onItemClick(recyclerView, v, childAdapterPosition);
                        }
                    }
                } else {
                    if (itemClickListener != null && v != null && recyclerView != null) {
                        int childAdapterPosition = recyclerView.getChildAdapterPosition(v);
                        itemClickListener.onItemClick(recyclerView, v, childAdapterPosition);
                    }
                    lastClickPosition = position;
                    lastClickTime = Calendar.getInstance().getTimeInMillis();
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null && v != null && recyclerView != null) {
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(v);
                    itemClickListener.onItemLongClick(recyclerView, v, childAdapterPosition);
                }
                // Returning true uses up the long press, so a plain click does not also fire.
                return true;
            }
        });
        // make a binding
        bindItem(holder, items.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is used, and
        // it must be a Bundle or the cast throws.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle bundle = (Bundle) payloads.get(0);
            onBindPayload(holder, items.get(position), position, bundle);
        }
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutResId, parent, false);
        return BaseViewHolder.create(view, context);
    }

    // === 模板数据 ===
    public abstract void bindItem(BaseViewHolder holder, T item, int position);

    /**
     * Does nothing by default, so a payload update leaves the row unchanged unless a subclass
     * overrides this.
     */
    public void onBindPayload(BaseViewHolder holder, T item, int position, Bundle payload) {
    }

    // === 数据集合操作 ===
    /**
     * 更换元素列表中的元素
     *
     * @param items
     */
    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    // === 设置item点击事件 ===
    public void setItemClickListener(OnItemClickListener listener) {
        // Only one listener is kept, and setting a new one replaces the old. With null, clicks do
        // nothing.
        itemClickListener = listener;
    }

    // === inner class ===
    public interface OnItemClickListener {
        public void onItemClick(RecyclerView parent, View view, int position);

        public void onItemLongClick(RecyclerView parent, View view, int position);
    }
}

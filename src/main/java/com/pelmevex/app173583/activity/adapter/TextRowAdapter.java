/*
 * Base for simple lists: subclasses give each item's text and its tap action, and setData copies
 * the items and refreshes every row. Each row is a bare TextView made in code, with no layout
 * params or styling.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of plain text rows, one an item; a tap on a row hands its item to onRowClick. */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    /**
     * Holds its own copy of the element references; only setData changes it.
     */
    protected final List<T> items = new ArrayList<>();

    protected TextRowAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence text(T item);

    protected abstract void onRowClick(T item);

    /**
     * An empty list clears every row; a null list throws at addAll.
     */
    public void setData(List<T> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final T item = items.get(position);
        ((TextView) holder.itemView).setText(text(item));
        // The listener captures the bound item, and each rebind replaces it, so a recycled row
        // never fires for its old item.
        holder.itemView.setOnClickListener(v -> onRowClick(item));
    }
}

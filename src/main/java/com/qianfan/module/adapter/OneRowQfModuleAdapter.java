/*
 * Gives module adapters a default of one row, drawn as a bare TextView whose text comes from
 * rowText(position), with a view type fixed by the constructor and a LinearLayoutHelper for
 * vlayout. Subclasses supply rowText and may override getItemCount to get more rows; getData
 * returns the entity given to the constructor.
 */
package com.qianfan.module.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * A module shown as one text row under its module type; the row's text comes from rowText.
 */
public abstract class OneRowQfModuleAdapter<T> extends QfModuleAdapter<T, RecyclerView.ViewHolder> {
    protected final Context context;
    protected final T entity;
    /**
     * Returned for every position, so all rows of one subclass share view holders of that type.
     */
    private final int viewType;

    protected OneRowQfModuleAdapter(Context context, T entity, int viewType) {
        this.context = context;
        this.entity = entity;
        this.viewType = viewType;
    }

    protected abstract CharSequence rowText(int position);

    @Override
    public T getData() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; the TextView gets no layout
        // params from parent.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        ((TextView) holder.itemView).setText(rowText(position));
    }
}

/*
 * Base for modules shown as a single row: getItemCount is 1, the layout is a plain
 * LinearLayoutHelper, every position reports the fixed viewType, and the holder is inflated from
 * layoutId; subclasses do the binding from the shared context and entity.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.QfModuleAdapter;

/**
 * A module shown as one row of its layout, under its module type, bound from its entity.
 */
public abstract class OneRowModuleAdapter<T> extends QfModuleAdapter<T, BaseView> {
    public Context context;
    /**
     * Public and not final: getModuleData returns whatever it holds at the time of the call, and
     * subclass binds read it the same way.
     */
    public T entity;
    private final int viewType;
    private final int layoutId;

    protected OneRowModuleAdapter(Context context, T entity, int viewType, int layoutId) {
        this.context = context;
        this.entity = entity;
        this.viewType = viewType;
        this.layoutId = layoutId;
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

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores the viewType argument and always inflates layoutId, since this adapter has just
        // one row shape.
        return new BaseView(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public T getModuleData() {
        return entity;
    }
}

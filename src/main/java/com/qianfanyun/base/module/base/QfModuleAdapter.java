package com.qianfanyun.base.module.base;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * One module (a run of rows) of an info-flow list. Binding goes onBindViewHolder(holder, position,
 * offsetTotal) -> onQfBindViewHolder -> bindData; a module overrides the one it uses. getData is
 * the module's entity.
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        onBindViewHolder(holder, position, offsetTotal);
    }

    public void onBindViewHolder(VH holder, int position, int offsetTotal) {
        onQfBindViewHolder(holder, position, offsetTotal);
    }

    public void onQfBindViewHolder(VH holder, int position, int offsetTotal) {
        bindData(holder, position, offsetTotal);
    }

    public void bindData(VH holder, int position, int offsetTotal) {
    }

    public T getData() {
        return null;
    }

    public T getAnnouncementEntity() {
        return getData();
    }

    public int line;

    /**
     * The module's line setting (how many lines it shows); returns this module.
     */
    public QfModuleAdapter<T, VH> setLine(int line) {
        this.line = line;
        return this;
    }
}

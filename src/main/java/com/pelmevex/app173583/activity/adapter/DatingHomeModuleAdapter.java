/*
 * Shared base for the profile section adapters. It holds the context, header, ext and recycled
 * view pool handed in by the subclass and lays its content out with a vlayout LinearLayoutHelper.
 * It reports exactly one item, of the view type each subclass passes: 154 for the header, 1048 for
 * the info row.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app173583.entity.home.ExtItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/** A one-row section of a dating profile, of one view type, over the profile's head and ext items. */
public abstract class DatingHomeModuleAdapter<T> extends QfModuleAdapter<T, RecyclerView.ViewHolder> {
    protected final Context context;
    public final DatingHomeHeaderEntity header;
    public final ExtItemEntity ext;
    public final RecyclerView.RecycledViewPool pool;
    private final int viewType;

    protected DatingHomeModuleAdapter(Context context, DatingHomeHeaderEntity header, ExtItemEntity ext, RecyclerView.RecycledViewPool pool, int viewType) {
        this.context = context;
        this.header = header;
        this.ext = ext;
        this.pool = pool;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Every section is a single row, so subclasses only ever bind position 0.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each subclass passes its own view type, so a shared pool does not hand one kind of
        // section's holder to another.
        return viewType;
    }
}

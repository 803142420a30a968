/*
 * Shows a one-row feed module of round icon entrances, type 201. The adapter inflates the row and
 * hands the whole entity and a shared view pool to InfoFlowIconEntranceViewHolder.bindData, which
 * does the filling.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 圆形icon入口
 */
public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {

    public Context context;
    public InfoFlowIconEntranceEntity entity;
    /**
     * The pool is supplied by the caller and only passed through to the holder on each bind, so
     * the same pool can be shared with other modules.
     */
    public RecyclerView.RecycledViewPool pool;

    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
        this.pool = pool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @Override
    public void onBindItem(@NonNull InfoFlowIconEntranceViewHolder holder, int position, int moduleIndex) {
        // All field binding is delegated to the holder, which receives the context, the whole
        // entity and the pool on every bind.
        holder.bindData(context, entity, pool);
    }

    @Override
    public InfoFlowIconEntranceEntity getModuleData() {
        return entity;
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_icon_entrance, parent, false);
        InfoFlowIconEntranceViewHolder v = new InfoFlowIconEntranceViewHolder(view);
        return v;
    }

    @Override
    public int getItemCount() {
        // The module is always one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type that identifies this module's rows.
        return 201;
    }
}

/*
 * Shows a one-row "single people" feed module: a header, then a horizontal list driven by
 * MakeFriendAdapter. The view holder builds its inner RecyclerView once, attaching the shared
 * pool, a horizontal layout manager and an adapter. Each bind then only rebuilds the header config
 * and pushes entity.getItems() and the module index into that existing adapter. The holder is an
 * inner class that reads the outer context and pool, so both must be set before the first view
 * holder is created. The constructor sets them.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app173583.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowMakeFriendEntity;

import common.base.core.module.view.top.config.ModuleTopViewConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 撩人的单身狗
 */
public class InfoFlowMakeFriendAdapter extends QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.MakeFriendViewHolder> {

    public Context context;
    public InfoFlowMakeFriendEntity entity;
    /**
     * Shared with the holder's inner RecyclerView so that item views can be reused across modules
     * that use the same pool.
     */
    public RecyclerView.RecycledViewPool pool;

    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity,RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
        this.pool = pool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @NonNull
    @Override
    public MakeFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the generic module template layout, which the holder expects to contain the top
        // view and the rv_normal list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template, parent, false);
        return new MakeFriendViewHolder(view);
    }

    @Override
    public void onBindItem(@NonNull MakeFriendViewHolder holder, int position, int moduleIndex) {
        // The header config is rebuilt from the entity on every bind, so a recycled row shows this
        // module's title, description and link.
        BaseModuleTopView topView=holder.topView;
        ModuleTopViewConfig.Builder builder=new ModuleTopViewConfig.Builder();
        builder.setTitle(entity.getTitle());
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        builder.setDirect(entity.getDirect());
        ModuleTopViewConfig build=builder.build();
        topView.setConfig(build);

        // Reuses the adapter created with the holder and replaces its data rather than creating a
        // new adapter per bind.
        holder.adapter.setData(entity.getItems(),moduleIndex);

    }

    @Override
    public InfoFlowMakeFriendEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // The module is one row, with the item list inside it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type that identifies this module's rows.
        return 218;
    }

    public class MakeFriendViewHolder extends BaseViewHolder {
        public ClassicModuleTopView topView;
        public RecyclerView recyclerView;
        public MakeFriendAdapter adapter;

        public MakeFriendViewHolder(View itemView) {
            super(itemView);
            // The cast requires the top view in the layout to be a ClassicModuleTopView.
            topView=(ClassicModuleTopView) getView(R.id.top);
            recyclerView= (RecyclerView) getView(R.id.rv_normal);
            // The pool is attached before the adapter is set, so the inner list draws its item
            // views from the shared pool from the start.
            recyclerView.setRecycledViewPool(pool);
            LinearLayoutManager layoutManager=new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
            recyclerView.setLayoutManager(layoutManager);
            adapter=new MakeFriendAdapter(context);
            recyclerView.setAdapter(adapter);
        }

    }
}

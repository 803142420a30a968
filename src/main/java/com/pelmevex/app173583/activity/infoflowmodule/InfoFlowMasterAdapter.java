/*
 * Shows a one-row "master recommendation" feed module with view type 211: a header above a
 * horizontal list driven by MasterRecommendAdapter. The constructor caches a single layout helper
 * and inflater and sets the row count to 1. onCreateViewHolder builds a static MasterViewHolder,
 * passing the context and shared pool explicitly. That holder wires its inner RecyclerView once.
 * Each bind rebuilds the header config and hands the entity's items and the module index to the
 * holder's existing adapter.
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
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowMasterEntity;

import common.base.core.module.view.top.config.ModuleTopViewConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 大咖推荐
 */
public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MasterViewHolder> {
    /**
     * Starts at 0 but is set to 1 in the constructor, and getItemCount returns whatever value it
     * currently holds.
     */
    public int itemCount = 0;
    public Context context;
    /**
     * Created once in the constructor, so every call to onCreateLayoutHelper() returns the same instance.
     */
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public InfoFlowMasterEntity entity;
    /**
     * Passed to each view holder, which attaches it to the inner list.
     */
    public RecyclerView.RecycledViewPool pool;

    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        itemCount = 1;
        this.entity = entity;
        this.pool = pool;
        // Created once from the constructor's context and reused for every onCreateViewHolder
        // call.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }



    @Override
    public void onBindItem(@NonNull MasterViewHolder holder, int position, int moduleIndex) {
        // The header is reconfigured on every bind, so a recycled row never shows another module's
        // header.
        BaseModuleTopView topView=holder.topView;
        ModuleTopViewConfig.Builder builder=new ModuleTopViewConfig.Builder();
        builder.setTitle(entity.getTitle());
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        builder.setDirect(entity.getDirect());
        ModuleTopViewConfig build=builder.build();
        topView.setConfig(build);

        // Only the data changes per bind, and the inner adapter and layout manager stay as built
        // in the holder.
        holder.adapter.setData(entity.getItems(),moduleIndex);

    }

    @Override
    public InfoFlowMasterEntity getModuleData() {
        return entity;
    }

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets context and pool as arguments because it is a static class and cannot
        // reach the outer fields.
        MasterViewHolder holder = new MasterViewHolder(inflater.inflate(R.layout.item_module_master, parent, false), context,pool);
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // The view type that identifies this module's rows.
        return 211;
    }




    /**
     * Static, so it holds no reference to the outer adapter, and everything it needs arrives
     * through the constructor.
     */
    public static class MasterViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public BaseModuleTopView topView;


        public MasterRecommendAdapter adapter;

        public MasterViewHolder(View itemView, Context context,RecyclerView.RecycledViewPool pool) {
            super(itemView);
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            // The cast requires the view with id top to be a BaseModuleTopView.
            this.topView = (com.pelmevex.app173583.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView) itemView.findViewById(R.id.top);
            adapter = new MasterRecommendAdapter(context);
            // The shared pool is set before the adapter, so the inner list's item views come from
            // the pool shared with other lists.
            recyclerView.setRecycledViewPool(pool);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }
}

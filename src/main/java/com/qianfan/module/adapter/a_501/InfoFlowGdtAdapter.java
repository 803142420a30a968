/*
 * Shows one ad view in a list module. An AdEntity pairs the ad data with a ViewGroup set from
 * outside through getAdEntity().setViewGroup, and the module has a row only while that ViewGroup
 * is set. Binding moves the ad view into the holder's FrameLayout.
 */
package com.qianfan.module.adapter.a_501;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * Ad module (type 501) of the ad SDK. The SDK is not part of this build, so no ad view is ever
 * loaded and the module shows a row only while an ad view is set.
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final AdEntity adEntity;

    public static class AdEntity {
        public final GdtAdEntity data;
        /**
         * Null until set from outside; getItemCount reads it on each call.
         */
        private ViewGroup viewGroup;

        public AdEntity(GdtAdEntity data) {
            this.data = data;
        }

        public ViewGroup getViewGroup() {
            return viewGroup;
        }

        public void setViewGroup(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
        }
    }

    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity) {
        this.context = context;
        this.adEntity = new AdEntity(entity);
    }

    public AdEntity getAdEntity() {
        return adEntity;
    }

    @Override
    public GdtAdEntity getData() {
        return adEntity.data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Gives 0 rows while no ad view is set, so onQfBindViewHolder is only reached with a
        // non-null view.
        return adEntity.getViewGroup() == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 501;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new FrameLayout(context)) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        FrameLayout root = (FrameLayout) holder.itemView;
        // Clears whatever the recycled holder showed before.
        root.removeAllViews();
        ViewGroup ad = adEntity.getViewGroup();
        // A view can have only one parent, and adding it while it is still attached elsewhere
        // throws IllegalStateException, so it is detached first.
        if (ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        root.addView(ad);
    }
}

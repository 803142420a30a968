/*
 * Wraps one ad slot as a single-item module. onCreateViewHolder makes an empty full-width
 * FrameLayout, and each bind asks GdtAdManager to load the ad for adId into it. The load callbacks
 * switch the container's visibility. On a close, the module's current position and the stored line
 * value go to the listener, which does the removal, and getModuleData returns the entity given at
 * construction.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.GdtAdEntity;

import ad.GdtAdListener;
import ad.GdtAdManager;

/**
 * In-feed ad (module 501) loaded through the ad SDK into its row; the row hides when no ad comes,
 * and closing the ad tells the listener to remove the module.
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, BaseView> {
    public Context context;
    public GdtAdEntity entity;
    /**
     * Identifies the ad slot to load; it is passed to loadAd on every bind.
     */
    public String adId;
    /**
     * Read here only as the second argument of onItemRemoved when the ad closes.
     */
    public int line;
    public OnItemRemovedListener listener;

    public interface OnItemRemovedListener {
        void onItemRemoved(int position, int lineCount);
    }

    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity, String adId, int line, OnItemRemovedListener listener) {
        this.context = context;
        this.entity = entity;
        this.adId = adId;
        this.line = line;
        this.listener = listener;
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
        return 501;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // A FrameLayout is needed because onBindItem casts itemView to FrameLayout for the ad SDK;
        // any other view here would throw a ClassCastException.
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseView(container);
    }

    @Override
    public void onBindItem(@NonNull final BaseView holder, final int position, int moduleIndex) {
        // Every bind starts a new load, so a recycled or rebound holder requests a new ad.
        GdtAdManager.getInstance().loadAd(context, adId, (FrameLayout) holder.itemView, new GdtAdListener() {
            @Override
            public void loadFail() {
                // A container hidden after a failed load stays GONE until a later load reaches
                // onShow.
                holder.itemView.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {
                holder.itemView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
                // getPosition() is read when the ad closes, not when it was bound.
                listener.onItemRemoved(getPosition(), line);
            }
        });
    }

    @Override
    public GdtAdEntity getModuleData() {
        return entity;
    }
}

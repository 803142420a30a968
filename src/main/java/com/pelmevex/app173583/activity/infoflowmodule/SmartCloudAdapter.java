package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app173583.util.JumpHelper;

import imageloader.ImageLoader;

/**
 * Cloud ad (module 510): the ad's picture and title; a click opens the ad's link.
 */
public class SmartCloudAdapter extends QfModuleAdapter<SmartCloudAdEntity, BaseView> {
    public Context context;
    public SmartCloudAdEntity entity;

    public SmartCloudAdapter(Context context, SmartCloudAdEntity entity, BaseQfDelegateAdapter delegateAdapter) {
        this.context = context;
        this.entity = entity;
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
        return 510;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_smart_cloud, parent, false));
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setText(R.id.tv_title, entity.title);
        ImageView imageView = holder.getView(R.id.iv_image);
        ImageLoader.load(imageView, entity.image);
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, entity.direct, false));
    }

    @Override
    public SmartCloudAdEntity getModuleData() {
        return entity;
    }
}

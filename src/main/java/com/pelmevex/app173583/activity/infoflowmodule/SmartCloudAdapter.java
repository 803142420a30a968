/*
 * Binds a cloud ad row: the ad title goes into tv_title, its image is loaded into iv_image, and a
 * click on the row passes entity.direct to JumpHelper.jump.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app173583.util.JumpHelper;

import imageloader.ImageLoader;

/**
 * Cloud ad (module 510): the ad's picture and title; a click opens the ad's link.
 */
public class SmartCloudAdapter extends OneRowModuleAdapter<SmartCloudAdEntity> {

    public SmartCloudAdapter(Context context, SmartCloudAdEntity entity, BaseQfDelegateAdapter delegateAdapter) {
        super(context, entity, 510, R.layout.item_info_flow_smart_cloud);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setText(R.id.tv_title, entity.title);
        ImageView imageView = holder.getView(R.id.iv_image);
        ImageLoader.load(imageView, entity.image);
        // Set on each bind, this replaces any listener left from the holder's earlier use and
        // reads entity.direct only when clicked.
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, entity.direct, false));
    }
}

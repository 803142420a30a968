/*
 * Shows one list entry as a wide picture: the first attachment's URL is loaded into the image, the
 * title is set, and the video length appears only for entries flagged as playable. A click hands
 * the entity to InfoFlowNoImageAdapter.open, which reports news-feed click URLs before opening the
 * feed page; any other entry opens its own link.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowListEntity;

import imageloader.ImageLoader;

import java.util.List;

/**
 * A list entry shown as a wide picture with its title over it (module 114); a click opens the
 * entry.
 */
public class InfoFlowBannerAdapter extends OneRowModuleAdapter<InfoFlowListEntity> {

    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        super(context, entity, 114, R.layout.item_info_flow_banner);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setText(R.id.tv_title, entity.title);
        ImageView imageView = holder.getView(R.id.iv_image);
        // When attaches is null or empty, null is passed to the loader; otherwise only the first
        // attachment is shown.
        ImageLoader.load(imageView, entity.attaches == null || entity.attaches.isEmpty() ? null : entity.attaches.get(0).url);
        holder.setText(R.id.tv_video_time, entity.video_time);
        // Only a play_button of 1 shows the length; 0 or any other value hides it.
        holder.getView(R.id.tv_video_time).setVisibility(entity.play_button == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> InfoFlowNoImageAdapter.open(context, entity));
    }
}

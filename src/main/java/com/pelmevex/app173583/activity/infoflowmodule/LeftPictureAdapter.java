/*
 * Binds a list entry with one picture: the text parts through InfoFlowNoImageAdapter.bindText, the
 * first attachment's url as the picture, and a video length label shown only when play_button is
 * 1.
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
 * A list entry with one picture on the left (module 109): title, source, time and, for a video, its length; a click opens the entry.
 */
public class LeftPictureAdapter extends OneRowModuleAdapter<InfoFlowListEntity> {

    public LeftPictureAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        super(context, entity, 109, R.layout.item_info_flow_left_picture);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        InfoFlowNoImageAdapter.bindText(context, holder, entity);
        ImageView imageView = holder.getView(R.id.iv_image);
        // With attaches null or empty the url passed is null, so what the reused ImageView shows
        // is left to ImageLoader's handling of null.
        ImageLoader.load(imageView, entity.attaches == null || entity.attaches.isEmpty() ? null : entity.attaches.get(0).url);
        // The text is set even when the label is hidden, so no earlier entry's length lingers;
        // play_button 0 or any value but 1 gives GONE.
        holder.setText(R.id.tv_video_time, entity.video_time);
        holder.getView(R.id.tv_video_time).setVisibility(entity.play_button == 1 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Binds a list entry with pictures: the text parts come from InfoFlowNoImageAdapter.bindText,
 * shared with LeftPictureAdapter, and then ImageViews for up to three leading attachments are
 * built in code inside ll_images.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.home.InfoFlowEntity;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowListEntity;

import imageloader.ImageLoader;

import java.util.List;

/**
 * A list entry with up to three pictures under its title (module 113); a click opens the entry.
 */
public class InfoFlowThreeImageAdapter extends OneRowModuleAdapter<InfoFlowListEntity> {

    public InfoFlowThreeImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        super(context, entity, 113, R.layout.item_info_flow_three_image);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        InfoFlowNoImageAdapter.bindText(context, holder, entity);
        LinearLayout images = holder.getView(R.id.ll_images);
        // Images from an earlier bind are dropped first, since new ImageViews are created on every
        // bind.
        images.removeAllViews();
        if (entity.attaches != null) {
            // Takes at most the first three attachments: with five, indexes 0 to 2; with two,
            // both; null or empty attaches leaves ll_images empty.
            for (InfoFlowEntity.AttacheEntity attach : entity.attaches.subList(0, Math.min(3, entity.attaches.size()))) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Zero width with weight 1 splits ll_images equally among the pictures made, so
                // two pictures each take half the row.
                images.addView(imageView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                ImageLoader.load(imageView, attach.url);
            }
        }
    }
}

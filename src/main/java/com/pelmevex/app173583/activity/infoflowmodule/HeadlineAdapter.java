/*
 * Shows the module logo on top and one text row per headline, each row carrying that headline's
 * link. Unlike most row modules it sets no module title; the logo is loaded through ImageLoader
 * and the rows are added through BaseView.addItem with the text layout.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.HeadlineBannerEntiy;

import imageloader.ImageLoader;

/**
 * Headlines (module 2102): the module's logo and the headlines one under another; an item opens its link.
 */
public class HeadlineAdapter extends OneRowModuleAdapter<HeadlineBannerEntiy> {

    public HeadlineAdapter(Context context, HeadlineBannerEntiy entity) {
        super(context, entity, 2102, R.layout.item_info_flow_headline);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        ImageView logo = holder.getView(R.id.iv_image);
        ImageLoader.load(logo, entity.image);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Cleared first so a recycled holder does not show earlier headlines above the new ones.
        list.removeAllViews();
        for (HeadlineBannerEntiy.ItemsBean item : entity.items) {
            // Only tv_title is filled in each text row; the link is handed to addItem.
            BaseView.text(BaseView.addItem(list, R.layout.item_info_flow_module_text, item.direct), R.id.tv_title, item.title);
        }
    }
}

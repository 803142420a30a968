/*
 * Turns each big-picture item into an entry of a slip row, handing its title, image and link to
 * the holder. Each bind sets the module title and rebuilds the entries from the entity.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowBigPicBannerEntity;

/**
 * Big picture banner (module 2103): a row of big pictures; an item opens its link.
 */
public class InfoFlowBigPicBannerAdapter extends OneRowModuleAdapter<InfoFlowBigPicBannerEntity> {

    public InfoFlowBigPicBannerAdapter(Context context, InfoFlowBigPicBannerEntity entity) {
        super(context, entity, 2103, R.layout.item_info_flow_module_slip);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Recycled holders keep the views of their last bind, and removing them avoids duplicate
        // pictures.
        list.removeAllViews();
        for (InfoFlowBigPicBannerEntity.ItemsBean item : entity.items) {
            holder.addItem(list, item.title, item.image, item.direct);
        }
    }
}

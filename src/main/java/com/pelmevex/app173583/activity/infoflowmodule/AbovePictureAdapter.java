/*
 * Fills a recycled row with the entity's title and one entry per item, passing each item's title,
 * image and link to the holder. The superclass gets 2041 and the slip layout, and each bind
 * rebuilds the row from scratch.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.AbovePictureEntiy;

/**
 * Above picture (module 2041): a row of pictures with their titles below; an item opens its link.
 */
public class AbovePictureAdapter extends OneRowModuleAdapter<AbovePictureEntiy> {

    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 2041, R.layout.item_info_flow_module_slip);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Holders are recycled, so the old entries must go first; otherwise a rebind would append
        // a second copy of the items.
        list.removeAllViews();
        for (AbovePictureEntiy.ItemsBean item : entity.items) {
            holder.addItem(list, item.title, item.image, item.direct);
        }
    }
}

/*
 * Binds the text entrance module as one row of the slip layout: the module title, then in ll_items
 * one two-line entry per item from item_info_flow_module_text_desc, given the item's direct value
 * and filled with title and description.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

/**
 * Text entrances (module 205): a row of text links with a line of description; an item opens its link.
 */
public class InfoFlowTxtEntranceAdapter extends OneRowModuleAdapter<InfoFlowTxtEntranceEntity> {

    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        super(context, entity, 205, R.layout.item_info_flow_module_slip);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Removes entries from an earlier bind so the recycled holder does not show them twice;
        // entity.items must be non-null here.
        list.removeAllViews();
        for (InfoFlowTxtEntranceEntity.ItemsBean item : entity.items) {
            View view = BaseView.addItem(list, R.layout.item_info_flow_module_text_desc, item.direct);
            BaseView.text(view, R.id.tv_title, item.title);
            BaseView.text(view, R.id.tv_desc, item.desc);
        }
    }
}

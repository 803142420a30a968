/*
 * Binds the text grid module as one row of the slip layout: the module title, and one text entry
 * per item in ll_items, each built from item_info_flow_module_text with the item's direct value.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowTextGridEntity;

/**
 * Text grid (module 2106): a row of text links; an item opens its link.
 */
public class InfoFlowTextGridAdapter extends OneRowModuleAdapter<InfoFlowTextGridEntity> {

    public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity entity) {
        super(context, entity, 2106, R.layout.item_info_flow_module_slip);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Previous entries are removed first; a rebind of the reused holder would otherwise
        // duplicate every link.
        list.removeAllViews();
        for (InfoFlowTextGridEntity.ItemsBean item : entity.items) {
            BaseView.text(BaseView.addItem(list, R.layout.item_info_flow_module_text, item.direct), R.id.tv_title, item.title);
        }
    }
}

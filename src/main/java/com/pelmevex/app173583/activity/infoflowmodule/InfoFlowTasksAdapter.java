/*
 * Binds the tasks module as one row of the list layout: the module title, then for each task a
 * two-line entry from item_info_flow_module_text_desc, given the task's direct value and filled
 * with its title and description.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowTasksEntity;

/**
 * Tasks (module 216): the tasks one under another: title and description; an item opens its link.
 */
public class InfoFlowTasksAdapter extends OneRowModuleAdapter<InfoFlowTasksEntity> {

    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        super(context, entity, 216, R.layout.item_info_flow_module_list);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Empties ll_items before adding entries, so a recycled holder shows only this entity's
        // tasks; entity.items must be non-null for the loop below.
        list.removeAllViews();
        for (InfoFlowTasksEntity.ItemsBean item : entity.items) {
            View view = BaseView.addItem(list, R.layout.item_info_flow_module_text_desc, item.direct);
            BaseView.text(view, R.id.tv_title, item.title);
            BaseView.text(view, R.id.tv_desc, item.desc);
        }
    }
}

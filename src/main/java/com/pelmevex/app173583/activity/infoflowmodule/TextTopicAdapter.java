/*
 * Binds the text topic module as one row of the list layout: the module title, then one text line
 * per topic in ll_items, built from item_info_flow_module_text with the topic's direct value.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.TextTopicEntiy;

/**
 * Text topics (module 217): the topics one under another; an item opens its link.
 */
public class TextTopicAdapter extends OneRowModuleAdapter<TextTopicEntiy> {

    public TextTopicAdapter(Context context, TextTopicEntiy entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 217, R.layout.item_info_flow_module_list);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Clears lines from an earlier bind; without it the recycled holder would list every topic
        // again after a rebind.
        list.removeAllViews();
        // entity.items must be non-null; an empty list leaves ll_items with no lines.
        for (TextTopicEntiy.ItemsBean item : entity.items) {
            BaseView.text(BaseView.addItem(list, R.layout.item_info_flow_module_text, item.direct), R.id.tv_title, item.title);
        }
    }
}

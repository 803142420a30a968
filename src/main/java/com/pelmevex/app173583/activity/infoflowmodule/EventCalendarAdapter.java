/*
 * Renders each event as a card in a vertical list, with the title, the event's time text and the
 * picture. It uses the same card layout as the content list, so only the fields placed in it
 * differ, and the row is rebuilt on each bind.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.EventCalendarEntiy;

/**
 * Event calendar (module 2105): the events one under another: picture, title and time; an item opens its link.
 */
public class EventCalendarAdapter extends OneRowModuleAdapter<EventCalendarEntiy> {

    public EventCalendarAdapter(Context context, EventCalendarEntiy entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 2105, R.layout.item_info_flow_module_list);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // A recycled holder keeps its previous cards, so they are removed before the current ones
        // are added.
        list.removeAllViews();
        for (EventCalendarEntiy.ItemsBean item : entity.items) {
            View view = BaseView.addItem(list, R.layout.item_info_flow_module_card, item.direct);
            BaseView.text(view, R.id.tv_title, item.title);
            // The card's description slot carries time_text here, so the event time shows under
            // the title.
            BaseView.text(view, R.id.tv_desc, item.time_text);
            BaseView.image(view, R.id.iv_image, item.image);
        }
    }
}

/*
 * Shows a content module as a row of entries, each built by the holder from an item's title, image
 * and link. It shares its entity type with ContentListAdapter, but it passes 22011 and the slip
 * layout to the superclass, where the list passes 22012 and the list layout.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.ContentListEntiy;

/**
 * Content grid (module 2201, style 1): a row of contents; an item opens its link.
 */
public class ContentGridAdapter extends OneRowModuleAdapter<ContentListEntiy> {

    public ContentGridAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 22011, R.layout.item_info_flow_module_slip);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Emptied before the loop because a recycled holder still holds the entries of its last
        // bind.
        list.removeAllViews();
        for (ContentListEntiy.ItemsBean item : entity.items) {
            holder.addItem(list, item.title, item.image, item.direct);
        }
    }
}

/*
 * Builds a row of cards from the entity's items; each card shows a title, description and picture
 * and carries the item's link. It uses the same card layout as the content and event lists, but
 * here the cards go into the slip layout rather than the list layout.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowCardEntity;

/**
 * Cards (module 204): a row of cards: picture, title and description; an item opens its link.
 */
public class InfoFlowCardAdapter extends OneRowModuleAdapter<InfoFlowCardEntity> {

    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 204, R.layout.item_info_flow_module_slip);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Old cards from a previous bind are removed so each bind shows exactly the current items.
        list.removeAllViews();
        for (InfoFlowCardEntity.ItemsBean item : entity.items) {
            View view = BaseView.addItem(list, R.layout.item_info_flow_module_card, item.direct);
            BaseView.text(view, R.id.tv_title, item.title);
            BaseView.text(view, R.id.tv_desc, item.desc);
            BaseView.image(view, R.id.iv_image, item.image);
        }
    }
}

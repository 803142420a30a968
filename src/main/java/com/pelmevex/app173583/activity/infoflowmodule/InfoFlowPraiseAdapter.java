/*
 * Fills a slip row with one avatar entry per praising user, each inflated from the avatar layout
 * with the item's link and only its image set. The module title comes from the entity, and the
 * entries are rebuilt on every bind.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowPraiseEntity;

/**
 * Praise (module 141): the avatars of those who praised; an avatar opens its link.
 */
public class InfoFlowPraiseAdapter extends OneRowModuleAdapter<InfoFlowPraiseEntity> {

    public InfoFlowPraiseAdapter(Context context, InfoFlowPraiseEntity entity) {
        super(context, entity, 141, R.layout.item_info_flow_module_slip);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // A recycled holder's old avatars are removed so they are not shown twice.
        list.removeAllViews();
        for (InfoFlowPraiseEntity.ItemsBean item : entity.items) {
            BaseView.image(BaseView.addItem(list, R.layout.item_info_flow_module_avatar, item.direct), R.id.iv_image, item.avatar);
        }
    }
}

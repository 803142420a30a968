/*
 * Shows each recommended user as a card in a slip row, with the username in the title slot, the
 * reason in the description slot, the avatar as the picture and the user's link attached. The row
 * is rebuilt from entity.items on every bind.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowFriendRecommendEntity;

/**
 * Friend recommend (module 122): a row of users: avatar, name and why; a user opens its link.
 */
public class InfoFlowFriendRecommendAdapter extends OneRowModuleAdapter<InfoFlowFriendRecommendEntity> {

    public InfoFlowFriendRecommendAdapter(Context context, InfoFlowFriendRecommendEntity entity) {
        super(context, entity, 122, R.layout.item_info_flow_module_slip);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Needed because a recycled holder still contains the previous bind's cards.
        list.removeAllViews();
        for (InfoFlowFriendRecommendEntity.ItemsBean item : entity.items) {
            View view = BaseView.addItem(list, R.layout.item_info_flow_module_card, item.direct);
            BaseView.text(view, R.id.tv_title, item.username);
            BaseView.text(view, R.id.tv_desc, item.desc);
            // The avatar URL fills iv_image, the same view other modules use for item pictures.
            BaseView.image(view, R.id.iv_image, item.avatar);
        }
    }
}

/*
 * Binds small ads as one row of the slip layout with its title hidden: each ad goes into ll_items
 * through holder.addItem with its title, image and direct value, and is then forced to itemWidth.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import java.util.List;

/**
 * Small ads side by side (module 101, types 2 and 3), each itemWidth wide; an ad opens its link.
 */
public class InfoFlowViewpagerAdPaiAdapter extends OneRowModuleAdapter<InfoFlowViewPagerAdEntity> {
    /**
     * Width in pixels given to each ad view; it is read on every bind, so a new value shows after
     * the next bind.
     */
    public int itemWidth;

    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity entity, int itemWidth, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        super(context, entity, 1010, R.layout.item_info_flow_module_slip);
        this.itemWidth = itemWidth;
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        // Hidden on every bind, since this module shows ads only and the slip layout's title would
        // otherwise stay visible.
        holder.getView(R.id.tv_title).setVisibility(View.GONE);
        LinearLayout list = holder.getView(R.id.ll_items);
        list.removeAllViews();
        for (InfoFlowViewPagerAdEntity.Item item : entity.getItems()) {
            holder.addItem(list, item.getTitle(), item.getImage(), item.getDirect());
            // Takes the child just appended by addItem as the last one; with itemWidth 300 every
            // ad is 300 pixels wide whatever its content.
            list.getChildAt(list.getChildCount() - 1).getLayoutParams().width = itemWidth;
        }
    }
}

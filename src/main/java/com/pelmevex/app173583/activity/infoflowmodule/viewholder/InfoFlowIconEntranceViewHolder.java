package com.pelmevex.app173583.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/**
 * Holder of the icon entrances (module 201): a row of icons with their names; an icon opens its
 * link.
 */
public class InfoFlowIconEntranceViewHolder extends BaseView {

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        LinearLayout list = getView(R.id.ll_items);
        list.removeAllViews();
        for (InfoFlowIconEntranceEntity.ItemsBean item : entity.items) {
            addItem(list, item.title, item.image, item.direct);
        }
    }
}

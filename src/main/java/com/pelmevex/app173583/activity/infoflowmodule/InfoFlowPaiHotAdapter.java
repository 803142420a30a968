/*
 * Lists the hot posts as entries in a slip row under the module title, each built by the holder
 * from the post's title, image and link. Each bind clears the row and refills it.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowPaiHotEntity;

/**
 * Hot pai (module 213): a row of hot posts; an item opens its link.
 */
public class InfoFlowPaiHotAdapter extends OneRowModuleAdapter<InfoFlowPaiHotEntity> {

    public InfoFlowPaiHotAdapter(Context context, InfoFlowPaiHotEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 213, R.layout.item_info_flow_module_slip);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // A recycled holder would otherwise keep its earlier posts in front of the new ones.
        list.removeAllViews();
        for (InfoFlowPaiHotEntity.ItemsBean item : entity.items) {
            holder.addItem(list, item.title, item.image, item.direct);
        }
    }
}

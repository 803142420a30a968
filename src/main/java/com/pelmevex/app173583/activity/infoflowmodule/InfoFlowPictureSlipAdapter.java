/*
 * Fills the slip row with one entry per item, giving the holder each item's title, image and link
 * after setting the module title. The container is emptied on each bind so the entries always
 * match the current entity.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowPictureSlipEntity;

/**
 * Picture slip (module 202): a row of pictures that scrolls sideways; an item opens its link.
 */
public class InfoFlowPictureSlipAdapter extends OneRowModuleAdapter<InfoFlowPictureSlipEntity> {

    public InfoFlowPictureSlipAdapter(Context context, InfoFlowPictureSlipEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 202, R.layout.item_info_flow_module_slip);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        list.removeAllViews();
        // A null items list would throw here; an empty one shows the title alone.
        for (InfoFlowPictureSlipEntity.ItemsBean item : entity.items) {
            holder.addItem(list, item.title, item.image, item.direct);
        }
    }
}

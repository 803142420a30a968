/*
 * Binds picture-mix items held in a generic ModuleItemBaseData wrapper rather than in the
 * picture-mix entity, reading the title and items from the wrapper. Each item becomes an entry in
 * the slip row with its title, image and link, and 210 is passed to the superclass.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app173583.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Picture mix grid (module 210): the pictures side by side; a picture opens its link.
 */
public class InfoFlowPictureMixGridAdapter extends OneRowModuleAdapter<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>> {

    public InfoFlowPictureMixGridAdapter(Context context, ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> entity) {
        super(context, entity, 210, R.layout.item_info_flow_module_slip);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Holders are recycled, so earlier entries are removed first.
        list.removeAllViews();
        for (InfoFlowPictureMixEntity.ItemsBean item : entity.items) {
            holder.addItem(list, item.title, item.image, item.direct);
        }
    }
}

/*
 * Binds the roll notice module as one row: the module title, then one text line per notice inside
 * ll_items, each built by BaseView.addItem from the notice's direct value and given its title.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowRollNoticeEntity;

/**
 * Roll notice (module 206): the notices one under another; an item opens its link.
 */
public class InfoFlowRollNoticeAdapter extends OneRowModuleAdapter<InfoFlowRollNoticeEntity> {

    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity entity) {
        super(context, entity, 206, R.layout.item_info_flow_module_list);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        // Clears children left from an earlier bind of this recycled holder; without it each
        // rebind would append the notices again.
        list.removeAllViews();
        for (InfoFlowRollNoticeEntity.ItemsBean item : entity.items) {
            BaseView.text(BaseView.addItem(list, R.layout.item_info_flow_module_text, item.direct), R.id.tv_title, item.title);
        }
    }
}

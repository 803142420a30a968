/*
 * Binds the foot row of a special topic entity: nothing in its layout is filled, and a click
 * anywhere on the row passes entity.direct to JumpHelper.jump.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app173583.util.JumpHelper;

/**
 * Foot of a special topic (module 115): "more", which opens the topic.
 */
public class InfoFlowSpecialFootAdapter extends OneRowModuleAdapter<InfoFlowSpecialEntity> {

    public InfoFlowSpecialFootAdapter(Context context, InfoFlowSpecialEntity entity) {
        // View type 1150 keeps this row apart from the head adapter's 115, which inflates another
        // layout from the same entity type.
        super(context, entity, 1150, R.layout.item_info_flow_special_foot);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, entity.direct, false));
    }
}

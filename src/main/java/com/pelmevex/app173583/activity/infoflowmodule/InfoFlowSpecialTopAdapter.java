/*
 * Binds the head row of a special topic: the topic title goes into tv_title, and a click on the
 * whole row passes entity.direct to JumpHelper.jump.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app173583.util.JumpHelper;

/**
 * Head of a special topic (module 115): its title; a click opens the topic.
 */
public class InfoFlowSpecialTopAdapter extends OneRowModuleAdapter<InfoFlowSpecialEntity> {

    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        super(context, entity, 115, R.layout.item_info_flow_title);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setText(R.id.tv_title, entity.title);
        // The lambda reads entity.direct when clicked, not at bind time, so whatever the entity
        // field holds then is what opens.
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, entity.direct, false));
    }
}

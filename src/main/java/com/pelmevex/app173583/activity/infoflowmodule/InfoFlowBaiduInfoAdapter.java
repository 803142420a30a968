/*
 * Binds a single titled row whose whole item view opens the entity's link through JumpHelper.
 * Nothing else is read from the entity, so only the title is shown.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.entity.BaiduInfolEntity;
import com.pelmevex.app173583.util.JumpHelper;

/**
 * News feed entrance (module 2202): its title; a click opens the feed.
 */
public class InfoFlowBaiduInfoAdapter extends OneRowModuleAdapter<BaiduInfolEntity> {

    public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecyclerView.RecycledViewPool pool, BaseQfDelegateAdapter delegateAdapter) {
        super(context, entity, 2202, R.layout.item_info_flow_title);
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setText(R.id.tv_title, entity.title);
        // The listener is set on each bind and replaces the one from the holder's previous entity,
        // so a recycled row never opens an old link.
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, entity.direct, false));
    }
}

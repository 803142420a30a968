/*
 * Binds the weather row: the icon through ImageLoader, the city and tips text, and a click on the
 * row that passes entity.direct to JumpHelper.jump.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app173583.util.JumpHelper;

import imageloader.ImageLoader;

/**
 * Weather (module 207): icon, city and tips, updated by BaseQfDelegateAdapter.updateWeather; a
 * click opens the module's link.
 */
public class InfoFlowWeatherAdapter extends OneRowModuleAdapter<InfoFlowWeatherEntity> {

    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity entity) {
        super(context, entity, 207, R.layout.item_info_flow_weather);
    }

    /**
     * Returns the same entity object the bind reads, so fields changed on it appear once the row
     * is bound again.
     */
    public InfoFlowWeatherEntity getEntity() {
        return entity;
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        ImageView iconView = holder.getView(R.id.iv_image);
        ImageLoader.load(iconView, entity.icon);
        holder.setText(R.id.tv_city, entity.city);
        holder.setText(R.id.tv_tips, entity.tips);
        // The listener reads entity.direct at click time, so a link changed through getEntity is
        // the one opened, even before a rebind.
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, entity.direct, false));
    }
}

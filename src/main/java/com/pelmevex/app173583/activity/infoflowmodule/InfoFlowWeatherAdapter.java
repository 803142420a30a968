package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app173583.util.JumpHelper;

import imageloader.ImageLoader;

/**
 * Weather (module 207): icon, city and tips, updated by BaseQfDelegateAdapter.updateWeather; a
 * click opens the module's link.
 */
public class InfoFlowWeatherAdapter extends QfModuleAdapter<InfoFlowWeatherEntity, BaseView> {
    public Context context;
    public InfoFlowWeatherEntity entity;

    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    public InfoFlowWeatherEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 207;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_weather, parent, false));
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        ImageView iconView = holder.getView(R.id.iv_image);
        ImageLoader.load(iconView, entity.icon);
        holder.setText(R.id.tv_city, entity.city);
        holder.setText(R.id.tv_tips, entity.tips);
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, entity.direct, false));
    }

    @Override
    public InfoFlowWeatherEntity getModuleData() {
        return entity;
    }
}

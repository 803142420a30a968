package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowListEntity;

import imageloader.ImageLoader;

import java.util.List;

/**
 * A list entry shown as a wide picture with its title over it (module 114); a click opens the
 * entry.
 */
public class InfoFlowBannerAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    public Context context;
    public InfoFlowListEntity entity;

    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        this.context = context;
        this.entity = entity;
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
        return 114;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_banner, parent, false));
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setText(R.id.tv_title, entity.title);
        ImageView imageView = holder.getView(R.id.iv_image);
        ImageLoader.load(imageView, entity.attaches == null || entity.attaches.isEmpty() ? null : entity.attaches.get(0).url);
        holder.setText(R.id.tv_video_time, entity.video_time);
        holder.getView(R.id.tv_video_time).setVisibility(entity.play_button == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> InfoFlowNoImageAdapter.open(context, entity));
    }

    @Override
    public InfoFlowListEntity getModuleData() {
        return entity;
    }
}

package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.BaiduInfolEntity;
import com.pelmevex.app173583.util.JumpHelper;

/**
 * News feed entrance (module 2202): its title; a click opens the feed.
 */
public class InfoFlowBaiduInfoAdapter extends QfModuleAdapter<BaiduInfolEntity, BaseView> {
    public Context context;
    public BaiduInfolEntity entity;

    public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecyclerView.RecycledViewPool pool, BaseQfDelegateAdapter delegateAdapter) {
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
        return 2202;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_title, parent, false));
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setText(R.id.tv_title, entity.title);
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, entity.direct, false));
    }

    @Override
    public BaiduInfolEntity getModuleData() {
        return entity;
    }
}

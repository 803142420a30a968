package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowPraiseEntity;

/**
 * Praise (module 141): the avatars of those who praised; an avatar opens its link.
 */
public class InfoFlowPraiseAdapter extends QfModuleAdapter<InfoFlowPraiseEntity, BaseView> {
    public Context context;
    public InfoFlowPraiseEntity entity;

    public InfoFlowPraiseAdapter(Context context, InfoFlowPraiseEntity entity) {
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
        return 141;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_slip, parent, false));
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.setTitle(entity.title);
        LinearLayout list = holder.getView(R.id.ll_items);
        list.removeAllViews();
        for (InfoFlowPraiseEntity.ItemsBean item : entity.items) {
            BaseView.image(BaseView.addItem(list, R.layout.item_info_flow_module_avatar, item.direct), R.id.iv_image, item.avatar);
        }
    }

    @Override
    public InfoFlowPraiseEntity getModuleData() {
        return entity;
    }
}

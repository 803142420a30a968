package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowPicNavigationEntity;

/**
 * Picture navigation (module 2101): a row of picture links; an item opens its link.
 */
public class InfoFlowPicNavigationAdapter extends QfModuleAdapter<InfoFlowPicNavigationEntity, BaseView> {
    public Context context;
    public InfoFlowPicNavigationEntity entity;

    public InfoFlowPicNavigationAdapter(Context context, InfoFlowPicNavigationEntity entity, RecyclerView.RecycledViewPool pool) {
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
        return 2101;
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
        for (InfoFlowPicNavigationEntity.ItemsBean item : entity.items) {
            holder.addItem(list, item.title, item.image, item.direct);
        }
    }

    @Override
    public InfoFlowPicNavigationEntity getModuleData() {
        return entity;
    }
}

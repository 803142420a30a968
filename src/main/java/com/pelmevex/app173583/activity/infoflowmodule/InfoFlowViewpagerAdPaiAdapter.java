package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import java.util.List;

/**
 * Small ads side by side (module 101, types 2 and 3), each itemWidth wide; an ad opens its link.
 */
public class InfoFlowViewpagerAdPaiAdapter extends QfModuleAdapter<InfoFlowViewPagerAdEntity, BaseView> {
    public Context context;
    public InfoFlowViewPagerAdEntity entity;
    public int itemWidth;

    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity entity, int itemWidth, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        this.context = context;
        this.entity = entity;
        this.itemWidth = itemWidth;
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
        return 1010;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_slip, parent, false));
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        holder.getView(R.id.tv_title).setVisibility(View.GONE);
        LinearLayout list = holder.getView(R.id.ll_items);
        list.removeAllViews();
        for (InfoFlowViewPagerAdEntity.Item item : entity.getItems()) {
            holder.addItem(list, item.getTitle(), item.getImage(), item.getDirect());
            list.getChildAt(list.getChildCount() - 1).getLayoutParams().width = itemWidth;
        }
    }

    @Override
    public InfoFlowViewPagerAdEntity getModuleData() {
        return entity;
    }
}

package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.HeadlineBannerEntiy;

import imageloader.ImageLoader;

/**
 * Headlines (module 2102): the module's logo and the headlines one under another; an item opens its link.
 */
public class HeadlineAdapter extends QfModuleAdapter<HeadlineBannerEntiy, BaseView> {
    public Context context;
    public HeadlineBannerEntiy entity;

    public HeadlineAdapter(Context context, HeadlineBannerEntiy entity) {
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
        return 2102;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_headline, parent, false));
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        ImageView logo = holder.getView(R.id.iv_image);
        ImageLoader.load(logo, entity.image);
        LinearLayout list = holder.getView(R.id.ll_items);
        list.removeAllViews();
        for (HeadlineBannerEntiy.ItemsBean item : entity.items) {
            BaseView.text(BaseView.addItem(list, R.layout.item_info_flow_module_text, item.direct), R.id.tv_title, item.title);
        }
    }

    @Override
    public HeadlineBannerEntiy getModuleData() {
        return entity;
    }
}

/*
 * Feeds a RecyclerView with the rows of a settings entrance list: setData swaps in a list and
 * redraws all rows, onCreateViewHolder inflates item_user_setting, and each bind sets the title,
 * loads the icon and makes a click open the row's direct.
 */
package com.pelmevex.app173583.activity.infoflowmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.pelmevex.app173583.util.JumpHelper;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the settings entrance module (208): icon and title; a row opens its link.
 */
public class UserSettingAdapter extends RecyclerView.Adapter<BaseView> {
    public Context context;
    /**
     * Starts empty so getItemCount returns 0 before setData is called; a null list passed to
     * setData would make getItemCount throw.
     */
    public List<InfoFlowUserSettingEntity.ItemsBean> items = new ArrayList<>();

    public UserSettingAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InfoFlowUserSettingEntity.ItemsBean> items) {
        // Holds the caller's list object itself, so later changes to it show only after another
        // notify.
        this.items = items;
        // Redraws every row, because the new list may differ in size and content.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_user_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        final InfoFlowUserSettingEntity.ItemsBean item = items.get(position);
        holder.setText(R.id.tv_title, item.title);
        ImageView iconView = holder.getView(R.id.iv_image);
        ImageLoader.load(iconView, item.image);
        // The lambda captures this bind's item, so after recycling the row opens the entry it now
        // shows.
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, item.direct, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

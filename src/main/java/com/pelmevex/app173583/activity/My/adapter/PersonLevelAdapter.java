/*
 * Lists a user's group tags as text labels on rounded, colored backgrounds. A null entry in the
 * last slot shows an image instead of a label. The caller passes the groups list in and can swap
 * it through setGroups, which redraws every row. For each row, onBindViewHolder picks label or
 * image mode, parses the entry's background color, and builds that row's rounded background.
 */
package com.pelmevex.app173583.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

public class PersonLevelAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<UserTagEntity.GroupsBean> groups;

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setGroups(List<UserTagEntity.GroupsBean> groups) {
        this.groups = groups;
        // The whole list is replaced, so every row is rebound and not just changed positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind ever reads from it.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        UserTagEntity.GroupsBean bean = groups.get(position);
        // The image-only row appears only when the null entry is the last one. For example, with
        // [tagA, tagB, null], position 2 shows the image and positions 0 and 1 show labels.
        if (position == groups.size() - 1 && bean == null) {
            viewHolder.iv.setVisibility(View.VISIBLE);
            viewHolder.tv.setVisibility(View.GONE);
        } else if (bean != null) {
            viewHolder.tv.setVisibility(View.VISIBLE);
            viewHolder.iv.setVisibility(View.GONE);
            viewHolder.tv.setText(bean.getText());
            // Each bind makes its own drawable, so rows with different colors don't share one
            // background object.
            GradientDrawable drawable = new GradientDrawable();
            int color;
            // Color.parseColor throws IllegalArgumentException on text it can't read. Both that
            // case and an empty string fall back to the same grey resource, so a bad color never
            // breaks the bind.
            try {
                if (!TextUtils.isEmpty(bean.getBgcolor())) {
                    color = Color.parseColor(bean.getBgcolor());
                } else {
                    color = context.getResources().getColor(R.color.color_bbbbbb);
                }
            } catch (Exception e) {
                e.printStackTrace();
                color = context.getResources().getColor(R.color.color_bbbbbb);
            }
            drawable.setColor(color);
            // The 3dp corner radius is converted to pixels for the current screen density before
            // it is applied.
            drawable.setCornerRadius(DensityUtil.dp2px(context, 3f));
            viewHolder.tv.setBackground(drawable);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_home_level, parent, false);
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_level_person)
        TextView tv;
        @BindView(R.id.iv_level_person)
        ImageView iv;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Fills a horizontal strip of work-count entries. Each entry shows an icon, a title, an optional
 * count line and an optional mark image, and tapping it jumps to its direct target. The caller
 * supplies the list once in the constructor. onBindViewHolder reads one entry per position and
 * sets every view's visibility each time, so recycled holders show no leftover state.
 */
package com.pelmevex.app173583.activity.My.adapter;

import android.content.Context;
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
import com.pelmevex.app173583.entity.my.PersonWorksItemEntity;
import com.pelmevex.app173583.util.JumpHelper;

import imageloader.DisplayOptionsBuilder;
import imageloader.ImageLoader;

import java.util.List;

public class PersonWorksItemAdapter extends RecyclerView.Adapter {
    public List<PersonWorksItemEntity.NumsEntity> items;

    public Context context;

    public PersonWorksItemAdapter(Context context, List<PersonWorksItemEntity.NumsEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        PersonWorksItemEntity.NumsEntity item = items.get(position);
        // Only the first cell shows the leading spacer. Position 0 shows it, and every later
        // position hides it.
        if (position == 0) {
            viewHolder.space.setVisibility(View.VISIBLE);
        } else {
            viewHolder.space.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(item.getTitle());
        // The count is compared as the string "0". "0" hides the line. Any other value shows the
        // subtitle and the count joined by a space: for example, "Posts" with "12" shows "Posts
        // 12".
        if ("0".equals(item.getNum())) {
            viewHolder.tvNum.setVisibility(View.GONE);
        } else {
            viewHolder.tvNum.setVisibility(View.VISIBLE);
            viewHolder.tvNum.setText(item.getSub_title() + " " + item.getNum());
        }
        ImageLoader.INSTANCE.loadImage(viewHolder.iv, item.getIcon(), DisplayOptionsBuilder.ImageOptionsFactory.builder().build());
        // The mark image appears only when mark_show is exactly 1.
        if (item.getMark_show() == 1) {
            viewHolder.ivSub.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSub.setVisibility(View.GONE);
        }
        // The click captures the entry from this bind. Because the listener is set again on every
        // bind, a recycled cell always jumps to its current entry.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getDirect())) {
                    // These jumps never require login.
                    JumpHelper.jump(context, item.getDirect(), false);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_home_content_header, parent, false);
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.space_person_home)
        View space;
        @BindView(R.id.tv_content_person_home)
        TextView tvTitle;
        @BindView(R.id.num_content_person_home)
        TextView tvNum;
        @BindView(R.id.iv_content_person_home)
        ImageView iv;
        @BindView(R.id.iv_pay_person_home)
        ImageView ivSub;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

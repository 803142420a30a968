/*
 * Shows gifts, each as a cover image with its count. updateGifts copies a new list into the
 * adapter's own storage and refreshes; a null list is ignored and the current gifts stay shown.
 * Covers load through the shared ImageLoader, with a grey color shown both while loading and when
 * loading fails.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.gift.GiftDataEntity;

import imageloader.DisplayOptionsBuilder;
import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GiftDataEntity> gifts;

    public GiftAdapter(Context context) {
        this.context = context;
        gifts = new ArrayList<>();
    }

    public void updateGifts(List<GiftDataEntity> gifts) {
        if (gifts != null) {
            this.gifts.clear();
            this.gifts.addAll(gifts);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Exceptions thrown while binding a gift are printed and not rethrown.
        try {
            GiftDataEntity gift = gifts.get(position);
            ViewHolder itemViewHolder = (ViewHolder) holder;
            // The count is turned into a String so setText shows it as text.
            itemViewHolder.numView.setText(gift.getNum() + "");
            ImageLoader.INSTANCE.loadImage(itemViewHolder.coverView, gift.getCover() + "",
                    DisplayOptionsBuilder.ImageOptionsFactory.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView numView;
        public ImageView coverView;

        public ViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.tv_num);
            coverView = itemView.findViewById(R.id.sdv_gift);
        }
    }
}

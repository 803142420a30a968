/*
 * Binds a list of square thumbnails for the selected images, one view holder per
 * SelectImageEntity. The item at selectedPosition shows a border view, and items not marked chosen
 * show an overlay view. Clicks pass the position to an optional PreviewItemClickListener.
 * setSelectedPosition and setImages both redraw all items through notifyDataSetChanged.
 */
package com.pelmevex.app173583.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.photo.SelectImageEntity;

import imageloader.DisplayOptionsBuilder;
import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.PreviewPhotoViewHolder> {


    private Context context;
    private List<SelectImageEntity> images;
    private PreviewItemClickListener clickListener;
    /**
     * Starts at 0, so the first item has the border until another position is set.
     */
    private int selectedPosition;

    /**
     * Every item is redrawn, because both the old and the new selection must change their border.
     */
    public void setSelectedPosition(int selctPosition) {
        this.selectedPosition = selctPosition;
        notifyDataSetChanged();
    }


    /**
     * A null list is replaced by an empty one, so getItemCount and onBindViewHolder work on a list
     * either way.
     */
    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> datas) {
        this.context = context;
        if (datas != null) {
            images = datas;
        } else {
            images = new ArrayList<>();
        }
    }


    @NonNull
    @Override
    public PreviewPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PreviewPhotoViewHolder vh = new PreviewPhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false));
        return vh;
    }

    @Override
    public int getItemCount() {
        return null == images ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewPhotoViewHolder holder, int position) {
        String thumbnailUrl = images.get(position).getPath();
        if (selectedPosition == position) {
            holder.borderView.setVisibility(View.VISIBLE);
        } else {
            holder.borderView.setVisibility(View.GONE);
        }
        //判断是否被选中 走不同的逻辑
        if (!images.get(position).isChoose()) {
            // Unchosen items show the overlay with the shape drawable as its background, and
            // chosen items hide it.
            holder.topView.setVisibility(View.VISIBLE);
            holder.topView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            holder.topView.setVisibility(View.GONE);
        }
        // Loads the image at 200x200, with the same placeholder shown while loading and on
        // failure.
        ImageLoader.INSTANCE.displayImage(holder.thumbnail, thumbnailUrl,
                DisplayOptionsBuilder.ImageOptionsFactory.showImageOnLoading(R.mipmap.pictures_no)
                        .showImageOnFail(R.mipmap.pictures_no)
                        .size(200, 200)
                        .build());
        // The position is captured at bind time. Every change goes through notifyDataSetChanged,
        // so items are rebound and the position is refreshed.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });


    }

    public interface PreviewItemClickListener {
        void onItemClick(int position);
    }

    public void setImages(List<SelectImageEntity> images) {
        // A null list is ignored and the previous images stay.
        if (images == null) return;
        this.images = images;
        notifyDataSetChanged();
    }


    public void setClickListener(PreviewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    static class PreviewPhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private View topView;
        private View borderView;

        public PreviewPhotoViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);
            // The thumbnail's params must be FrameLayout.LayoutParams. One params object is shared
            // by all three views, so they get the same square side. For example, a screenWidth of
            // 1080 gives 155.52, which is truncated to 155.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) thumbnail.getLayoutParams();
            lp.height = lp.width = (int) (AppConfig.screenWidth * 0.144);
            thumbnail.setLayoutParams(lp);
            topView.setLayoutParams(lp);
            borderView.setLayoutParams(lp);

        }
    }
}

/*
 * Shows photos as square tiles in a row, each either loaded from its url through ImageLoader or
 * filled with grey. A tap reports the tile's current adapter position to the listener, if one is
 * set. The adapter uses the caller's list directly, so changes to that list appear only after the
 * caller notifies the adapter.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import imageloader.ImageLoader;

/**
 * A row of photos; a tap on one tells the listener its position. Under a mask (maskStatus other
 * than 3) only the first photo shows, the others and the slots of photos not sent are grey.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<PhotoInfoEntity> photos;
    private OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // Converts 78 dp to pixels; at density 2.0 that gives 156 px, and the cast truncates any
        // fraction.
        int size = (int) (78 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoInfoEntity photo = photos.get(position);
        // && binds tighter than ||, so a tile is grey when its url is null, or when it is masked
        // and not first. With maskStatus 1 and a url, position 0 loads and position 2 is grey;
        // with maskStatus 3, every photo that has a url loads.
        if (photo.getUrl() == null || photo.maskStatus != 3 && position > 0) {
            ((ImageView) holder.itemView).setImageDrawable(new ColorDrawable(0xFFCCCCCC));
        } else {
            ImageLoader.load((ImageView) holder.itemView, photo.getUrl());
        }
        holder.itemView.setOnClickListener(v -> {
            // A tap before any listener is set is ignored rather than failing.
            if (listener != null) {
                listener.onPhotoClick(holder.getAdapterPosition());
            }
        });
    }
}

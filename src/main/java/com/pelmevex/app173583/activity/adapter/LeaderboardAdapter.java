/*
 * Draws each rewarding user as a square ImageView created in code, sized from dp by the small
 * flag. setData replaces the list and stores total. A user whose avatar is null is bound as the
 * blank "more" entry with the more-listener as its click; every other user gets the loaded avatar
 * and no click. extras and total are public, and this class reads neither.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.entity.live.userBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import imageloader.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The avatars of those who rewarded a post. A user without avatar marks the "more" entry, whose
 * tap calls the more-listener.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    public final HashMap<String, Object> extras;
    public final boolean small;
    /**
     * setData copies the element references into this list, so later changes to the caller's list
     * show only after another setData.
     */
    private final List<userBean> users = new ArrayList<>();
    public int total;
    private Function0<Unit> onMoreClick;

    public LeaderboardAdapter(Context context, HashMap<String, Object> extras, boolean small) {
        this.context = context;
        this.extras = extras;
        this.small = small;
    }

    /**
     * total is stored but does not affect getItemCount, which counts only the users given.
     */
    public void setData(List<userBean> data, int total) {
        users.clear();
        users.addAll(data);
        this.total = total;
        notifyDataSetChanged();
    }

    public void setOnMoreClickListener(Function0<Unit> onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // Size in pixels is dp times density, truncated: at density 2.0 that is 48 px when small
        // and 72 px otherwise.
        int size = (int) ((small ? 24 : 36) * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        userBean user = users.get(position);
        ImageView view = (ImageView) holder.itemView;
        // The drawable is cleared so a recycled holder does not keep the previous user's avatar on
        // the "more" entry.
        if (user.avatar == null) {
            view.setImageDrawable(null);
            view.setOnClickListener(v -> {
                // The listener may not be set yet, so a tap before setOnMoreClickListener does
                // nothing.
                if (onMoreClick != null) {
                    onMoreClick.invoke();
                }
            });
        } else {
            ImageLoader.load(view, user.avatar);
            // The click is cleared so a holder recycled from the "more" entry does not carry its
            // action onto an avatar.
            view.setOnClickListener(null);
        }
    }
}

/*
 * Holds the chat entries of a live room in one public list and shows each as a plain TextView,
 * while other code adds to barrages and reads it back through the filters. An entry whose type is
 * exactly 0 is a bullet; any other type, null included, counts as a gift note.
 */
package com.pelmevex.app173583.activity.live;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.entity.live.LiveBarrageEntity;

import java.util.ArrayList;
import java.util.List;

/** The chat of a live room: bullets (type 0) and gift notes, oldest first. */
public class LiveBarrageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Public and mutable: callers append to it and must notify the adapter themselves, since
     * nothing in this class does.
     */
    public final List<LiveBarrageEntity> barrages = new ArrayList<>();

    public LiveBarrageAdapter(Context context) {
        this.context = context;
    }

    /** The gift notes shown, to tell a gift message that came twice. */
    public List<LiveBarrageEntity> getGiftIds() {
        List<LiveBarrageEntity> gifts = new ArrayList<>();
        for (LiveBarrageEntity barrage : barrages) {
            // A null type falls here, so an entry with no type is treated as a gift note, the
            // exact complement of getBullets.
            if (barrage.type == null || barrage.type != 0) {
                gifts.add(barrage);
            }
        }
        return gifts;
    }

    /** The bullets shown. */
    public List<LiveBarrageEntity> getBullets() {
        List<LiveBarrageEntity> bullets = new ArrayList<>();
        for (LiveBarrageEntity barrage : barrages) {
            if (barrage.type != null && barrage.type == 0) {
                bullets.add(barrage);
            }
        }
        return bullets;
    }

    /** The ids of the bullets shown. */
    public List<Integer> getBulletIds() {
        List<Integer> ids = new ArrayList<>();
        for (LiveBarrageEntity bullet : getBullets()) {
            ids.add(bullet.id);
        }
        return ids;
    }

    @Override
    public int getItemCount() {
        return barrages.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is a bare TextView made from the adapter's context, with one view type for
        // bullets and gifts alike.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A bullet reads as name, full-width colon, content; a gift with username Ann, content
        // rose and gift_num 3 reads "Ann rose x3".
        LiveBarrageEntity barrage = barrages.get(position);
        ((TextView) holder.itemView).setText(barrage.type != null && barrage.type == 0 ? barrage.username + "：" + barrage.content
                : barrage.username + " " + barrage.content + " x" + barrage.gift_num);
    }
}

/*
 * Keeps a copy of the search results and the keyword they came from, and shows each place as a
 * plain text row. setData replaces the whole list and clear empties it, and both redraw every row.
 * A tap reports the holder's current adapter position, so the listener looks the place up through
 * getData.
 */
package com.pelmevex.app173583.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.PoisEntity;

import java.util.ArrayList;
import java.util.List;

/** The places found for a search word: name and address; a tap tells the listener the position. */
public class MapSeachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter: setData copies into it rather than keeping the caller's list, and a
     * null list leaves it empty.
     */
    private final List<PoisEntity> data = new ArrayList<>();
    public String keyword = "";
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MapSeachAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns this list itself, not a copy, so clicked positions index straight into it.
     */
    public List<PoisEntity> getData() {
        return data;
    }

    public void setData(List<PoisEntity> pois, String keyword) {
        data.clear();
        if (pois != null) {
            data.addAll(pois);
        }
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // Rows are built in code with no layout file; padding is given in pixels, and each row
        // spans the list's width.
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PoisEntity poi = data.get(position);
        ((TextView) holder.itemView).setText(poi.getName() + "\n" + poi.getAddr());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}

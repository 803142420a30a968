/*
 * Shows a board's theme types as text chips and keeps at most one selected. A chip's click marks
 * only its own type as selected in the shared list. It then redraws all chips so their colors
 * follow, and passes the type id to the callback.
 */
package com.pelmevex.app173583.newforum.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import callback.MapAddressCallback;

/**
 * The theme types of a board as a row of chips; tapping one selects it alone and hands its id to
 * the callback.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TypesBean> types;
    public MapAddressCallback<Integer> callback;

    public TypesBeanAdapter(List<TypesBean> types, MapAddressCallback<Integer> callback) {
        this.types = types;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(parent.getContext());
        // The padding values are in pixels, and a single plain TextView makes up the whole row.
        chip.setPadding(24, 12, 24, 12);
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TypesBean type = types.get(position);
        TextView chip = (TextView) holder.itemView;
        chip.setText(type.getTypename());
        // The selected chip uses the highlight color and all others grey; the color is recomputed
        // on every bind.
        chip.setTextColor(type.isSelect() ? Color.parseColor("#15bfff") : Color.parseColor("#666666"));
        chip.setOnClickListener(v -> {
            for (TypesBean other : types) {
                // Compared by reference, so only this exact object stays selected, even if two
                // entries have the same id.
                other.setSelect(other == type);
            }
            notifyDataSetChanged();
            callback.getData(type.getTypeid());
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}

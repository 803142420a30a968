/*
 * Shows each coupon order kind as a plain TextView row with its name, and a tap passes that order
 * to onSelect. setData replaces the whole list, and null gives an empty menu. setMenuEnabled
 * rebinds all rows, so both the enabled look of each row and the tap check follow the flag.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.CouponEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The coupon kinds to filter by; a tap hands the kind to onSelect while the menu is enabled. */
public class CouponMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Function1<CouponEntity.Order, Unit> onSelect;
    private final List<CouponEntity.Order> orders = new ArrayList<>();
    /**
     * The menu starts enabled, so taps work before setMenuEnabled is ever called.
     */
    private boolean menuEnabled = true;

    public CouponMenuAdapter(Context context, Function1<CouponEntity.Order, Unit> onSelect) {
        this.context = context;
        this.onSelect = onSelect;
    }

    public void setData(List<CouponEntity.Order> data) {
        orders.clear();
        if (data != null) {
            orders.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setMenuEnabled(boolean menuEnabled) {
        this.menuEnabled = menuEnabled;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code without a layout, so the item view is the TextView itself and the
        // cast in onBindViewHolder holds.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        CouponEntity.Order order = orders.get(position);
        view.setText(order.name);
        view.setEnabled(menuEnabled);
        // The listener reads menuEnabled when the tap happens, not when the row is bound, so a tap
        // that gets through still does nothing while the menu is disabled.
        view.setOnClickListener(v -> {
            if (menuEnabled) {
                onSelect.invoke(order);
            }
        });
    }
}

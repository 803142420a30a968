/*
 * Base adapter for lists of TextView rows followed by one footer row at index items.size().
 * Subclasses supply each row's text through rowText and react through onItemClick and
 * onFooterClick, which are empty here. getItemViewType tags the footer with TYPE_FOOTER so it is
 * told apart from the rows. The host sets footerState through setFooterState, which rebinds only
 * the footer row.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows followed by one footer row that shows the load state: 1103 loading, 1104 more to
 * load, 1105 no more, 1106 failed. A tap on the footer in state 1104 or 1106 calls onFooterClick.
 */
public abstract class FooterListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FOOTER = 1203;
    public final Context context;
    public final List<T> items = new ArrayList<>();
    /**
     * A new list starts at 1104, so its footer shows the load-more text and a tap on it works.
     */
    public int footerState = 1104;

    public FooterListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer sits right after the last row: with 10 items it is position 10 of 11.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so an empty list still shows a single footer row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        if (position < items.size()) {
            view.setText(rowText(items.get(position)));
            // The position is read at tap time because the one captured at bind time can be stale
            // after rows are inserted or removed.
            view.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
            return;
        }
        // Any state other than the three listed, 1104 included, shows the load-more text.
        switch (footerState) {
            case 1103:
                view.setText("正在加载...");
                break;
            case 1105:
                view.setText("没有更多了");
                break;
            case 1106:
                view.setText("加载失败，点击重试");
                break;
            default:
                view.setText("点击加载更多");
        }
        // States 1103 and 1105 set a null listener, so the footer ignores taps while loading and
        // at the end; clearing it also removes a listener left by an earlier bind of the reused
        // holder.
        view.setOnClickListener(footerState == 1104 || footerState == 1106 ? (View.OnClickListener) v -> onFooterClick() : null);
    }

    public abstract CharSequence rowText(T item);

    public void onItemClick(int position) {
    }

    public void onFooterClick() {
    }
}

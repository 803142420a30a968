/*
 * Shows ten fixed privilege entries, each with an icon and a title that are paired by array index.
 * Titles are read from string resources once, in the constructor. Tapping any row calls the single
 * ItemClickListener, which carries no position. MyViewHolder finds its icon and text views by id
 * when it is created.
 */
package com.pelmevex.app173583.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;

public class PrivilegesDetailAdapter extends RecyclerView.Adapter<PrivilegesDetailAdapter.MyViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public ItemClickListener listener;
    /**
     * The icons array sets the row count. titles must be at least as long, or titles[position]
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[] icons = new int[]{
            R.mipmap.ic_vip_detail1,
            R.mipmap.ic_vip_detail2,
            R.mipmap.ic_vip_detail3,
            R.mipmap.ic_vip_detail4,
            R.mipmap.ic_vip_detail5,
            R.mipmap.ic_vip_detail6,
            R.mipmap.ic_vip_detail7,
            R.mipmap.ic_vip_detail8,
            R.mipmap.ic_vip_detail9,
            R.mipmap.ic_vip_detail10,
    };
    public String[] titles;

    /**
     * This must be called before any row is clicked, because the click handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback takes no arguments, so the receiver can't tell which row was tapped.
     */
    public interface ItemClickListener {
        void onItemClick();
    }

    public PrivilegesDetailAdapter(Context context) {
        this.context = context;
        // The strings are resolved here, so titles use the resources in effect when the adapter is
        // built.
        this.titles = new String[]{
                context.getString(R.string.privilege_filter),
                context.getString(R.string.mem_identity),
                context.getString(R.string.nolimit_chat),
                context.getString(R.string.privilege_gift),
                context.getString(R.string.direct_chat),
                context.getString(R.string.online_notify),
                context.getString(R.string.heart_view),
                context.getString(R.string.more_img),
                context.getString(R.string.exact_match),
                context.getString(R.string.dating_info)
        };
        // The inflater is created once and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int position) {
        viewHolder.icon.setImageResource(icons[position]);
        viewHolder.text.setText(titles[position]);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row calls the same callback, whatever its position.
                listener.onItemClick();
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new MyViewHolder(inflater.inflate(R.layout.item_rv_vip_rights
                , viewGroup, false));
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView text;

        public MyViewHolder(View itemView) {
            super(itemView);
            // These are plain id lookups. If the layout lacks an id, the field stays null and the
            // next bind fails on it.
            icon = (ImageView) itemView.findViewById(R.id.iv_check_jiaoyou_info);
            text = (TextView) itemView.findViewById(R.id.tv_check_jiaoyou_info);
        }
    }
}

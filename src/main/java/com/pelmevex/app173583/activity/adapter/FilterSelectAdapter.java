/*
 * Draws one category's filter options as labels, styling each from its select flag and passing
 * taps to a listener supplied by the owner. It holds no selection logic itself: the listener
 * changes the flags and then refreshes this adapter, and the next bind repaints the labels. The
 * entity list is the caller's list, held by reference.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<SortData.DataEntity> entities;
    public OnItemClickListener listener;

    public FilterSelectAdapter(Context context, List<SortData.DataEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        SortData.DataEntity dataEntity = entities.get(position);
        // Both branches set color and background, so a recycled label never keeps the style of the
        // option it showed before.
        if (dataEntity.isSelect()) {
            selectViewHolder.getLabel().setTextColor(ConfigHelper.getColorMainInt(context));
            selectViewHolder.getLabel().setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
        } else {
            selectViewHolder.getLabel().setTextColor(context.getResources().getColor(R.color.label_unselected));
            selectViewHolder.getLabel().setBackgroundResource(R.drawable.single_select_unselected);
        }

        selectViewHolder.getLabel().setText(dataEntity.getContent());
        selectViewHolder.getLabel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, which stays correct because the
                // owner refreshes the whole list after each change; the listener must be set
                // before the first tap.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_select, parent, false));
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public SelectViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.ltv_theme);
        }

        public TextView getLabel() {
            return label;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}

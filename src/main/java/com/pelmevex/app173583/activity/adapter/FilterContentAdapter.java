/*
 * Lays out filter categories, each with a name and a four-column grid of options, and selects one
 * option per category on tap. Binding a category stamps its sort and kind IDs onto every option,
 * selects the first option when none is, and wires a new FilterSelectAdapter. That adapter's
 * clicks select the tapped option, clear the rest and post a SelectEvent on the application bus.
 * Option entities are changed in place, so the selection survives rebinding.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

import event.SelectEvent;

public class FilterContentAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<SortData> sortList;

    public FilterContentAdapter(Context context, List<SortData> sortList) {
        this.context = context;
        this.sortList = sortList;
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;


        final List<SortData.DataEntity> selects = sortList.get(position).getSelect();
        // Categories without an option list are left unbound, including their name.
        if (selects == null) {
            return;
        }

        final SortData data = sortList.get(position);
        int sortId = data.getSortid();
        int kindId = data.getKindid();
        boolean haveSelected = false;
        // Copying the category's IDs onto each option lets the option sent in a SelectEvent
        // identify its category on its own.
        for (int i = 0; i < selects.size(); i++) {
            SortData.DataEntity select = selects.get(i);
            select.setSortid(sortId);
            select.setKindid(kindId);

            if (select.isSelect()) {
                haveSelected = true;
            }
        }


        // When nothing is selected yet, the first option becomes the default, so the option list
        // must have at least one entry.
        if (!haveSelected) {
            selects.get(0).setSelect(true);
        }

        final FilterSelectAdapter selectAdapter = new FilterSelectAdapter(context, selects);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        categoryViewHolder.getSelectView().setLayoutManager(gridLayoutManager);
        categoryViewHolder.getSelectView().setAdapter(selectAdapter);
        categoryViewHolder.getSelectView().setItemAnimator(null);
        selectAdapter.setOnItemClickListener(new FilterSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView textView = (TextView) view;
                // Example: options A, B, C with B selected and C tapped at position 2: A and B are
                // set unselected, C is styled, set selected and posted, and the refresh below
                // repaints all three.
                for (int i = 0; i < selects.size(); i++) {
                    SortData.DataEntity entity = selects.get(i);
                    if (i == position) {
                        // A tap on the option that is already selected returns before any event is
                        // posted or any refresh runs.
                        if (entity.isSelect()) {
                            return;//如果重复点击一样的选项，不做操作
                        }


                        // The tapped view is styled at once with the skin's main color and the
                        // selected background, the same look FilterSelectAdapter gives a selected
                        // option on bind.
                        textView.setTextColor(ConfigHelper.getColorMainInt(context));
                        textView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
                        entity.setSelect(true);
                        SelectEvent selectEvent = new SelectEvent();
                        selectEvent.setTag("fliter_select");
                        selectEvent.setData(entity);
                        MyApplication.getBus().post(selectEvent);
                    } else {
                        entity.setSelect(false);
                    }
                }
                selectAdapter.notifyDataSetChanged();
            }
        });
        categoryViewHolder.getNameView().setText(sortList.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_content, parent, false));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public RecyclerView selectView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_classify_name);
            selectView = itemView.findViewById(R.id.rv_select);
        }

        public RecyclerView getSelectView() {
            return selectView;
        }

        public TextView getNameView() {
            return nameView;
        }
    }

}

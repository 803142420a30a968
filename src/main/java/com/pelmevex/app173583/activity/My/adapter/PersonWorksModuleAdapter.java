/*
 * A single-row module that places a horizontal list of work-count entries inside the page's module
 * list. onCreateViewHolder inflates a shared layout, and the holder shows only its inner list. On
 * each bind, that list gets a new horizontal layout manager and a new item adapter built from the
 * entity's nums, and it draws its cells from a view pool the caller supplies. If the entity or its
 * nums are missing or empty, nothing is attached.
 */
package com.pelmevex.app173583.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.my.PersonWorksItemEntity;
import com.qianfan.module.commonview.moduletopview.ClassicModuleTopView;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class PersonWorksModuleAdapter extends QfModuleAdapter<PersonWorksItemEntity, PersonWorksModuleAdapter.HeaderViewHolder> {

    public Context context;

    public PersonWorksItemEntity data;

    /**
     * The pool comes from the caller so that nested lists can reuse item holders instead of
     * inflating new ones.
     */
    public RecyclerView.RecycledViewPool pool;

    public PersonWorksModuleAdapter(Context context, PersonWorksItemEntity data, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.data = data;
        this.pool = pool;
    }

    @Override
    public int getItemCount() {
        // Exactly one row, which holds the whole horizontal strip.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant, because the module has only one kind of row.
        return 152;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public PersonWorksItemEntity getData() {
        return data;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_above_picture, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void bindData(@NonNull HeaderViewHolder holder, int position, int totalItemCount) {
        // With null data, or null or empty nums, the inner list is left as it was: no new adapter
        // and no layout manager change.
        if (data != null) {
            List<PersonWorksItemEntity.NumsEntity> items = data.getNums();
            if (items != null && items.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                PersonWorksItemAdapter adapter = new PersonWorksItemAdapter(context, items);
                holder.rv.setLayoutManager(layoutManager);
                // The shared pool is set before the adapter, so the first cells can already come
                // from recycled holders.
                holder.rv.setRecycledViewPool(pool);
                // This marks the inner list's size as independent of its contents, so content
                // changes don't force the list itself to be measured again.
                holder.rv.setHasFixedSize(true);
                holder.rv.setAdapter(adapter);
            }
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topView_item_above_picture)
        ClassicModuleTopView topView;
        @BindView(R.id.rv_item_above_picture)
        RecyclerView otherRv;
        @BindView(R.id.rv_item)
        RecyclerView rv;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout is shared with other modules. This module hides the top bar and the other
            // list and shows only its own list.
            topView.setVisibility(View.GONE);
            otherRv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }
}

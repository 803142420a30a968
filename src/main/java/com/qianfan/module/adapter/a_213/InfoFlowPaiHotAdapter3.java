package com.qianfan.module.adapter.a_213;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * Hot pai posts (type 213): one row per post with its text.
 */
public class InfoFlowPaiHotAdapter3 extends QfModuleAdapter<List<InfoFlowPaiEntity>, RecyclerView.ViewHolder> {
    private final Context context;
    private final List<InfoFlowPaiEntity> entity;

    public InfoFlowPaiHotAdapter3(Context context, List<InfoFlowPaiEntity> entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public List<InfoFlowPaiEntity> getData() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return entity.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 213;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        ((TextView) holder.itemView).setText(entity.get(position).getContent());
    }
}

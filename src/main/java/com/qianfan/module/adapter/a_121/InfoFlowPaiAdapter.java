package com.qianfan.module.adapter.a_121;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import androidx.fragment.app.FragmentManager;

import callback.DelegateAdapterCallback;

/**
 * One pai (moment) post of a channel (type 121): one row with its text. The callback is the list
 * that holds it, asked to drop the post or its author.
 */
public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final InfoFlowPaiEntity entity;
    public final FragmentManager fragmentManager;
    public final DelegateAdapterCallback callback;

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, DelegateAdapterCallback callback) {
        this.context = context;
        this.entity = entity;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public InfoFlowPaiEntity getData() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 121;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        ((TextView) holder.itemView).setText(entity.getContent());
    }
}

package com.qianfan.module.adapter.a_121;

import android.content.Context;

import com.pelmevex.app173583.util.NavigationUtil;
import com.qianfan.module.adapter.OneRowQfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.DelegateAdapterCallback;

/**
 * One pai (moment) post of a channel (type 121): one row with its text; a tap opens the pai's
 * detail page. The callback is the list that holds it, asked to drop the post or its author.
 */
public class InfoFlowPaiAdapter extends OneRowQfModuleAdapter<InfoFlowPaiEntity> {
    public final FragmentManager fragmentManager;
    public final DelegateAdapterCallback callback;

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, DelegateAdapterCallback callback) {
        super(context, entity, 121);
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    protected CharSequence rowText(int position) {
        return entity.getContent();
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        super.onQfBindViewHolder(holder, position, offsetTotal);
        holder.itemView.setOnClickListener(v -> context.startActivity(
                NavigationUtil.createPaiDetailIntent(String.valueOf(entity.getId()), "0", null, false, "", "0")));
    }
}

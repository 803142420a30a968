/*
 * Extends the one-row base to one row per list element: getItemCount follows the list size, and
 * both rowText and the click read the post at the row's position.
 */
package com.qianfan.module.adapter.a_213;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.util.NavigationUtil;
import com.qianfan.module.adapter.OneRowQfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import java.util.List;

/**
 * Hot pai posts (type 213): one row per post with its text; a tap opens the pai's detail page.
 */
public class InfoFlowPaiHotAdapter3 extends OneRowQfModuleAdapter<List<InfoFlowPaiEntity>> {

    public InfoFlowPaiHotAdapter3(Context context, List<InfoFlowPaiEntity> entity) {
        super(context, entity, 213);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all.
        return entity.size();
    }

    @Override
    protected CharSequence rowText(int position) {
        return entity.get(position).getContent();
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        super.onQfBindViewHolder(holder, position, offsetTotal);
        // The id is read at bind time, so a recycled row opens the post it shows now, not the one
        // it showed before.
        String id = String.valueOf(entity.get(position).getId());
        holder.itemView.setOnClickListener(v -> context.startActivity(NavigationUtil.createPaiDetailIntent(id, "0", null, false, "", "0")));
    }
}

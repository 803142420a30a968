package com.qianfan.module.adapter.a_213;

import android.content.Context;

import com.qianfan.module.adapter.OneRowQfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import java.util.List;

/**
 * Hot pai posts (type 213): one row per post with its text.
 */
public class InfoFlowPaiHotAdapter3 extends OneRowQfModuleAdapter<List<InfoFlowPaiEntity>> {

    public InfoFlowPaiHotAdapter3(Context context, List<InfoFlowPaiEntity> entity) {
        super(context, entity, 213);
    }

    @Override
    public int getItemCount() {
        return entity.size();
    }

    @Override
    protected CharSequence rowText(int position) {
        return entity.get(position).getContent();
    }
}

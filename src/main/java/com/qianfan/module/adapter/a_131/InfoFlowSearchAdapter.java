package com.qianfan.module.adapter.a_131;

import android.content.Context;

import com.qianfan.module.adapter.OneRowQfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;

/**
 * Search module of a channel (type 131): one row with its title.
 */
public class InfoFlowSearchAdapter extends OneRowQfModuleAdapter<InfoFlowSearchEntity> {

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity entity) {
        super(context, entity, 131);
    }

    @Override
    protected CharSequence rowText(int position) {
        return entity.getTitle();
    }
}

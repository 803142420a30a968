/*
 * Sub-adapter for module type 117 whose only row shows the title of the InfoFlowTopicEntity it was
 * built with.
 */
package com.qianfan.module.adapter.a_117;

import android.content.Context;

import com.qianfan.module.adapter.OneRowQfModuleAdapter;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

/**
 * Topic ranking module (type 117): one row with the module title.
 */
public class InfoFlowTopicRankAdapter extends OneRowQfModuleAdapter<InfoFlowTopicEntity> {

    public InfoFlowTopicRankAdapter(Context context, InfoFlowTopicEntity entity) {
        super(context, entity, 117);
    }

    @Override
    protected CharSequence rowText(int position) {
        // A null title gives an empty row.
        return entity.getTitle();
    }
}

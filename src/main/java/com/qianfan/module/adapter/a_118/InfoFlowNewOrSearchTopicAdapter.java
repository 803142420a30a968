/*
 * Sub-adapter for module type 118 that shows the topic title in one row; it also keeps the
 * sourceType it was built with, for its users to read.
 */
package com.qianfan.module.adapter.a_118;

import android.content.Context;

import com.qianfan.module.adapter.OneRowQfModuleAdapter;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

/**
 * New or searched topics module (type 118): one row with the module title.
 */
public class InfoFlowNewOrSearchTopicAdapter extends OneRowQfModuleAdapter<InfoFlowTopicEntity> {
    public final int sourceType;

    public InfoFlowNewOrSearchTopicAdapter(Context context, InfoFlowTopicEntity entity, int sourceType) {
        super(context, entity, 118);
        this.sourceType = sourceType;
    }

    /**
     * Returns the same object as getData.
     */
    public InfoFlowTopicEntity getEntity() {
        return entity;
    }

    @Override
    protected CharSequence rowText(int position) {
        return entity.getTitle();
    }
}

package com.qianfan.module.adapter.a_123;

import android.content.Context;

import com.qianfan.module.adapter.OneRowQfModuleAdapter;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

/**
 * One reply of a pai post (type 123): one row with the reply text.
 */
public class PaiReplyAdapter extends OneRowQfModuleAdapter<PaiReplyEntity> {

    public PaiReplyAdapter(Context context, PaiReplyEntity entity) {
        super(context, entity, 123);
    }

    @Override
    protected CharSequence rowText(int position) {
        return entity.getContent();
    }
}

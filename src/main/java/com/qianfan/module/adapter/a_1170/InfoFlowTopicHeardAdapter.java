/*
 * Header row for type 1170 whose entity is a fixed string, so getData and rowText both return that
 * text.
 */
package com.qianfan.module.adapter.a_1170;

import android.content.Context;

import com.qianfan.module.adapter.OneRowQfModuleAdapter;

/**
 * Header row of a topic list (type 1170).
 */
public class InfoFlowTopicHeardAdapter extends OneRowQfModuleAdapter<String> {

    public InfoFlowTopicHeardAdapter(Context context) {
        super(context, "话题", 1170);
    }

    @Override
    protected CharSequence rowText(int position) {
        return entity;
    }
}

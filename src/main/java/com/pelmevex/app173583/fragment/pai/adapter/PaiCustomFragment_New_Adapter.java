/*
 * Adapts a FooterListAdapter to pai posts, using each post's content as the row text and leaving
 * the footer and list handling to the base class.
 */
package com.pelmevex.app173583.fragment.pai.adapter;

import android.content.Context;

import com.pelmevex.app173583.fragment.adapter.FooterListAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

/** The posts of a custom pai page. */
public class PaiCustomFragment_New_Adapter extends FooterListAdapter<InfoFlowPaiEntity> {

    public PaiCustomFragment_New_Adapter(Context context) {
        super(context);
    }

    @Override
    public CharSequence rowText(InfoFlowPaiEntity item) {
        return item.getContent();
    }
}

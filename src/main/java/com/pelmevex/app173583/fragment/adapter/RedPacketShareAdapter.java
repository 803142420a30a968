package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;
import android.os.Handler;

import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

/**
 * The red packets the user shared, of list type 1 or 2. The screen's handler hears message 1103
 * to load the page again (and 1 to switch the list type).
 */
public class RedPacketShareAdapter extends FooterListAdapter<RedPacketShareEntity.ListBean> {
    private final Handler handler;
    public int listType = 1;

    public RedPacketShareAdapter(Context context, Handler handler) {
        super(context);
        this.handler = handler;
    }

    public void setData(int listType, RedPacketShareEntity.DataBean data) {
        this.listType = listType;
        setData(data == null ? null : data.getList());
    }

    @Override
    public CharSequence rowText(RedPacketShareEntity.ListBean item) {
        return "";
    }

    @Override
    public void onFooterClick() {
        handler.sendEmptyMessage(1103);
    }
}

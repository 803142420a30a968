package com.pelmevex.app173583.fragment.chat;

import android.os.Bundle;

/** Sending a red packet to one user: one red packet of the whole amount. */
public class sendPersonRedPacketFragment extends sendGroupRedPacketFragment {

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        showCount(false);
    }

    @Override
    public String count() {
        return "1";
    }
}

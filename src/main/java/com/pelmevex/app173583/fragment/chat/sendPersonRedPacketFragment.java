package com.pelmevex.app173583.fragment.chat;

import android.os.Bundle;

import com.qianfanyun.base.BaseFragment;

/** Sending a red packet to one user. */
public class sendPersonRedPacketFragment extends BaseFragment {

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

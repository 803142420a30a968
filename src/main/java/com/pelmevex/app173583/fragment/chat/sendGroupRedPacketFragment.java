package com.pelmevex.app173583.fragment.chat;

import android.os.Bundle;

import com.qianfanyun.base.BaseFragment;

/** Sending a red packet into a group chat. */
public class sendGroupRedPacketFragment extends BaseFragment {

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

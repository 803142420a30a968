package com.pelmevex.app173583.fragment.circle;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The branches a user may join. */
public class ZhiBuListFragment extends BaseHomeFragment {

    public static ZhiBuListFragment newInstance(boolean inMainTab) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMaintab", inMainTab);
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

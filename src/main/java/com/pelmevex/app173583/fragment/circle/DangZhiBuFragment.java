package com.pelmevex.app173583.fragment.circle;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The branch the user joined, opened on the tab tab_id (-1: the first). */
public class DangZhiBuFragment extends BaseHomeFragment {

    public static DangZhiBuFragment newInstance(boolean inMainTab) {
        return newInstanceWithId(-1, inMainTab);
    }

    public static DangZhiBuFragment newInstanceWithId(int tabId, boolean inMainTab) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putBoolean("isInMaintab", inMainTab);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

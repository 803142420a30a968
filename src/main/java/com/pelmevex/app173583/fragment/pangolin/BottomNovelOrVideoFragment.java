package com.pelmevex.app173583.fragment.pangolin;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** A cloud content tab (novels or videos): target_id, content_type and show_nav in the arguments. */
public class BottomNovelOrVideoFragment extends BaseHomeFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle bundle) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

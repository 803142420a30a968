// Plain tab of the larger program, standing for the tab of short videos, given from (home tab). It
// shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.fragment;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The short videos, shown where from says (StaticUtil TYPE). */
public class ShortVideoFragment extends BaseHomeFragment {

    public static ShortVideoFragment newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

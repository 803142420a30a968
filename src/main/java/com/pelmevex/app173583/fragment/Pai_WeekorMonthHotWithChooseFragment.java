package com.pelmevex.app173583.fragment;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The hot posts of the week or month (period), shown where from says (StaticUtil TYPE). */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {

    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int period, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("period", period);
        bundle.putInt("from", from);
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

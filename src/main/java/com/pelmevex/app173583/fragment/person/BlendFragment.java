package com.pelmevex.app173583.fragment.person;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseScrollFragment;

/**
 * A content tab of a user's home page (under its collapsing header); type picks the content (1, 4,
 * 5). It holds no content of its own, so it shows the empty state.
 */
public class BlendFragment extends BaseScrollFragment {

    public static BlendFragment newInstance(int uid, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("type", type);
        BlendFragment fragment = new BlendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prepareContentView();
    }

    @Override
    public void onRetry() {
        mLoadingView.showEmpty(false);
    }
}

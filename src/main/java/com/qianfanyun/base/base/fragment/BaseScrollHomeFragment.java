package com.qianfanyun.base.base.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/** A lazily loaded home page whose list can drive a ScrollableLayout. */
public class BaseScrollHomeFragment extends BaseLazyFragment implements ScrollableHelper.ScrollHelperCallback {
    @Override
    public View getScrollableView() {
        return null;
    }

    public void onPullRefresh() {
    }
}

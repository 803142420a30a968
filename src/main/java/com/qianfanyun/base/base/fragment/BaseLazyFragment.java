package com.qianfanyun.base.base.fragment;

import com.qianfanyun.base.BaseFragment;

/**
 * A fragment that loads when the user first sees it: onFirstUserVisible, which calls onLazyLoad,
 * runs once, on the first resume or visibility hint that finds it resumed, visible and not hidden.
 */
public class BaseLazyFragment extends BaseFragment {
    private boolean firstVisibleDone;

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible(isResumed());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkFirstVisible(isResumed());
    }

    private void checkFirstVisible(boolean resumed) {
        if (!firstVisibleDone && resumed && getUserVisibleHint() && !isHidden()) {
            firstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    public void onFirstUserVisible() {
        onLazyLoad();
    }

    public void onLazyLoad() {
    }

    public void onLoadMore() {
    }

    public void scrollToTopAndRefresh() {
    }
}

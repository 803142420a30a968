package com.qianfanyun.base.base.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A page of the main tab screen, built from its Module of the layout settings (setModule). After the
 * views are bound: onPreload, initData, then onSkinChanged with the module (null outside the tabs).
 * statusLayout is the loading view.
 */
public class BaseHomeFragment extends BaseFragment {
    public LoadingView statusLayout;
    public Module module;

    public void setModule(Module module) {
        this.module = module;
    }

    @Override
    public void init() {
        statusLayout = mLoadingView;
        onPreload();
        initData();
        onSkinChanged(module);
    }

    public void onPreload() {
    }

    public void onSkinChanged(Module module) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onTabHide();
        } else {
            onTabShow();
        }
    }

    public void onTabShow() {
    }

    public void onTabHide() {
    }

    /** Called when the tab of this page is tapped again. */
    public void onRefresh() {
    }

    public void setPageTitle(TextView titleView, String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}

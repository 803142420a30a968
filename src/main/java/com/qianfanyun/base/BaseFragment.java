package com.qianfanyun.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * Base of the maker's fragments. The view is the layout of getLayoutId (viewRoot) in a frame
 * (mRootView) under the loading view; the annotated views are bound, then initFragment runs, which
 * by default calls init: initViews, initView, initData.
 */
public class BaseFragment extends Fragment {
    public Context mContext;
    public Context context;
    public View mRootView;
    public View viewRoot;
    public LoadingView mLoadingView;
    public LoadingView loadingView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        int layoutId = getLayoutId();
        viewRoot = layoutId != 0 ? inflater.inflate(layoutId, root, false) : new FrameLayout(inflater.getContext());
        root.addView(viewRoot);
        mLoadingView = loadingView = new LoadingView(inflater.getContext());
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView = root;
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initFragment() {
        init();
    }

    public void init() {
        initViews();
        initView();
        initData();
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public View getContentView() {
        return mRootView;
    }

    public void setToolbarTitle(TextView titleView, String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /** Shows the fragment in this one's place; back returns here. */
    public void startFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /** Shows the fragment in this one's place for good. */
    public void replaceFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).commitAllowingStateLoss();
    }
}

/*
 * Builds its view on its own rather than from the other base fragments: the content goes under a
 * full-size loading view in a new frame, and annotated views are bound to that frame. Nothing
 * loads until a subclass calls prepareContentView once its views are ready. The scroll helper gets
 * the whole fragment view unless getScrollableView is overridden.
 */
package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.skinlibrary.bean.config.Module;

import butterknife.ButterKnife;

/**
 * A page inside a ScrollableLayout (a tab under a collapsing header). The layout of getLayoutResId
 * sits under mLoadingView; prepareContentView starts the first load through onRetry, which the
 * failed view also calls.
 */
public class BaseScrollFragment extends Fragment implements ScrollableHelper.ScrollHelperCallback {
    public Context mContext;
    public LoadingView mLoadingView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        int layoutId = getLayoutResId();
        // A layout id of 0 gives an empty frame, so the loading view still has content beneath it.
        root.addView(layoutId != 0 ? inflater.inflate(layoutId, root, false) : new FrameLayout(inflater.getContext()));
        mLoadingView = new LoadingView(inflater.getContext());
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, root);
        return root;
    }

    public void prepareContentView() {
        // The retry listener is set before the first load, so a failure shown by that load can
        // already be retried.
        mLoadingView.setOnFailedClickListener(v -> onRetry());
        onRetry();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View getScrollableView() {
        return getView();
    }

    public void onRetry() {
    }

    public void onReload() {
    }

    public void onSkinChanged(Module module) {
    }

    public void onSkinRefresh() {
    }
}

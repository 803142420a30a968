/*
 * Extends the lazy-loading fragment with the fields and overridable hooks that a channel page
 * uses; nearly every hook is empty here, so subclasses override only what they need. The layout
 * comes from getContentLayoutId, and the show and hide hooks follow both the pager's visibility
 * hint and the hidden state.
 */
package com.qianfanyun.base.base.fragment;

import android.os.Bundle;
import android.view.View;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A column (a tab of a channel or of the home page). The arguments "tab_id", "channel_id",
 * "is_in_channel" and "channel_auth" fill the fields; the first time it is seen, lazyLoad runs
 * onLazyInit, registerAndLoad and onFirstShow. The hooks tell a channel of the column's title,
 * float button and header.
 */
public class BaseColumnFragment extends BaseLazyFragment {
    public int tabId;
    public int channelId;
    public boolean isInChannel;
    public ChannelAuthEntity channelEntity;
    public String channelName;
    public String columnTitle;
    public FloatEntrance floatEntrance;
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or with keys missing from them, the fields stay at 0, false and null.
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getInt("tab_id");
            channelId = args.getInt("channel_id");
            isInChannel = args.getBoolean("is_in_channel");
            channelEntity = (ChannelAuthEntity) args.getSerializable("channel_auth");
        }
    }

    @Override
    public void initFragment() {
        // Copies the frame built in onCreateView before the base init steps run, so subclass init
        // code can already use rootView.
        rootView = mRootView;
        super.initFragment();
    }

    @Override
    public int getLayoutId() {
        return getContentLayoutId();
    }

    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Runs once, after onLazyLoad, because the lazy parent fires onFirstUserVisible only the
        // first time the fragment is resumed, visible and not hidden.
        lazyLoad();
    }

    public void lazyLoad() {
        onLazyInit();
        registerAndLoad();
        onFirstShow();
    }

    public void onLazyInit() {
    }

    public void registerAndLoad() {
    }

    public void onFirstShow() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the fragment is resumed, as a pager sends them early, fire
        // neither hook.
        if (isResumed()) {
            if (isVisibleToUser) {
                onShow();
            } else {
                onHide();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onFirstPageLoaded(ModuleDataEntity.DataEntity data) {
    }

    public void handleModuleData(ModuleDataEntity.DataEntity data) {
    }

    /**
     * Ending a load goes through finishRefresh, so subclasses that override it can stop their
     * refresh state there.
     */
    public void onLoadFinished() {
        finishRefresh();
    }

    public void finishRefresh() {
    }

    public void refresh() {
    }

    public void clearCache() {
    }

    public void refreshVideoPlayer() {
    }

    public void onEmptyRetry() {
    }

    public void applyModule(Module module) {
    }

    public void onModuleChanged(Module module) {
    }

    public void onModuleUpdate(Module module) {
    }

    public String getChannelName() {
        return channelName;
    }

    public String getColumnTitle() {
        return columnTitle;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    /**
     * By default there is no header view, and heights and offsets are zero.
     */
    public View getHeaderView() {
        return null;
    }

    public int getContentHeight() {
        return 0;
    }

    public int getTopOffset() {
        return 0;
    }
}

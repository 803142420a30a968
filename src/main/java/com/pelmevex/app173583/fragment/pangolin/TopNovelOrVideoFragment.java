/*
 * Shows one of several embedded content views in a column tab, chosen at run time from a target id
 * and content type pair. loadData either reads the pair from the fragment arguments or requests
 * column data from the server. showContent then maps the pair to a local mode held in contentType,
 * and switchContent hides all three frame containers and puts the matching child fragment into one
 * of them. The mode also decides which events are forwarded: only mode 2 passes pause, resume,
 * hidden and visibility changes to the video helper under tabTag, and only modes 6 to 8 reload on
 * login or logout.
 */
package com.pelmevex.app173583.fragment.pangolin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.pangolin.CloudGameActivity;
import com.pelmevex.app173583.activity.pangolin.NovelActivity;
import com.pelmevex.app173583.entity.CloudDataEntity;
import com.pelmevex.app173583.util.ValueUtils;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;

import novel.NovelFragmentHelper;

import video.VideoHelper;
import video.VideoListener;

import java.util.List;
import java.util.Map;

import api.ColumnService;

import app.api.CloudContentApi;

import network.ApiClient;

import retrofit2.Call;

import prefs.AppPreferences;

import account.UserManager;

import callback.HttpCallback;

public class TopNovelOrVideoFragment extends BaseColumnFragment {

    /**
     * Key under which the video helper tracks this fragment's players. showContent appends the
     * mode number, so a mode 2 stream on a first load is keyed as TopNovelOrVideoFragment2.
     */
    public String tabTag = TopNovelOrVideoFragment.class.getSimpleName();
    /**
     * Last value given to setUserVisibleHint. It is kept so showVideoPlayer can hand it to a
     * player created later, because calls made while the mode was not yet 2 were not forwarded.
     */
    public boolean userVisible = false;

    /**
     * Container for mode 3, the grid video list.
     */
    @BindView(R.id.grid_frame)
    FrameLayout fl_grid_video;

    /**
     * Shared container for modes 1, 4 and 5 and for the web page of modes 6 to 8.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fl_novel;

    /**
     * Container for mode 2, the video stream.
     */
    @BindView(R.id.fl_container)
    FrameLayout fl_video;

    /**
     * Page number sent with the column request; nothing in this class changes it.
     */
    public int pageIndex = 1;

    /**
     * Sort value sent unchanged with the column request.
     */
    public String sortType = "0";
    /**
     * Local display mode from 1 to 8, set by showContent. It starts at 1, so before the first load
     * the lifecycle hooks, which act only on 2, 4 or 5, forward nothing to the video helper.
     */
    public int contentType = 1;
    /**
     * Web page address for modes 6 to 8. It comes from the column response ext or, on the argument
     * path, from the cloud index link request.
     */
    public String link;
    public String title;
    /**
     * Static, so shared by every instance. Only the web page branch of the most recent
     * switchContent call sets it true, and each switchContent call clears it first.
     */
    public static boolean webShowing;
    /**
     * Web fragment created in modes 6 to 8. It stays null in every other mode.
     */
    public Fragment contentFragment;

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public int getTopOffset() {
        return 0;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public View getHeaderView() {
        return null;
    }


    @Override
    public void registerAndLoad() {
        // register event
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // 请求接口拿参数
        loadData();
    }

    @Override
    public void onEmptyRetry() {

    }

    /**
     * Shows the failure view. Code -1 marks a local failure, such as an empty cloud link, and gets
     * a fixed message; any other code goes to the loading view's code-based failure display.
     * Tapping the view runs loadData again from the start.
     */
    public final void showError(int errorCode) {
        if (errorCode == -1) {
            loadingView.showFailedMessage(false, "出错啦~");
        } else {
            loadingView.showFailed(false, errorCode);
        }
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    public final void loadData() {
        // Takes the argument path only when a target_id was passed. newInstance never puts one, so
        // fragments built by it request column data from the server.
        if (getArguments().containsKey("target_id")) {
            // a main tab (BottomNovelOrVideoFragment): the base settings give the pair; a cloud
            // game's page link (a target other than 1 to 3) is loaded as CloudGameActivity loads it
            final int targetId = getArguments().getInt("target_id");
            final int contentType = getArguments().getInt("content_type");
            // Targets 1 to 3 need no link, and a logged-out user gets the login prompt from
            // switchContent instead of a page. In both cases no request is made and no spinner is
            // shown.
            if ((targetId >= 1 && targetId <= 3) || !UserManager.getInstance().isLogin()) {
                showContent(targetId, contentType);
                return;
            }
            loadingView.showLoading(false);
            // Fetches the cloud index link and sets the link field before showContent, so the
            // cloud branch of switchContent sees it. title is not set on this path. Failures show
            // the retry view in place of content.
            ApiClient.getInstance().create(CloudContentApi.class).getThunderGameIndexLink(0, 0).enqueue(new HttpCallback<BaseEntity<CloudDataEntity.DataEntity>>() {
                @Override
                public void onSuc(BaseEntity<CloudDataEntity.DataEntity> entity) {
                    link = entity.getData().getLink();
                    showContent(targetId, contentType);
                }

                @Override
                public void onFail(Call<BaseEntity<CloudDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                    showError(errorCode);
                }

                @Override
                public void onOtherRet(BaseEntity<CloudDataEntity.DataEntity> entity, int errorCode) {
                    showError(errorCode);
                }

                @Override
                public void onAfter() {
                }
            });
            return;
        }
        // Column path: the saved select name (empty if none) and the getBuvid value are sent with
        // tab, channel, page and sort. The response ext holds the target pair, link and title.
        loadingView.showLoading(false);
        String selectName = AppPreferences.getInstance().getString("select_name","");
        String buvid = ValueUtils.Companion.getBuvid();
        ApiClient.getInstance().create(ColumnService.class).getColumnData(tabId, channelId, pageIndex, sortType,selectName,buvid).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // Any exception here, such as from a null data or ext, is printed and swallowed.
                // If it happens before showContent, no content is shown.
                try {
                    int targetId = entity.getData().getExt().getTarget_id();
                    int contentType = entity.getData().getExt().getContent_type();
                    link = entity.getData().getExt().getLink();
                    title = entity.getData().getExt().getTitle();

                    showContent(targetId, contentType);
                    // handleModuleData runs after showContent, so the content frame is already
                    // chosen if module handling throws.
                    handleModuleData(entity.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                showError(errorCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int errorCode) {
                showError(errorCode);
            }

            @Override
            public void onAfter() {
                // finishRefresh is called only on the column path; the cloud link request above
                // leaves onAfter empty.
                finishRefresh();
            }

        });
    }

    /**
     * Shows the content of a cloud provider (target_id) and content type, whether the server's
     * column data or a main tab's arguments gave them.
     */
    public final void showContent(int targetId, int contentType) {
        // Maps the pair to one local mode: target 1 gives 1; target 2 gives 2
        // for content_type 1, else 3; target 3 gives 4 or 5; any other target gives 6,
        // 7 or 8 for content_type 1, 2 or anything else. For example, target 3 with
        // content_type 2 gives 5.
        if(targetId == 1){
            TopNovelOrVideoFragment.this.contentType = 1;
        }else if(targetId == 2){
            if(contentType == 1){
                TopNovelOrVideoFragment.this.contentType = 2;
            }else {
                TopNovelOrVideoFragment.this.contentType = 3;
            }
        }else if(targetId == 3){
            if(contentType == 1){
                TopNovelOrVideoFragment.this.contentType = 4;
            }else {
                TopNovelOrVideoFragment.this.contentType = 5;
            }
        }else {
            if(contentType == 1){
                TopNovelOrVideoFragment.this.contentType = 6;
            }else if(contentType == 2){
                TopNovelOrVideoFragment.this.contentType = 7;
            }else {
                TopNovelOrVideoFragment.this.contentType = 8;
            }
        }
        // Appending must come before switchContent, which creates players under tabTag. Each mode
        // then gets its own key in the video helper.
        tabTag += TopNovelOrVideoFragment.this.contentType;
        // The spinner is dismissed before switching; grid mode shows it again while its list
        // loads.
        loadingView.dismissLoadingView();
        switchContent();
    }

    public Fragment getWebFragment() {
        // The null check adds nothing: the method returns contentFragment either way. It is null
        // unless a cloud mode page has been shown.
        if (contentFragment != null) {
            return contentFragment;
        }
        return null;
    }

    /**
     * switchContent calls this first, so only one of the three containers is visible at a time.
     */
    public final void hideAllFrames() {
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }

    public final void switchContent() {
        // Cleared first, so it ends true only if this call reaches the web page branch.
        webShowing = false;
        hideAllFrames();
        switch (contentType) {
            case 1:
                //小说列表
                NovelActivity.showDisclaimer(context);
                fl_novel.setVisibility(View.VISIBLE);
                showNovelList();
                break;
            case 2:
                //视频流
                fl_video.setVisibility(View.VISIBLE);
                showVideoPlayer();
                break;
            case 3:
                //视频宫格列表
                fl_grid_video.setVisibility(View.VISIBLE);
                showGridVideoFragment();
                break;
            case 4:
                fl_novel.setVisibility(View.VISIBLE);
                showTabFragment();
                break;
            case 5:
                fl_novel.setVisibility(View.VISIBLE);
                showPlainFragment();
                break;
            case 6:
            case 7:
            case 8:
                //云游戏
                if (UserManager.getInstance().isLogin()){
                    if (TextUtils.isEmpty(link)){
                        showError(-1);
                    }else {
                        webShowing = true;
                        fl_novel.setVisibility(View.VISIBLE);
                        // Reads tab_id from the arguments; a missing key reads as 0 from the
                        // Bundle.
                        contentFragment = SystemWebViewFragment.newInstance(link,title, getArguments().getInt("tab_id"), false, false);
                        ((SystemWebViewFragment) contentFragment).setEmbedded(true);
                        // commitAllowingStateLoss lets this run from a network callback after the
                        // activity state is saved, where commit would throw; the transaction may
                        // then be lost on restore.
                        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, contentFragment).commitAllowingStateLoss();
                        CloudGameActivity.showDisclaimer(context);
                    }
                }else {
                    loadingView.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                    loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigationUtil.startLogin(context);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void refreshVideoPlayer() {
        // Refresh is sent only in mode 2, where a stream player keyed by tabTag exists.
        if (contentType == 2) {
            VideoHelper.getInstance().invokeMethod(VideoMethodType.MethodType_Refresh, tabTag, false);
        }
    }

    public final void showVideoPlayer() {
        // The stream fragment is created under tabTag. Every listener callback below is empty, so
        // no stream events are handled here.
        Fragment videoFragment = VideoHelper.getInstance().getVideoStreamFragment(tabTag, true, true, new VideoListener() {

            @Override
            public void onPageChange(int festivalId) {

            }

            @Override
            public void onReportResult(boolean activityFinish) {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onRequestStart(Map<String, Object> eventParams) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> list) {

            }

            @Override
            public void onListDataChange(Map<String, Object> eventParams) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> eventParams) {

            }

            @Override
            public void onPageShow(Map<String, Object> eventParams) {

            }

            @Override
            public void onVideoOver(Map<String, Object> eventParams) {

            }

            @Override
            public void onClickComment(Map<String, Object> eventParams) {

            }

            @Override
            public void onRequestFail(int errCode, String msg, @Nullable Map<String, Object> eventParams) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> eventParams) {

            }

            @Override
            public void onVideoScroll(boolean scrollVideo, Map<String, Object> eventParams) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> eventParams) {

            }

            @Override
            public void onPageSelected(int position, Map<String, Object> eventParams) {

            }

            @Override
            public void onClickLike(boolean isHidden, Map<String, Object> eventParams) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> eventParams) {

            }

            @Override
            public void onVideoPause(Map<String, Object> eventParams) {

            }

            @Override
            public void onClickShare(@Nullable Map<String, Object> userInfo) {

            }

            @Override
            public void onVideoPlay(Map<String, Object> eventParams) {

            }
        });
        // Applies the stored visibility before the fragment is attached. Earlier
        // setUserVisibleHint calls were not forwarded while the mode was not 2.
        VideoHelper.getInstance().invokeMethod(VideoMethodType.MethodType_UserVisibleHint, tabTag, userVisible);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, videoFragment).commitAllowingStateLoss();
    }

    public final void showGridVideoFragment() {
        // The spinner stays until the grid's first request answers. A non-empty list dismisses it,
        // an empty or null list shows the empty view, and a failure shows the failed view with its
        // code.
        loadingView.showLoading(false);
        Fragment gridFragment = VideoHelper.getInstance().getGridVideoFragment(tabTag, new VideoListener() {
            @Override
            public void onPageChange(int festivalId) {

            }

            @Override
            public void onReportResult(boolean activityFinish) {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onRequestStart(Map<String, Object> eventParams) {
                LogUtil.log("===", eventParams.toString());
            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> videoData) {
                // The isShowing check means later requests do not replace an already shown grid
                // with the empty view.
                if (loadingView != null && loadingView.isShowing()) {
                    if (videoData != null && videoData.size() > 0) {
                        loadingView.dismissLoadingView();
                    } else {
                        loadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void onListDataChange(Map<String, Object> eventParams) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> eventParams) {

            }

            @Override
            public void onPageShow(Map<String, Object> eventParams) {

            }

            @Override
            public void onVideoOver(Map<String, Object> eventParams) {

            }

            @Override
            public void onClickComment(Map<String, Object> eventParams) {

            }

            @Override
            public void onRequestFail(int errCode, String msg, @Nullable Map<String, Object> eventParams) {
                loadingView.showFailed(false, errCode);
            }

            @Override
            public void onClickAvatar(Map<String, Object> eventParams) {

            }

            @Override
            public void onVideoScroll(boolean scrollVideo, Map<String, Object> eventParams) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> eventParams) {

            }

            @Override
            public void onPageSelected(int position, Map<String, Object> eventParams) {

            }

            @Override
            public void onClickLike(boolean isHidden, Map<String, Object> eventParams) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> eventParams) {

            }

            @Override
            public void onVideoPause(Map<String, Object> eventParams) {

            }

            @Override
            public void onClickShare(@Nullable Map<String, Object> userInfo) {

            }

            @Override
            public void onVideoPlay(Map<String, Object> eventParams) {

            }
        });
        getChildFragmentManager().beginTransaction().replace(R.id.grid_frame, gridFragment).commitAllowingStateLoss();
    }

    public final void showNovelList() {
        // Mode 1 takes its fragment from the novel helper without a key, unlike the video modes.
        Fragment novelFragment = NovelFragmentHelper.getInstance().getNovelFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, novelFragment).commitAllowingStateLoss();
    }

    public final void showTabFragment() {
        // Mode 4 gets its fragment from the video helper under tabTag, and onDestroy releases that
        // tag.
        Fragment novelFragment = VideoHelper.getInstance().getTabFragment(tabTag);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, novelFragment).commitAllowingStateLoss();
    }

    public final void showPlainFragment() {
        // Mode 5 works the same way as mode 4 and is released the same way.
        Fragment plainFragment = VideoHelper.getInstance().getPlainFragment(tabTag);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, plainFragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // After unregistering from the bus, helper state is freed by mode. Mode 2 sends destroy to
        // the stream player, and modes 4 and 5 release the tag. Mode 3's grid, also created under
        // tabTag, gets no call here.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (contentType == 2) {
            VideoHelper.getInstance().invokeMethod(VideoMethodType.MethodType_Destroy, tabTag, false);
        } else if (contentType == 4 || contentType == 5) {
            VideoHelper.getInstance().release(tabTag);
        }
    }

    @Override
    public void onLazyInit() {

    }

    /**
     * Login and logout reload only the cloud modes, whose content depends on login state in both
     * loadData and switchContent. The bus subscription comes from registerAndLoad.
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        if(contentType == 6 || contentType == 7 || contentType == 8){
            loadData();
        }
    }

    /**
     * Same rule as the login handler: the cloud modes reload, and the logged-out branch then shows
     * the login prompt.
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        if(contentType == 6 || contentType == 7 || contentType == 8){
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden changes are forwarded only in mode 2, to the stream player under tabTag.
        if (contentType == 2) {
            VideoHelper.getInstance().invokeMethod(VideoMethodType.MethodType_HiddenChanged, tabTag, hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume reach the stream player only in mode 2, and only after super has run.
        if (contentType == 2) {
            VideoHelper.getInstance().invokeMethod(VideoMethodType.MethodType_Pause, tabTag, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentType == 2) {
            VideoHelper.getInstance().invokeMethod(VideoMethodType.MethodType_Resume, tabTag, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is stored before the mode check, so showVideoPlayer can apply it later even if
        // the mode is not 2 yet.
        this.userVisible = isVisibleToUser;
        if (contentType == 2) {
            VideoHelper.getInstance().invokeMethod(VideoMethodType.MethodType_UserVisibleHint, tabTag, isVisibleToUser);
        }
    }

    /**
     * Packs tab, channel, channel flag and channel auth into the arguments. There is no target_id
     * or content_type, so loadData takes the column path.
     */
    public static TopNovelOrVideoFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        TopNovelOrVideoFragment fragment = new TopNovelOrVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }

}

/*
 * Shows the detail screen of one image post as a fragment. It fetches the post and its first reply
 * page, feeds them into a multi-type RecyclerView adapter, and drives the bottom bar of comment,
 * like and share buttons with their count badges. Data arrives through the newInstance arguments,
 * loadData, loadMoreReplies or app bus events. Each full load resets the adapter, and bindDetail
 * then pulls paiDetail out of the first feed item; the like, share, reply and red-packet code all
 * read that field afterwards. Paging state (pageNum, cursors, hasMore, isLoadingMore) is shared by
 * the scroll listener, updateFooter and loadMoreReplies, and the bus subscription lives from init
 * to onDestroy.
 */
package com.pelmevex.app173583.fragment.pai;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.MyDraftActivity;
import com.pelmevex.app173583.activity.Pai.AddressPicker;
import com.pelmevex.app173583.activity.Pai.adapter.PaiNewDetailAdapter;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.wedgit.PostAwardTip;
import com.pelmevex.app173583.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app173583.wedgit.postview.NewSharePosterView;
import com.qianfan.module.adapter.a_123.PaiReplyAdapter;
import com.qianfan.module.adapter.a_501.InfoFlowGdtAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiDeleteReplyEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshPaiPostActivityEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.packet.PackageConfigEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiRedPackageEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.AdViewUtil;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.PaiActionUtil;
import com.qianfanyun.base.util.PermissionUtil;
import com.qianfanyun.base.util.ScreenUtil;
import com.qianfanyun.base.util.ShareStatistics;
import com.qianfanyun.base.util.ThemeUtil;
import com.qianfanyun.base.util.UserSessionStore;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.ShareHelper;
import com.qianfanyun.base.wedgit.UserLevelLayout;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.pai.PaiReplyView;
import com.qianfanyun.base.wedgit.share.SimpleShareListener;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import account.UserManager;

import dialog.ProgressDialogFactory;
import dialog.ShareDialog;

import screenshot.ScreenshotHelper;

import callback.HttpCallback;

import java.util.List;

import favorite.FavoriteManager;

import api.MakeFriendsApi;
import api.PaiApi;
import api.ShareConfigApi;

import router.LoginRouter;
import router.RouteHelper;

import network.ApiClient;

import event.LikeEvent;
import event.RedPacketEvent;

import callback.MapAddressCallback;

import config.UserConfig;

import retrofit2.Call;

import upload.PaiRefreshEvent;
import upload.PublishFailEvent;
import upload.PublishSuccessEvent;

/**
 * Most state sits in public mutable fields that the async callbacks and bus handlers below update
 * in place, so the order in which those handlers run decides what the screen shows.
 */
public class PaiDetailImageFragment extends BaseFragment {
    /**
     * Hosts the adapter's sub-adapters through a VirtualLayoutManager. The scroll listener
     * registered in initListeners watches this list and triggers reply paging when the last item
     * is visible at rest.
     */
    @BindView(R.id.recyclerView)
    RecyclerView rv_content;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_old)
    Toolbar toolbar_old;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_share_old)
    RelativeLayout rlShareOld;
    @BindView(R.id.rl_pai_detail_like)
    RelativeLayout rlPaiDetailLike;
    @BindView(R.id.pai_share)
    RelativeLayout relativeShare;
    @BindView(R.id.pai_zan_num)
    TextView paiZanNum;
    @BindView(R.id.pai_share_num)
    TextView pai_share_num;
    @BindView(R.id.tv_publish_status)
    TextView tv_publish_status;
    /**
     * Inflated only by showPublishStatus while an upload is in progress. Its ll_transparent child
     * then gets a click listener that reports either publish progress or failure.
     */
    @BindView(R.id.vb_transparent)
    ViewStub vb_transparent;
    public FrameLayout transparentLayout;
    public ValueAnimator publishAnimator;
    /**
     * Prefix of the animated publish label. showPublishStatus appends one of loadingDots, chosen
     * by the animator value modulo 3.
     */
    public String publishingText = "发布中";
    public String[] loadingDots = new String[]{".", "..", "..."};
    /**
     * Reply to focus on. It is sent with every getDetail request, and a non-zero value keeps
     * scrollToComment on and sets footer 1109. Message 17, reloadData and PaiRefreshEvent reset it
     * to 0.
     */
    public int replyId = 0;
    /**
     * Reply page index. It is reset to 1 on pull-to-refresh and on refresh events, and the scroll
     * listener increments it just before loadMoreReplies sends it.
     */
    public int pageNum = 1;
    /**
     * Paging cursor that the server returns with each detail or reply page; it is sent back with
     * the next reply request.
     */
    public String cursors = "0";
    public ModuleDataEntity.DataEntity dataEntity;
    /**
     * True only when the latest page held 10 or more items, as set by updateFooter. The scroll
     * listener loads more only while it is true.
     */
    public boolean hasMore;
    /**
     * Starts as a fresh entity. bindDetail replaces it only when the post has a non-null red
     * package, so a post without one keeps the earlier value.
     */
    public PaiRedPackageEntity redPacket = new PaiRedPackageEntity();
    /**
     * Set at the start of init. onDestroy and reportContentDetail subtract it from the current
     * time to get the stay duration.
     */
    public long startTime;
    /**
     * Parsed from the first feed item by bindDetail, then read by the like, share, reply, counter
     * and red-packet code.
     */
    public PaiNewDetailEntity paiDetail;
    public VirtualLayoutManager layoutManager;
    /**
     * When true, scrollToReply jumps to the last adapter item. init sets it from replyId != 0, and
     * it is cleared after one jump only when replyId is 0.
     */
    public boolean scrollToComment = false;
    public PaiNewDetailAdapter adapter;
    /**
     * 发布失败
     */
    public boolean publishFailed;
    public boolean fromHotFragment = false; // 数据源是否来自热门fragment
    public boolean shareTipShown = false; // 是否已经显示红包提示
    /**
     * Post id. It is parsed from the ID argument (an empty value gives 0) and later overwritten by
     * bindDetail with the id of the loaded post; the event handlers compare against it.
     */
    public int paiId;
    public Activity activity;
    public ProgressDialog progressDialog;
    /**
     * List position of the post in the screen that opened this one. It is sent back in LikeEvent
     * together with fromHotFragment.
     */
    public int position = -1;
    public boolean showUpload;
    public ShareEntity shareEntity;
    public ShareDialog shareDialog;
    /**
     * True only when the toComment argument is exactly "1". scrollToReply then scrolls to the
     * reply sub-adapter on every call.
     */
    public boolean toComment;
    public String pageTitle = "详情";
    public PaiReplyView replyView;
    public ShareHelper shareHelper;
    /**
     * Prevents overlapping loadMoreReplies calls. The scroll listener sets it before the request,
     * and the request's onAfter clears it.
     */
    public boolean isLoadingMore = false;
    /**
     * Main-looper handler that turns message codes into actions: 1 reloads, 17 clears replyId and
     * reloads, 0x804 opens the reply composer. The footer click listener and onCommentClick post
     * to it, and showRedPacket also uses it to hide the tip after a delay.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadData();
                    break;
                case 17:
                    // replyId is cleared first, so the request carries 0 instead of the reply id
                    // the screen was opened with.
                    replyId = 0;
                    loadData();
                    break;
                case 0x804:
                    showReplyView();
                    break;
            }
        }
    };

    public boolean shareEnabled = false;//分享开关 ，默认关闭
    public ScreenshotHelper screenshotHelper;//截图助手
    /**
     * Keeps the screenshot listener from being started or stopped twice.
     */
    public boolean isScreenshotting = false;

    /**
     * @param fromHotFragment 数据源是否来自热门fragment
     * @param toComment 为 "1" 时打开详情后滑动到评论区
     */
    public static PaiDetailImageFragment newInstance(ModuleDataEntity.DataEntity dataEntity, String id, int replyId, int position, boolean fromHotFragment, boolean showUpload, String pagettitle,String toComment) {
        // Every value goes into the argument bundle under the keys that init reads back.
        // dataEntity is stored as Serializable so init can render the post from it without a
        // request.
        PaiDetailImageFragment fragment = new PaiDetailImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INIT_DATA", dataEntity);
        bundle.putString("ID", id);
        bundle.putInt("REPLY_ID", replyId);
        bundle.putInt("position", position);
        bundle.putBoolean("source_from_hot_fragment", fromHotFragment);
        bundle.putBoolean("SHOW_UPLOAD", showUpload);
        bundle.putString("pagettitle", pagettitle);
        bundle.putString("toComment", toComment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_detail_image;
    }

    /**
     * Routes the bound toolbar and bottom-bar views. Share clicks are throttled by
     * ClickUtil.isFastClick and hide the keyboard first. Only the pai_share button honours the
     * configured share style, where 1 selects ShareHelper; the two toolbar share buttons always
     * open the dialog.
     */
    @OnClick({R.id.btn_finish, R.id.btn_finish_old, R.id.ll_write_comment, R.id.rl_pai_detail_like, R.id.pai_share,
            R.id.pai_comment, R.id.rl_share, R.id.rl_share_old})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                hideKeyboard();
                activity.onBackPressed();
                break;
            case R.id.btn_finish_old:
                hideKeyboard();
                activity.onBackPressed();
                break;
            case R.id.ll_write_comment:
                showReplyView();
                break;
            case R.id.pai_comment:
                onCommentClick();
                break;
            case R.id.pai_share:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                hideKeyboard();
                if (UserConfig.getInstance().getShareStyle() == 1) {
                    shareWithHelper();
                } else {
                    onShareClick();
                }
                break;
            case R.id.rl_pai_detail_like:
                onLikeClick();
                break;
            case R.id.rl_share:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                hideKeyboard();
                onShareClick();
                break;
            case R.id.rl_share_old:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                hideKeyboard();
                onShareClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        // The timestamp is taken first so that the stay time measured in onDestroy and
        // reportContentDetail covers the whole visit.
        startTime = System.currentTimeMillis();
        activity = (Activity) mContext;
        // The isRegistered check keeps a repeated init from registering the same subscriber twice.
        // onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // The status-bar spacer is sized to the real status bar height, which pushes the toolbars
        // below the system bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight(activity));
        v_status_bar.setLayoutParams(lp);
        // Tapping the title calls scrollToTop, which only scrolls on a double click.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop();
            }
        });
        if (ThemeUtil.isDarkMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        // With arguments, init renders only from INIT_DATA and sends no detail request. Without
        // arguments, it requests the detail from the server straight away.
        if (getArguments() != null) {
            dataEntity = (ModuleDataEntity.DataEntity) getArguments().getSerializable("INIT_DATA");
            String id = getArguments().getString("ID");
            replyId = getArguments().getInt("REPLY_ID");
            position = getArguments().getInt("position");
            fromHotFragment = getArguments().getBoolean("source_from_hot_fragment");
            showUpload = getArguments().getBoolean("SHOW_UPLOAD");
            pageTitle = getArguments().getString("pagettitle");
            String isopeningcomment = getArguments().getString("toComment","0");
            toComment = "1".equals(isopeningcomment);
            // A missing or empty ID gives 0; bindDetail later replaces it with the id of the
            // loaded post.
            paiId = StringUtil.isEmpty(id) ? 0 : Integer.valueOf(id);
            if (replyId != 0) {
                scrollToComment = true;
            } else {
                scrollToComment = false;
            }
            // Starts the publishing label and its overlay when the caller flagged an upload in
            // progress.
            showPublishStatus(showUpload);
        } else {
            loadData();
        }
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar_old.setContentInsetsAbsolute(0, 0);
        // The share button stays invisible until a load reports the post status; loadData and
        // bindDetail then show or hide it.
        rlShare.setVisibility(View.INVISIBLE);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new VirtualLayoutManager(mContext);
        rv_content.setLayoutManager(layoutManager);
        // A zero change duration makes in-place item updates, such as refreshLikeView, redraw
        // without the default crossfade.
        if (rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0);
        }

        // The divider decoration reads the same sub-adapter list as the adapter, so it has to be
        // built from this adapter instance.
        adapter = new PaiNewDetailAdapter(mContext, getChildFragmentManager(), rv_content.getRecycledViewPool(), layoutManager);
        rv_content.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv_content.setAdapter(adapter);
        adapter.setFootEmptyText("没有更多回复");
        // Follows the same render order as loadData's success path: reset the adapter, bind
        // paiDetail, then update the counters. setLikeNum, refreshLikeNum and setReplyNum read
        // paiDetail, so bindDetail must run before them.
        if (dataEntity != null) {
            cursors = dataEntity.getCursors();
            adapter.cleanData();
            adapter.addData(dataEntity);
            bindDetail(dataEntity);
            int replyNum = 0;
            if (dataEntity.getExt() != null) {
                replyNum = dataEntity.getExt().getReply_num();
            }
            updateFooter(dataEntity.getFoot(), replyNum);
            showRedPacket(redPacket);
            setLikeNum(paiDetail.getLike_num());
            refreshLikeNum();
            scrollToReply();
            setReplyNum(paiDetail.getReply_num());
        }
        setToolbarTitle(tvTitle, pageTitle);

        initListeners();

        // Entry browse report, sent with flag "0" and a stay time of 0. onDestroy sends the
        // matching report with flag "1" and the elapsed seconds.
        FavoriteManager.getInstance().reportBrowse(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(paiId), paiDetail != null ? paiDetail.getContent() : "","",
                "0",""+ JumpHelper.getSourceType(),0,"6","","","");
        setBottomButtonWidth();
    }

    /**
     * Gives the like, comment and share cells one shared width of screen width / 7.22, truncated.
     * On a 1080-pixel-wide screen that is 1080 / 7.22 = 149.58, so each cell is 149 px.
     */
    public final void setBottomButtonWidth() {
        int width = (int) (DensityUtil.getScreenWidth(getActivity()) / 7.22f);
        ViewGroup.LayoutParams lp_like = rlPaiDetailLike.getLayoutParams();
        lp_like.width = width;
        rlPaiDetailLike.setLayoutParams(lp_like);
        ViewGroup.LayoutParams lp_pain2 = paiComment.getLayoutParams();
        lp_pain2.width = width;
        paiComment.setLayoutParams(lp_pain2);
        ViewGroup.LayoutParams lp_share = relativeShare.getLayoutParams();
        lp_share.width = width;
        relativeShare.setLayoutParams(lp_share);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stay time is counted in whole seconds and truncated, so 65,400 ms elapsed gives 65.
        int stayTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
        FavoriteManager.getInstance().reportBrowse(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(paiId), pageTitle,"",
                "1",""+ JumpHelper.getSourceType(),stayTime,"6",""+System.currentTimeMillis()/1000,"","");
        // Removes any ad view nested two levels inside item 0: the item's first child, then that
        // child's first child. Nothing happens if item 0 is not laid out or the nesting is
        // shallower.
        if (layoutManager != null) {
            View view =   layoutManager.findViewByPosition(0);
            if (view != null&&view instanceof ViewGroup){
                ViewGroup viewGroup = (ViewGroup) view ;
                if (viewGroup.getChildCount()>0){
                    View view1 = viewGroup.getChildAt(0);
                    if (view1 instanceof ViewGroup){
                        ViewGroup viewGroup1 = (ViewGroup)view1;
                        if ( viewGroup1.getChildCount()>0){
                            AdViewUtil.removeAdView(viewGroup1.getChildAt(0));
                        }
                    }
                }
            }
        }
        // Next, ad views held by sub-adapters are destroyed and the bus subscription ends, so no
        // more events reach this fragment. The looping publish animator is stopped, and the
        // content report is sent last.
        releaseAdViews(adapter);
        MyApplication.getBus().unregister(this);
        if (publishAnimator != null) {
            publishAnimator.cancel();
        }

        reportContentDetail();
    }

    /**
     * Walks the adapter's sub-adapters. For each ad info-flow sub-adapter whose ad entity holds a
     * view group that AdViewUtil says still contains an ad, it destroys that ad and clears the
     * stored group, so a later call skips it. A null adapter or a null sub-adapter list returns at
     * once.
     */
    public void releaseAdViews(PaiNewDetailAdapter mAdapter) {
        if (mAdapter == null) {
            return;
        }
        if (mAdapter.getAdapters() == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getAdapters().size(); i++) {
            if (mAdapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter) mAdapter.getAdapters().get(i);
                if (infoFlowGdtAdapter == null || infoFlowGdtAdapter.getAdEntity() == null || infoFlowGdtAdapter.getAdEntity().getViewGroup() == null) {
                    continue;
                }
                ViewGroup adView = infoFlowGdtAdapter.getAdEntity().getViewGroup();
                if (adView != null) {
                    if (AdViewUtil.hasAdView(adView)) {
                        AdViewUtil.destroyAdView(adView);
                        infoFlowGdtAdapter.getAdEntity().setViewGroup(null);
                    }
                }
            }
        }
    }

    /**
     * Wires up pull-to-refresh, scroll-based reply paging and footer taps. It registers on the
     * adapter, so it must run after init has created the adapter.
     */
    public final void initListeners() {
        //下拉刷新
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh first releases the ads held by the old items and restarts reply
                // paging at page 1, then reloads the whole detail.
                releaseAdViews(adapter);
                pageNum = 1;
                loadData();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll, so the idle check below sees the final visible position.
            int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //加载判断
                    if ((lastVisiblePosition + 1 == adapter.getItemCount()) && hasMore && !isLoadingMore && adapter.getFooterState() != 1110) {
                        isLoadingMore = true;
                        pageNum++;
                        loadMoreReplies();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //记录最后一个可见条目的位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            }
        });
        // A footer tap in state 1108 opens the reply composer, and one in state 1109 reloads with
        // replyId cleared. Both go through the handler; taps in other states do nothing.
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                switch (footerState) {
                    case 1108:
                        handler.sendEmptyMessage(0x804);
                        break;
                    case 1109:
                        handler.sendEmptyMessage(17);
                        break;
                }
            }
        });
    }

    public void onEvent(RewardSuccessEvent event) {
        // After a reward, a logged-in user gets a full reload with ads released and paging reset.
        // When no user is logged in, the event is ignored.
        if (UserManager.getInstance().isLogin()) {
            if (event != null) {
                releaseAdViews(adapter);
                pageNum = 1;
                loadData();
            }
        }
    }

    public void onEvent(QfH5_RefreshPaiPostActivityEvent event) {
        // A web page asking this post to refresh is handled exactly like a reward success.
        if (UserManager.getInstance().isLogin()) {
            if (event != null) {
                releaseAdViews(adapter);
                pageNum = 1;
                loadData();
            }
        }
    }

    public void onEvent(PublishFailEvent event) {
        LogUtil.d("发布失败");
        // publishFailed is set before the views change, so the overlay's click handler starts
        // offering the drafts dialog. Stopping the animator and hiding the label run on the main
        // thread through runOnUiThread, and only when the animator exists and the fragment is
        // attached. The overlay itself stays visible.
        publishFailed = true;
        if (publishAnimator != null) {
            if(getActivity()!=null){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        publishAnimator.cancel();
                        tv_publish_status.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    public void onEvent(PaiRefreshEvent event) {
        // Replaces the adapter content with the event's data, rebinds paiDetail and drops the
        // reply focus. The footer and counter badges are left as they were.
        adapter.cleanData();
        adapter.addData(event.getData());
        bindDetail(event.getData());
        replyId = 0;
    }

    public void onEvent(PaiDeleteReplyEvent event) {
        // Subtracts the deleted reply and its nested replies from the count. With 12 replies and a
        // deleted reply whose reply_num is "3", the count becomes 12 − 3 − 1 = 8. The reply is
        // removed from the sub-adapter the event names, and an empty reply list switches the
        // footer to 1108.
        paiDetail.setReply_num(paiDetail.getReply_num() - Integer.valueOf(event.getpaiReplyEntity().getReply_num()) - 1);
        setReplyNum(paiDetail.getReply_num());
        adapter.removeReply(event.getDeleteAdapter(), event.getpaiReplyEntity().getId());
        if (adapter.getReplyList().size() == 0) {
            adapter.setFooterState(1108);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    public final void shareWithHelper() {
        // ShareHelper is built once and then reused, so the first call fixes its url type: 1 for a
        // retweet whose post_type is 2, otherwise 2.
        if (shareHelper == null) {
            int urlType = 2;
            if (paiDetail.getRetweet() != null && paiDetail.getRetweet().getPost_type() == 2) {
                urlType = 1;
            }
            shareHelper = new ShareHelper(mContext, urlType);

        }
        // Nothing is shared when the post has no share block.
        if (paiDetail.getShare() != null) {
            String shareId = paiDetail.getId() + "";

            // When the share title is empty, the title falls back to "来自<author>的<configured post
            // name>". The content prefers the adapter's share text over the post content.
            String shareTitle = !TextUtils.isEmpty(paiDetail.getShare().getTitle()) ? paiDetail.getShare().getTitle() : "来自" +
                    paiDetail.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(mContext);
            String shareContent = !StringUtil.isEmpty(adapter.getShareContent()) ? adapter.getShareContent() :
                    paiDetail.getContent();
            String shareUrl = paiDetail.getShare().getUrl();
            String shareImg = paiDetail.getShare().getImage();
            // In this class redPacket is only ever assigned non-null values: it starts as a fresh
            // entity, and bindDetail checks for null before replacing it.
            shareEntity = new ShareEntity(shareId, shareTitle, shareUrl, shareContent, shareImg, 1, redPacket.getId(), redPacket.getStatus(), 1, paiDetail.getShare().getDirect());
            // 小程序的参数
            shareEntity.setWxParams(paiDetail.getShare().getWxMiniProgram());
            shareHelper.share(shareEntity, null, paiDetail, paiDetail.getRetweet());
        }
    }

    /**
     * 点击到评论区域
     */
    public final void onCommentClick() {
        // There are three paths. With no reply focus and scrollToComment set, it reloads and
        // leaves scrollToReply to jump to the last item. With no focus otherwise, it scrolls to
        // the first reply position with 50 dp left above. With a focused reply, message 17 clears
        // the focus and reloads.
        if (replyId <= 0) {
            if (scrollToComment) {
                loadData();
            } else {
                int index = adapter.getReplyPosition();
                layoutManager.scrollToPositionWithOffset(index, DensityUtil.dp2px(mContext, 50));
            }
        } else {
            handler.sendEmptyMessage(17);
        }
    }

    public final void onLikeClick() {
        // A logged-out user is sent to the login screen instead.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The button stays disabled while the animation plays. The optimistic toggle happens only
        // when the animation ends, and requestLike then confirms it with the server.
        rlPaiDetailLike.setEnabled(false);
        adapter.refreshLikeView(paiDetail);
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext,
                R.animator.btn_like_click);
        set.setTarget(imvLike);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rlPaiDetailLike.setEnabled(false);
                adapter.refreshLikeView(paiDetail);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    int zan_num;
                    // The count is read from the badge text rather than from paiDetail, so each
                    // tap builds on the number shown; empty text counts as 0.
                    if (StringUtil.isEmpty(paiZanNum.getText().toString())) {
                        zan_num = 0;
                    } else {
                        zan_num = Integer.parseInt(paiZanNum.getText().toString());
                    }
                    // isLike records the state before the toggle. Badge "5" with is_liked 1 gives
                    // is_liked 0, isLike 1 and badge 4. Badge "5" with is_liked 0 gives is_liked
                    // 1, isLike 0 and badge 6. Any other is_liked value leaves the state and count
                    // unchanged and sends isLike 0.
                    int isLike = 0;
                    if (paiDetail.getIs_liked() == 1) {
                        paiDetail.setIs_liked(0);
                        isLike = 1;
                        zan_num = zan_num - 1;
                    } else {
                        if (paiDetail.getIs_liked() == 0) {
                            paiDetail.setIs_liked(1);
                            zan_num = zan_num + 1;
                        }
                    }

                    // A zero or negative count hides the badge but still stores the number as its
                    // text, which the next tap or a rollback parses.
                    if (zan_num <= 0) {
                        paiZanNum.setVisibility(View.INVISIBLE);
                        paiZanNum.setText(String.valueOf(zan_num));
                    } else {
                        paiZanNum.setText(String.valueOf(zan_num));
                        paiZanNum.setVisibility(View.VISIBLE);
                        adjustNumPositions();
                    }
                    refreshLikeIcon();
                    adapter.refreshLikeView(paiDetail);
                    LogUtil.e("onAnimationEnd", "isLike: " + isLike + ",zan_num:" + zan_num);
                    requestLike(isLike);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        });
    }

    public final void onShareClick() {
        // Nothing happens when the post has no share block. The dialog is created only once: on
        // first use the package config is fetched, and later taps reuse the stored dialog.
        if (paiDetail.getShare() != null) {
            if (shareDialog != null) {
                showShareDialog();
            } else {
                ApiClient.getInstance().create(ShareConfigApi.class)
                        .getPackageConfig(0)
                        .enqueue(new HttpCallback<BaseEntity<PackageConfigEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<PackageConfigEntity> entity) {
                                PackageConfigEntity packageConfigEntity = entity.getData();
                                if (packageConfigEntity != null) {
                                    // shareEnabled is set only when the config has data, so a
                                    // response without data keeps the previous value.
                                    if (packageConfigEntity.share_status == 1) {
                                        shareEnabled = true;
                                    } else {
                                        shareEnabled = false;
                                    }
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable error, int code) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<PackageConfigEntity> entity, int code) {

                            }

                            // The dialog is built in onAfter rather than in onSuc, so the config
                            // result only gates one entry. That send-red-packet entry needs a
                            // login, authorship, the red-packet config flag, no active packet
                            // (null or status 0) and shareEnabled. The view-packet entry shows for
                            // any non-zero status.
                            @Override
                            public void onAfter() {
                                // Delete is offered to a logged-in user when either the user is
                                // the author and author deletion is enabled, or admin deletion is
                                // enabled, because && binds before ||. So a non-author sees it
                                // when admin delete is 1, while an author with both flags at 0
                                // does not.
                                shareDialog = new ShareDialog.Builder(mContext, 1)
                                        .setShowCollect(true)
                                        .setShowPoster(true)
                                        .setShareWordConfig(UserConfig.getInstance().getShareWordConfig())
                                        .setShowReport(UserConfig.getInstance().getReportEnable() != 0)
                                        .setShowDelete(UserManager.getInstance().isLogin() && (paiDetail.getAuthor().getUid() == UserManager.getInstance().getUid()
                                                && UserConfig.getInstance().getAuthorDeleteEnable() == 1 || UserConfig.getInstance().getAdminDeleteEnable() == 1))
                                        .setShowSendRedPacket(UserManager.getInstance().isLogin() && paiDetail.getAuthor().getUid() ==
                                                UserManager.getInstance().getUid() && UserConfig.getInstance().getRedPacketEnable() == 1 && (redPacket == null || redPacket.getStatus() == 0) && shareEnabled)
                                        .setShowRedPacket(redPacket != null && redPacket.getStatus() != 0)
                                        .build();
                                // The listener keeps paiDetail's collect state in step with the
                                // dialog. On delete it reports the removal through PaiActionUtil
                                // and leaves the screen, and the poster action opens the poster
                                // view.
                                shareDialog.setShareListener(new SimpleShareListener() {
                                    @Override
                                    public void onCollect(int isCollect) {
                                        super.onCollect(isCollect);
                                        paiDetail.setIs_collected(isCollect);
                                    }

                                    @Override
                                    public void onDelete() {
                                        super.onDelete();
                                        PaiActionUtil.onDeleted(paiDetail.getId());
                                        ((Activity) mContext).onBackPressed();
                                    }

                                    @Override
                                    public void onPoster() {
                                        super.onPoster();
                                        showSharePoster();
                                    }
                                });

                                showShareDialog();
                            }
                        });
            }
        }
    }

    public final void scrollToTop() {
        // Scrolls to the top only on the second of two quick taps, using the 1000 interval passed
        // to isDoubleClick.
        if (ClickUtil.isDoubleClick(1000)) {
            rv_content.smoothScrollToPosition(0);
        }
    }

    public final void loadData() {
        // Fetches the post with the current paiId and replyId. On success it rebuilds the whole
        // screen: cursor, footer (from the foot list and reply total), adapter contents,
        // paiDetail, red packet, like and reply badges, and share buttons. onAfter stops the
        // refresh spinner, dismisses the loading view and runs scrollToReply, so any jump happens
        // after the new items are in place.
        ApiClient.getInstance().create(PaiApi.class)
                .getDetail(paiId, replyId)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        if (entity.getData() != null) {
                            dataEntity = entity.getData();
                            if (dataEntity != null) {
                                cursors = dataEntity.getCursors();
                                List<ModuleItemEntity> foot = entity.getData().getFoot();
                                // A missing ext block counts as zero replies, so an empty or short
                                // foot list shows footer 1108 instead of 1105.
                                updateFooter(foot, dataEntity.getExt() != null ? dataEntity.getExt().getReply_num() : 0);
                                adapter.cleanData();
                                adapter.addData(dataEntity);
                                bindDetail(dataEntity);
                                showRedPacket(redPacket);
                                setLikeNum(paiDetail.getLike_num());
                                refreshLikeNum();
                                setReplyNum(paiDetail.getReply_num());
                                // Share buttons in both toolbars and in the bottom bar follow
                                // status 1. This runs after bindDetail and overrides its
                                // per-toolbar choice for rlShare and rlShareOld.
                                if (paiDetail.getStatus() == 1) {
                                    rlShare.setVisibility(View.VISIBLE);
                                    rlShareOld.setVisibility(View.VISIBLE);
                                    relativeShare.setVisibility(View.VISIBLE);
                                } else {
                                    rlShare.setVisibility(View.GONE);
                                    rlShareOld.setVisibility(View.GONE);
                                    relativeShare.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error,
                                       int code) {
                        // Hides share, stops the spinner and shows the failed view. Tapping that
                        // view reruns loadData with the same ids, and any exception while updating
                        // the views is logged and swallowed.
                        try {
                            rlShare.setVisibility(View.INVISIBLE);
                            swiperefreshlayout.setRefreshing(false);
                            mLoadingView.showFailed(code);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadData();
                                }
                            });
                        } catch (Exception error2) {
                            error2.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        swiperefreshlayout.setRefreshing(false);
                        mLoadingView.dismissLoading();
                        scrollToReply();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                        // Ret codes 1202 to 1205 show the empty view with the server's text. Any
                        // other non-success result just dismisses the loading view, and both cases
                        // keep share hidden.
                        if (entity.getRet() == 1202 || entity.getRet() == 1203 || entity.getRet() == 1204 || entity.getRet() == 1205) {
                            if (mLoadingView.isShowing()) {
                                mLoadingView.dismissLoading();
                            }
                            rlShare.setVisibility(View.INVISIBLE);
                            mLoadingView.showEmpty(true, entity.getText());
                        } else {
                            if (mLoadingView.isShowing()) {
                                mLoadingView.dismissLoading();
                            }
                            rlShare.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    public final void bindDetail(ModuleDataEntity.DataEntity dataEntity) {
        // Takes the first feed item as the post, converts it to PaiNewDetailEntity and sets up the
        // views around it. view_style 1 uses the new toolbar with the author bar and rlShare; any
        // other value uses the old toolbar with rlShareOld. An empty feed leaves paiDetail as it
        // was, and exceptions are logged.
        try {
            if (dataEntity.getFeed().size() > 0) {
                if (dataEntity.getFeed().get(0).getData() != null) {
                    paiDetail = BaseQfDelegateAdapter.getInfoFlowEntity(dataEntity.getFeed().get(0).getData(), PaiNewDetailEntity.class);
                    if (paiDetail.getView_style() == 1) {
                        toolbar.setVisibility(View.VISIBLE);
                        toolbar_old.setVisibility(View.GONE);
                        initTopUserBar(paiDetail.getAuthor());
                        if (paiDetail.getStatus() == 1) {
                            rlShare.setVisibility(View.VISIBLE);
                            relativeShare.setVisibility(View.VISIBLE);
                        } else {
                            rlShare.setVisibility(View.GONE);
                            relativeShare.setVisibility(View.GONE);
                        }
                    } else {
                        toolbar.setVisibility(View.GONE);
                        toolbar_old.setVisibility(View.VISIBLE);
                        if (paiDetail.getStatus() == 1) {
                            rlShareOld.setVisibility(View.VISIBLE);
                            relativeShare.setVisibility(View.VISIBLE);
                        } else {
                            rlShareOld.setVisibility(View.GONE);
                            relativeShare.setVisibility(View.GONE);
                        }
                    }
                    initAddress(paiDetail);
                    // A post without a red package keeps the previous redPacket value.
                    if (paiDetail.getRedpackage() != null) {
                        redPacket = paiDetail.getRedpackage();
                    }
                    // paiId is taken from the loaded post, so later requests and event matching
                    // use the server's id.
                    paiId = paiDetail.getId();
                    showRedPacket(redPacket);
                    // reply_ban 1 hides the comment button, disables the write box and shows the
                    // configured ban tip. Otherwise the hint comes from config, falling back to
                    // the built-in string when the config value is empty.
                    if (paiDetail.getReply_ban() == 1) {
                        paiComment.setVisibility(View.GONE);
                        ll_write_comment.setEnabled(false);
                        tv_tips.setText(UserConfig.getInstance().getReplyBanTip());
                    } else {
                        paiComment.setVisibility(View.VISIBLE);
                        ll_write_comment.setEnabled(true);
                        if(TextUtils.isEmpty(UserConfig.getInstance().getCommentHint())){
                            tv_tips.setText(mContext.getResources().getString(R.string.video_comment_hint));
                        }else{
                            tv_tips.setText(UserConfig.getInstance().getCommentHint());
                        }
                    }

                    if (!paiDetail.likeEnable()) {
                        rlPaiDetailLike.setVisibility(View.GONE);
                    } else {
                        rlPaiDetailLike.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception error) {
            error.printStackTrace();
        }

    }

    public final void loadMoreReplies() {
        // Requests page pageNum after cursors. A page with items updates cursors and is appended
        // to the adapter. A page under 10 items, an empty page or a non-success result sets footer
        // 1105. onAfter clears isLoadingMore so the scroll listener can fire again.
        ApiClient.getInstance().create(PaiApi.class)
                .getReplyList(String.valueOf(paiId), pageNum, cursors,0)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        if (entity.getData() != null) {
                            List<ModuleItemEntity> feed_list = entity.getData().getFeed();
                            if (feed_list != null && feed_list.size() > 0) {
                                if (feed_list.size() < 10) {
                                    adapter.setFooterState(1105);
                                }
                                // Passing −1 as the total keeps updateFooter out of its
                                // zero-replies branch: 7 items give hasMore false and footer 1105,
                                // while 10 items give hasMore true and footer 1104.
                                updateFooter(feed_list,-1);
                                cursors = entity.getData().getCursors();
                                ModuleDataEntity.DataEntity dataEntity = entity.getData();
                                adapter.addData(dataEntity);
                            } else {
                                adapter.setFooterState(1105);
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        adapter.setFooterState(1105);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error,
                                       int httpCode) {

                    }

                    @Override
                    public void onAfter() {
                        isLoadingMore = false;
                    }
                });
    }

    public void onEvent(ReplyInfoEvent event) {
        // Counts a reply posted elsewhere only when it targets this post, and ignores the event
        // while FaceAuthLimitUtil reports a limit. Otherwise the comment badge rises by one and a
        // share statistic of type 1 is reported.
        if (event.getSideId() == paiId) {
            if (FaceAuthLimitUtil.Companion.isLimited(1)) return;
            paiDetail.setReply_num(paiDetail.getReply_num() + 1);
            setReplyNum(paiDetail.getReply_num());
            ShareStatistics.Companion.report(mContext, 1);
        }
    }

    public void onEvent(GiftResultEvent event) {
        // Any successful gift reloads the detail with the loading view shown; the event is not
        // matched against this post's id.
        if (event.getIsSuccess() == 1) {
            reloadData();
        }
    }

    public void onEvent(RedPacketEvent event) {
        // Reloads only for red packets that target a post and whose target id equals paiId.
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI) {
            if (paiId == event.getTargetId()) {
                reloadData();
            }
        }
    }

    /**
     * 领取红包后，刷新数据
     *
     * @param event
     */
    public void onEvent(RedPacketReceiveEvent event) {
        // Same matching as RedPacketEvent, using the event's type and id fields.
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI) {
            if (paiId == event.getId()) {
                reloadData();
            }
        }
    }

    public void onEvent(PublishSuccessEvent event) {
        // Clears publishFailed and stops the publishing label on the main thread. It also hides
        // the overlay, so the overlay no longer intercepts taps.
        publishFailed = false;
        if (publishAnimator != null) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        publishAnimator.cancel();
                        tv_publish_status.setVisibility(View.GONE);
                    }
                });
            }
        }
        LogUtil.d("发布成功");
        if (transparentLayout != null) {
            transparentLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 显示加载并重新请求详情数据
     */
    public final void reloadData() {
        // replyId is cleared first, so the reload sends 0 and scrollToReply no longer sets footer
        // 1109.
        replyId = 0;
        mLoadingView.showLoading();
        loadData();
    }

    public final void hideKeyboard() {
        // Uses the toolbar's window token to close any soft keyboard open in this window.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    /**
     * 刷新 是否点赞 is_liked
     */
    public final void refreshLikeIcon() {
        try {
            // is_liked 0 shows the plain icon, and 1 shows the selected icon tinted with the
            // theme's main colour. Any other value leaves the icon unchanged, and errors are only
            // logged.
            if (paiDetail.getIs_liked() == 0) {
                imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
            } else if (paiDetail.getIs_liked() == 1) {
                imvLike.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * 刷新 赞 num like_num
     */
    public final void refreshLikeNum() {

        // A count of 0 hides the badge without changing its text. Any other count sets the text,
        // shows the badge and repositions all badges.
        refreshLikeIcon();
        if (paiDetail.getLike_num() == 0) {
            paiZanNum.setVisibility(View.INVISIBLE);
        } else {
            paiZanNum.setText(String.valueOf(paiDetail.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            adjustNumPositions();
        }
    }

    /**
     * 顶部栏的用户信息;
     *
     * @param userEntity 用户的信息
     */
    public final void initTopUserBar(CommonUserEntity userEntity) {
        // Views are looked up from the content view on every call, so rerunning this after a
        // follow updates the same views. Clicking the avatar opens the author's home page with the
        // uid passed as a string.
        LayerIconsAvatar imv_user_head = (LayerIconsAvatar) getContentView().findViewById(R.id.ca_avatar);
        imv_user_head.bindAvatar(userEntity.getAvatar(), userEntity.getBadges());
        imv_user_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳他人主页
                Intent intent = new Intent(mContext, RouteHelper.getRouteClass(QfRouterClass.PersonHomeActivity));
                intent.putExtra("uid", userEntity.getUid() + "");
                mContext.startActivity(intent);
            }
        });
        TextView tv_nickname = (TextView) getContentView().findViewById(R.id.tv_name);
        UserLevelLayout userLevel = (UserLevelLayout) getContentView().findViewById(R.id.user_level);
        tv_nickname.setText(userEntity.getUsername() + "");
        // Genders 0, 1 and 2 show the level tags when the author has any; null tags or any other
        // gender hide them.
        switch (userEntity.getGender()) {
            case 0:
            case 1:
            case 2:
                userLevel.setVisibility(View.VISIBLE);
                if (userEntity.getTags() != null) {
                    userLevel.bindTags(userEntity.getTags());
                } else {
                    userLevel.setVisibility(View.GONE);
                }
                break;
            default:
                userLevel.setVisibility(View.GONE);
                break;
        }

        //关注
        final RTextView tvFollow = (RTextView) getContentView().findViewById(R.id.tv_follow_user);

        // is_followed 0 shows a blue follow button and 1 an orange chat button; any other value
        // hides the button.
        if (userEntity.getIs_followed() == 0) {
            //显示关注
            tvFollow.setText("关注");
            tvFollow.getHelper().setBorderColorNormal(Color.parseColor("#4B8DFF"));
            tvFollow.setTextColor(Color.parseColor("#4B8DFF"));
            tvFollow.setVisibility(View.VISIBLE);
        } else if (userEntity.getIs_followed() == 1) {
            //显示聊天
            tvFollow.setText("聊天");
            tvFollow.getHelper().setBorderColorNormal(Color.parseColor("#FF7154"));
            tvFollow.setTextColor(Color.parseColor("#FF7154"));
            tvFollow.setVisibility(View.VISIBLE);
        } else {
            tvFollow.setVisibility(View.GONE);
        }

        //关注或聊天
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reads is_followed at tap time, so once handleFollowClick sets it to 1
                // the same button opens the chat screen. The chat intent carries the uid, nickname
                // and avatar as strings.
                if (!UserManager.getInstance().isLogin()) {

                    LoginRouter.toLogin(mContext);
                } else {
                    if (userEntity.getIs_followed() == 1) {
                        Intent intent = new Intent(mContext, RouteHelper.getRouteClass(QfRouterClass.ChatActivity));
                        intent.putExtra("uid", userEntity.getUid() + "");
                        intent.putExtra("nickname", userEntity.getUsername() + "");
                        intent.putExtra("headimagename", userEntity.getAvatar() + "");
                        mContext.startActivity(intent);
                    } else if (userEntity.getIs_followed() == 0) {
                        handleFollowClick(userEntity.getUid() + "", tvFollow, userEntity);
                    }
                }
            }
        });
    }

    public final void handleFollowClick(String uid, TextView tvFollow, CommonUserEntity userEntity) {
        // Disables the button and shows a spinner dialog, then sends the follow request. Ret 0
        // marks the author as followed and rebuilds the top bar. onAfter re-enables the button and
        // dismisses the dialog, and onFail dismisses it too. If building the dialog throws, the
        // error is logged and the request is still sent.
        try {
            if (tvFollow != null) {
                tvFollow.setEnabled(false);
            }
            // The dialog is kept in a field so the callbacks below can dismiss it.
            progressDialog = ProgressDialogFactory.create(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(mContext.getString(R.string.pai_user_following));
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        ApiClient.getInstance().create(MakeFriendsApi.class)
                .follow(uid, 1)
                .enqueue(new HttpCallback<BaseEntity<String>>() {

                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        try {
                            if (entity.getRet() == 0) {
                                userEntity.setIs_followed(1);
                                initTopUserBar(userEntity);
                                ShareStatistics.Companion.report(mContext, 2);
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }


                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable error, int code) {
                        try {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception error2) {
                            error2.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                    }

                    @Override
                    public void onAfter() {
                        try {
                            if (tvFollow != null) {
                                tvFollow.setEnabled(true);
                            }
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 点赞或取消赞
     *
     * @param isLike 操作前的点赞状态：1 已赞（本次取消赞），0 未赞（本次点赞）
     */
    public final void requestLike(int isLike) {
        // The like button stays disabled for the whole request and is re-enabled in onAfter.
        rlPaiDetailLike.setEnabled(false);
        adapter.refreshLikeView(paiDetail);
        ApiClient.getInstance().create(PaiApi.class)
                .like(paiDetail.getId() + "", 0, 1)
                .enqueue(new HttpCallback<BaseEntity<Void>>() {

                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        // On success the model catches up with the badge, which onAnimationEnd
                        // already changed. Unliking lowers like_num and removes the current user's
                        // first entry from liked_users. Liking raises like_num and inserts a
                        // minimal user (uid and name) at the head. Each branch records the change
                        // with FavoriteManager, using 2 for unlike and 1 for like.
                        int likeNum = paiDetail.getLike_num();
                        if (isLike == 1) {
                            paiDetail.setIs_liked(0);
                            paiDetail.setLike_num(likeNum - 1);
                            for (int i = 0; i < paiDetail.getLiked_users().size(); i++) {
                                if (paiDetail.getLiked_users().get(i).getUid() == UserManager.getInstance().getUid()) {
                                    paiDetail.getLiked_users().remove(i);
                                    break;
                                }
                            }
                            FavoriteManager.getInstance().update(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(paiDetail.getId()), paiDetail.getContent(), 2, "6");
                        } else if (isLike == 0) {
                            paiDetail.setLike_num(likeNum + 1);
                            paiDetail.setIs_liked(1);
                            CommonUserEntity entity_like = new CommonUserEntity();
                            entity_like.setUid(UserManager.getInstance().getUid());
                            entity_like.setUsername(UserManager.getInstance().getUserName() + "");
                            paiDetail.getLiked_users().add(0, entity_like);
                            FavoriteManager.getInstance().update(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(paiDetail.getId()), paiDetail.getContent(), 1, "6");
                        }
                        // LikeEvent carries position and fromHotFragment so the screen that opened
                        // this one can find the post. PaiActionUtil is then told the final like
                        // state.
                        LikeEvent likeEvent = new LikeEvent(position, paiDetail.getIs_liked());
                        likeEvent.setFromHotFragment(fromHotFragment);
                        MyApplication.getBus().post(likeEvent);
                        paiDetail.setIs_liked(paiDetail.getIs_liked());
                        refreshLikeIcon();
                        PaiActionUtil.onLikeChanged(paiId, paiDetail.getIs_liked() == 1);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable error, int code) {
                        // Restores is_liked to its value before the tap and undoes the badge
                        // change. After unliking from 5 the badge shows 4, and a failure adds 1 to
                        // give 5 again; after liking from 5 to 6, a failure subtracts 1 to give 5.
                        paiDetail.setIs_liked(isLike);
                        int replyNum2 = Integer.parseInt(paiZanNum.getText().toString());
                        if (isLike == 1) {
                            replyNum2 = replyNum2 + 1;
                        } else {
                            replyNum2 = replyNum2 - 1;
                        }

                        if (replyNum2 <= 0) {
                            paiZanNum.setVisibility(View.INVISIBLE);
                            paiZanNum.setText(String.valueOf(replyNum2));
                        } else {
                            paiZanNum.setText(String.valueOf(replyNum2));
                            paiZanNum.setVisibility(View.VISIBLE);
                            adjustNumPositions();
                        }
                        refreshLikeIcon();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        // Non-success results are rolled back the same way as network failures.
                        paiDetail.setIs_liked(isLike);
                        int replyNum2 = Integer.parseInt(paiZanNum.getText().toString());
                        if (isLike == 1) {
                            replyNum2 = replyNum2 + 1;
                        } else {
                            replyNum2 = replyNum2 - 1;
                        }

                        if (replyNum2 <= 0) {
                            paiZanNum.setVisibility(View.INVISIBLE);
                            paiZanNum.setText(String.valueOf(replyNum2));
                        } else {
                            paiZanNum.setText(String.valueOf(replyNum2));
                            paiZanNum.setVisibility(View.VISIBLE);
                            adjustNumPositions();
                        }
                        refreshLikeIcon();
                    }

                    @Override
                    public void onAfter() {
                        rlPaiDetailLike.setEnabled(true);
                        adapter.refreshLikeView(paiDetail);
                    }
                });

    }

    public final void setReplyNum(int replyNum) {
        // Zero or negative counts hide the comment badge but still store the number as its text.
        // Positive counts show the badge and reposition all badges.
        if (replyNum > 0) {
            paiCommentNum.setVisibility(View.VISIBLE);
            paiCommentNum.setText(String.valueOf(replyNum));
            adjustNumPositions();
        } else {
            paiCommentNum.setVisibility(View.INVISIBLE);
            paiCommentNum.setText(String.valueOf(replyNum));
        }
    }

    /**
     * Used by setBottomButtonWidth, bindDetail and adjustNumPositions. imvComment is also tinted
     * white in dark mode by init.
     */
    @BindView(R.id.pai_comment)
    RelativeLayout paiComment;
    @BindView(R.id.imv_comment)
    ImageView imvComment;

    @BindView(R.id.ll_write_comment)
    LinearLayout ll_write_comment;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.pai_comment_num)
    TextView paiCommentNum;

    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;

    /**
     * @param replyList 回复数据
     * @param replyNum  回复总数
     */
    public final void updateFooter(List<ModuleItemEntity> replyList, int replyNum) {

        // Null or empty list: hasMore false, footer 1108. 1 to 9 items: hasMore false, footer 1108
        // when replyNum is 0 and 1105 otherwise. 10 or more: hasMore true, footer 1104. Example: 4
        // items with replyNum 4 give footer 1105.
        if (replyList != null && replyList.size() > 0) {
            if (replyList.size() < 10) {
                if (replyNum == 0) {
                    hasMore = false;
                    adapter.setFooterState(1108);
                } else {
                    hasMore = false;
                    adapter.setFooterState(1105);
                }
            } else {
                hasMore = true;
                adapter.setFooterState(1104);
            }
        } else {
            hasMore = false;
            adapter.setFooterState(1108);
        }
    }

    /**
     * 布局完成后调整评论、点赞、分享数字的位置
     */
    public final void adjustNumPositions() {
        // Each listener removes itself on its first layout pass, so one call repositions the
        // badges once. The comment badge's left edge is placed 40% of its width before the icon's
        // right edge: right 120 and width 30 give x = 120 − 12 = 108. It is then raised by a
        // quarter of its height with int division, so height 42 gives −10.
        paiCommentNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                paiCommentNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paiCommentNum.setX(imvComment.getRight() - paiCommentNum.getWidth() / 2.5f);
                paiCommentNum.setTranslationY(-paiCommentNum.getHeight() / 4);
            }
        });
        paiZanNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                paiZanNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paiZanNum.setX(imvLike.getRight() - paiZanNum.getWidth() / 2.5f);
                LogUtil.i("pai_zan_num_x===>" + paiZanNum.getX() + "pai_zan_num_trans===>" + paiZanNum.getTranslationX()+"width===>"+paiZanNum.getWidth());
                // The like badge copies the comment badge's Y, so both badges sit on the same
                // line.
                paiZanNum.setY(paiCommentNum.getY());
            }
        });
        pai_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                pai_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The share badge uses the same horizontal rule against the share icon and the
                // same quarter-height lift.
                pai_share_num.setX(pai_image_share.getRight() - pai_share_num.getWidth() / 2.5f);
                pai_share_num.setTranslationY(-pai_share_num.getHeight() / 4);
            }
        });
    }

    public final void initAddress(PaiNewDetailEntity paiDetail) {
        // Shows the address text when it is non-empty and hides it otherwise. Tapping it opens the
        // map picker with latitude and longitude as strings, and the picker's result is ignored.
        // The click listener is attached even while the view is hidden.
        TextView tvSignature = (TextView) getContentView().findViewById(R.id.tv_signature);
        if (!StringUtil.isEmpty(paiDetail.getAddress())) {
            tvSignature.setVisibility(View.VISIBLE);
            tvSignature.setText(paiDetail.getAddress() + "");
        } else {
            tvSignature.setVisibility(View.GONE);
        }
        tvSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressPicker.showMap(mContext, paiDetail.getLatitude() + "", paiDetail.getLongitude() + "", paiDetail.getAddress(), true, "", new MapAddressCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData mapAddress) {

                    }
                });
            }
        });
    }

    public final void setLikeNum(int likeNum) {
        // The argument only decides visibility; the text always comes from
        // paiDetail.getLike_num(). Every caller in this class passes that same value, so the two
        // agree.
        if (likeNum == 0) {
            paiZanNum.setVisibility(View.INVISIBLE);
            paiZanNum.setText(String.valueOf(paiDetail.getLike_num()));
        } else {
            paiZanNum.setText(String.valueOf(paiDetail.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            adjustNumPositions();
        }
    }

    /**
     * 是否是显示发布状态
     */
    public final void showPublishStatus(boolean showUpload) {
        // The animator counts from 0 to 3 over 1000 ms and repeats forever. value % 3 maps 0 to
        // ".", 1 to "..", 2 to "..." and 3 back to ".", so the label cycles until a publish event
        // or onDestroy cancels it. The animator is created once and reused.
        if (showUpload) {
            tv_publish_status.setVisibility(View.VISIBLE);
            if (publishAnimator == null) {
                publishAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
                publishAnimator.setRepeatCount(ValueAnimator.INFINITE);
                publishAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        tv_publish_status.setText(publishingText + loadingDots[value % loadingDots.length]);
                    }
                });
            }
            publishAnimator.start();
            // Inflating the stub adds the overlay. Its click handler checks publishFailed at tap
            // time: after a failure it offers the drafts screen opened at tab index 2, and while
            // publishing it shows a toast.
            vb_transparent.inflate();
            transparentLayout = mRootView.findViewById(R.id.ll_transparent);
            if (transparentLayout != null) {
                transparentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                            dialog.showInfo("内容发送失败，您可前往草稿箱查看",
                                    "去草稿箱", "取消");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, MyDraftActivity.class);
                                    intent.putExtra("tabIndex", 2);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(mContext, "正在发布中，请稍后点击", Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }
        } else {
            tv_publish_status.setVisibility(View.GONE);
        }

    }

    public final void showReplyView() {
        // Throttled first, then gated by login, the permission check with code 3 and the face-auth
        // limit. A failed check returns silently, except a missing login, which opens
        // LoginActivity. The composer is created once and reused.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            if (!PermissionUtil.check(mContext, 3)) return;
            if (FaceAuthLimitUtil.Companion.isLimited(1)) return;
            if (replyView == null) {
                replyView = new PaiReplyView();
            }
            replyView.showReply(getChildFragmentManager(), paiId);
            replyView.setOnReplyListener(new PaiReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity replyCallBackEntity) {
                    // A new reply is added to the adapter and counted locally without a reload.
                    // PaiActionUtil is told about it, and a share statistic of type 1 is reported.
                    adapter.setFooterState(1105);
                    adapter.addReply(replyCallBackEntity.getReply());
                    PaiReplyEntity paiReply = replyCallBackEntity.getReply().getData();
                    PaiActionUtil.onReplyAdded(paiId, paiReply);
                    paiDetail.setReply_num(paiDetail.getReply_num() + 1);
                    setReplyNum(paiDetail.getReply_num());
                    ShareStatistics.Companion.report(mContext, 1);
                }
            });

        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    public final void scrollToReply() {
        // Runs after each load. With a reply focus, it sets footer 1109 and keeps jumping to the
        // last item while scrollToComment holds. Without a focus, it jumps once and clears the
        // flag. toComment then scrolls to the reply sub-adapter's position on every call.
        if (replyId != 0) {
            adapter.setFooterState(1109);
            if (scrollToComment) {
                rv_content.scrollToPosition(adapter.getItemCount() - 1);
            }
        } else {
            if (scrollToComment) {
                rv_content.scrollToPosition(adapter.getItemCount() - 1);
                scrollToComment = false;
            }
        }
        if(toComment){
            int index = adapter.findAdapterPositionByType(PaiReplyAdapter.class);
            rv_content.scrollToPosition(index);
        }
    }

    public final void showShareDialog() {
        // Builds the share payload and the local payload (collect state and report target) from
        // the share block, then shows the stored dialog. Unlike shareWithHelper, the content here
        // comes only from the share block. onShareClick calls this only after checking the share
        // block and creating shareDialog.
        String shareId = paiDetail.getId() + "";
        String shareTitle = !TextUtils.isEmpty(paiDetail.getShare().getTitle()) ? paiDetail.getShare().getTitle() : "来自" +
                paiDetail.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(mContext);
        String shareContent = paiDetail.getShare().getContent();
        String shareUrl = paiDetail.getShare().getUrl();
        String shareImg = paiDetail.getShare().getImage();
        shareEntity = new ShareEntity(shareId, shareTitle, shareUrl, shareContent, shareImg, 1, redPacket.getId(), redPacket.getStatus(), 1, paiDetail.getShare().getDirect());
        shareEntity.setWxParams(paiDetail.getShare().getWxMiniProgram());
        LocalShareEntity localShareEntity = new LocalShareEntity(shareId, shareUrl, 1, redPacket.getId(), redPacket.getStatus(), paiDetail.getIs_collected(), null);
        localShareEntity.setReportUid(paiDetail.getAuthor().getUid());
        localShareEntity.setReportType(1);
        localShareEntity.setReportBelongId(paiDetail.getId());
        localShareEntity.settTitle(paiDetail.getShare().getTitle());
        shareDialog.showShare(shareEntity, localShareEntity, null);
    }

    public final void showSharePoster() {
        // Uses the adapter's poster images and the shareEntity stored by the last showShareDialog
        // call, which the dialog's poster action follows.
        NewSharePosterView sharePoster = new NewSharePosterView();
        sharePoster.setData(adapter.getPosterImages(), shareEntity,UserConfig.getInstance().getPosterConfig());
        sharePoster.show((BaseActivity) getActivity());
    }

    public final void showRedPacket(PaiRedPackageEntity redPackage) {
        // A null package or status 0 hides both the entry and the tip. Status 2 shows the emptied
        // icon. Any other status shows the active icon and, once per fragment when config does not
        // hide it, a tip that the handler hides after 5000 ms.
        if (redPackage == null || redPackage.getStatus() == 0) {
            rlRedPacket.setVisibility(View.GONE);
            share_tip.setVisibility(View.GONE);
        } else if (redPackage.getStatus() == 2) {
            share_tip.setVisibility(View.GONE);
            rlRedPacket.setVisibility(View.VISIBLE);
            imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
        } else {
            if (!shareTipShown && UserConfig.getInstance().getHideShareTip() == 0) {
                shareTipShown = true;
                share_tip.setText("分享领红包");
                share_tip.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        share_tip.setVisibility(View.GONE);
                    }
                }, 5000);
            } else {
                share_tip.setVisibility(View.GONE);
            }
            rlRedPacket.setVisibility(View.VISIBLE);
            imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
        }

        // A positive share help count overrides the red-packet entry: the entry is hidden and the
        // count is shown on the share badge instead. A share block with a zero count hides the
        // badge, and a missing share block leaves the badge as it was.
        if (paiDetail != null && paiDetail.getShare() != null) {
            if (paiDetail.getShare().getShare_help_num() > 0) {
                rlRedPacket.setVisibility(View.GONE);
                pai_share_num.setText(paiDetail.getShare().getShare_help_num() + "");
                pai_share_num.setVisibility(View.VISIBLE);
            } else {
                pai_share_num.setVisibility(View.GONE);
            }
        }
    }
    //初始化截图助手
    public final void startScreenshotListener() {
        // isScreenshotting keeps the callback from being set and started twice. Each screenshot
        // opens the crop-share dialog on the top activity with the image path and the last built
        // shareEntity.
        screenshotHelper = ScreenshotHelper.getInstance(mContext);
        if(!isScreenshotting&&screenshotHelper!=null){
            screenshotHelper.setCallback(new ScreenshotHelper.Callback() {
                @Override
                public void onScreenshot(String path) {
                    // 初始化截图弹框
                    CropScreenShareDialog screenShareDialog = new CropScreenShareDialog();
                    screenShareDialog.showShare((BaseActivity) AppContextHolder.getTopActivity(), path, shareEntity);
                }
            });
            screenshotHelper.startListen();
            isScreenshotting = true ;
        }
    }

    public void stopScreenshotListener() {
        // Stops listening only if this fragment started it, then clears the flag so
        // startScreenshotListener can run again.
        if (isScreenshotting && screenshotHelper != null) {
            screenshotHelper.stopListen();
            isScreenshotting = false;
        }
    }

    public final void reportContentDetail() {
        // Builds the content analytics record sent from onDestroy. User id and level "0" are
        // filled only when a user is logged in. Topics are joined as "#name# ", so topics A and B
        // give "#A# #B# ". Content and picture count are added when a detail was bound, and the
        // visit length is given in milliseconds and in whole seconds.
        UmengContentDetailEntity entity = new UmengContentDetailEntity();
        UserManager userManager = UserManager.getInstance();
        entity.setUM_Key_Content_id(String.valueOf(paiId));
        if (userManager.isLogin()) {
            entity.setUM_Key_User_ID(userManager.getUid());
            entity.setUM_Key_User_Level("0");
        }
        entity.setUM_Key_Content_Type("圈子");
        StringBuilder builder = new StringBuilder();
        if (paiDetail != null && paiDetail.getTopics() != null) {
            for (TopicEntity.DataEntity topic : paiDetail.getTopics()) {
                builder.append("#").append(topic.getName()).append("# ");
            }
        }
        entity.setUM_Key_Content_talk(builder.toString());
        if (paiDetail != null) {
            entity.setUM_Key_Content_details(paiDetail.getContent());
            entity.setUM_Key_Content_picnum(paiDetail.getAttaches().size());
        }
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);
        UserSessionStore.reportContentDetail(mContext,entity);
    }

}

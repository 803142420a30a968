/*
 * Shows one user's home page, or a web page for accounts that are not personal users, and handles
 * the social actions on it: follow, unfollow, chat, gift, say-hi, share, blacklist and removing a
 * fan. Control flows from init(Bundle) into init(), which resolves the string uid from a deep link
 * or the intent extras and builds the header list. It then calls getData, whose reply fills
 * companyData, targetId and the follow and privacy fields, and builds either the tab pager or the
 * web fragment. Later actions read that shared state, so most of them assume getData has already
 * succeeded. Changes made elsewhere arrive through the event bus handlers at the end, which patch
 * the header adapter in place instead of reloading.
 */
package com.pelmevex.app173583.activity.My;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app173583.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app173583.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app173583.entity.pai.PaiHiEntity;
import com.pelmevex.app173583.fragment.person.AlbumFragment;
import com.pelmevex.app173583.fragment.person.BlendFragment;
import com.pelmevex.app173583.fragment.person.DataListFragment;
import com.pelmevex.app173583.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app173583.wedgit.dialog.PaiHiDialog;
import com.pelmevex.app173583.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.UpdateMyFollowEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.ListFetchCallback;
import com.qianfanyun.base.util.StatisticsUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.share.SimpleShareListener;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorBlendUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import dialog.ConfirmDialog;
import dialog.ProgressDialogFactory;

import statusbar.StatusBarUtil;

import app.api.PaiFriendApi;

import java.util.ArrayList;
import java.util.List;

import userapi.BlacklistApi;
import api.MakeFriendsApi;

import network.ApiClient;

import event.BlacklistChangedEvent;
import event.FollowChangedEvent;
import event.FollowFeedEvent;
import event.FollowNotifyEvent;
import event.FollowStateEvent;
import event.HeaderRefreshEvent;
import event.NickNameChangedEvent;

import config.UserConfig;

import retrofit2.Call;

import headerevent.HeaderUpdateEvent;

import account.UserManager;
import callback.HttpCallback;
import api.ApiUrls;
import chat.ChatMessageSender;
import config.AppConfig;
import remarkevent.RemarkChangedEvent;
import tablayout.OnTabSelectListener;

/**
 * 个人主页
 */
public class PersonHomeActivity extends BaseActivity {
    /**
     * Besides logging, TAG is handed to PaiHiDialog as its tag, and onEvent(PaiGreetEvent) only
     * acts on greet events that carry this same tag.
     */
    public static final String TAG = "PersonHomeActivity";
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.divider_bottom)
    View divider_bottom;

    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.view_active_company)
    LinearLayout activeView;

    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;

    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;
    @BindView(R.id.iv_active_company)
    RImageView ivActive;

    /**
     * True while the say-hi and gift buttons are expanded next to the active button. Tapping the
     * active button flips it, and tapping either action collapses it again.
     */
    public boolean actionsShown = false;
    public CompanyActivityPagerAdapter pagerAdapter;
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    /**
     * Copied from the server's in_her_blacklist flag. When it is 1, onFollowClick shows a refusal
     * toast and sends no follow request.
     */
    public int inBlacklistHer = 0;
    public static final String BLACK_LIST_KEY = "BLACK_LIST";
    /**
     * Request code for the album screen. A RESULT_OK reply for it reloads the page data without
     * rebuilding the tabs.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    // 是否需要刷新页面
    public boolean needRefresh = false;
    public boolean isGoToMain = false;
    /**
     * 1 when the profile owner is on the viewer's blacklist. It is set from the loaded data and
     * flipped after a successful blacklist request, and share() passes it to LocalShareEntity.
     */
    public int inBlacklist;
    public PopupWindow popupWindow;
    public View popupView;
    public ConfirmDialog confirmDialog;
    public ProgressDialog blacklistProgressDialog;
    public BlacklistApi blacklistApi;
    public ListFetchCallback<ResultUserCheckRelationEntity> relationCallback;
    public UserHeaderDelegateAdapter headerAdapter;
    public VirtualLayoutManager layoutManager;

    public static final int REQUEST_CODE_LIST = 291;
    /**
     * Copied from the ext is_user value. 1 selects the personal layout (black root, title bar that
     * fades in while scrolling, personal share title). Any other value gets a white background and
     * the enterprise share title.
     */
    public int userType;
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;
    public ShareDialog shareDialog;
    public String username;
    public String remarkName;
    public String avatar;
    public String avatarUrl;
    /**
     * Written by bindCompanyInfo, by a successful requestFollow and by
     * onEvent(FollowChangedEvent). 0 and 1 are the only values these paths store from local
     * choices.
     */
    public int isFollow;//主用户是否关注了该用户
    public int isBeFollowed;
    public String enterType;
    public int isServiceAccount;
    public PaiHiDialog hiDialog;
    public ProgressDialog hiProgressDialog;
    public ProgressDialog followProgressDialog;
    /**
     * String id taken from the launch intent and used for the home-data request. An empty value or
     * "0" makes init(Bundle) show the empty view and skip the request. targetId is the numeric id
     * later read from the response.
     */
    public String uid = "";
    /**
     * The last successful home-data reply. Its first top item holds the header entity as a JSON
     * tree, and the follow paths edit that tree's fan count in place.
     */
    public CompanyActivityEntity.DataEntity companyData;
    public String headAvatarUrl;
    /**
     * Despite the name, this holds whether the header user's is_vip equals 1. It is only forwarded
     * to PaiHiDialog.showHi.
     */
    public boolean followChanged = false;
    /**
     * Starts true and is cleared only by the share button on the blacklist state view. It is read
     * once, when share() first builds the ShareDialog.
     */
    public boolean titleNeedsUpdate = true;
    /**
     * Set after a successful follow request. The scroll listener consumes it the next time the
     * page is scrolled near the top.
     */
    public boolean headerNeedsUpdate = false; // 是否需要更新头部数据
    public int isJoinMeet;
    public int targetId;
    /**
     * Pager position of the type 3 tab, or -1 if there is none. An enter_type of enter_jiayou
     * jumps to it.
     */
    public int userInfoTabIndex = -1;
    public int myUid;
    /**
     * Privacy settings from home_page_privacy, -1 until loaded. They are forwarded in follow
     * events and to AlbumFragment.
     */
    public int userListWho = -1;
    public int userListHowLong = -1;
    /**
     * toastMessage is the action label picked before a blacklist request. resultMessage is the
     * final text that the request's onAfter shows.
     */
    public String toastMessage = "";
    public String resultMessage = "";
    public GiftDialog giftDialog;
    /**
     * Entry flags read from the intent. After a follow change they decide which event is posted
     * back to the list that opened this page, and activePosition is the row index sent with it.
     */
    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    public boolean enterFromZanActive = false;
    public int activePosition = -1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();
        // Scrolling is enabled here first. updateContentVisibility turns it off again when the
        // user has no tabs.
        scrollableLayout.setCanScroll(true);
        if (TextUtils.isEmpty(uid) || uid.equals("0")) {
            mLoadingView.showEmpty(false);
        } else {
            mLoadingView.showFullLoading(false);
            getData(false);
        }
        setListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                needRefresh = true;
                getData(true);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the spinner dialog that follow, unfollow and remove-fans all share, plus the unfollow
     * popup. onFollowClick calls followProgressDialog.setMessage directly, so this must have run,
     * through init(), before any follow tap.
     */
    public final void initPopupWindow() {
        if (followProgressDialog == null) {
            followProgressDialog = ProgressDialogFactory.create(mContext);
            followProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Inflated with no parent, so the popup's size comes only from the WRAP_CONTENT values
        // passed to the PopupWindow.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        popupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setTouchable(true);

        // 设置pop透明效果
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        popupWindow.setBackgroundDrawable(drawable);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the unfollow message before requestFollow(0) shows the dialog. A logged-out
                // user is sent to login instead.
                if (UserManager.getInstance().isLogin()) {
                    followProgressDialog.setMessage("正在取消关注...");
                    popupWindow.dismiss();
                    requestFollow(0);
                } else {
                    goToLogin();
                }
            }
        });
    }

    /**
     * Sends follow (1) or unfollow (0) for targetId. The top button is disabled and the spinner
     * restarted until onAfter runs. On ret 0 it updates local state and broadcasts the change, and
     * onAfter then adjusts the header's fan count.
     */
    public final void requestFollow(int follow) {
        btTopFollow.setEnabled(false);
        if (followProgressDialog != null) {
            if (followProgressDialog.isShowing()) {
                followProgressDialog.dismiss();
            }
            followProgressDialog.show();
        }

        ApiClient.getInstance().create(MakeFriendsApi.class).followUser("" + targetId, follow).enqueue(new HttpCallback<BaseEntity<String>>() {
            // Set only when the server answers ret 0. onAfter also runs after failures and other
            // return codes, and this flag keeps it from changing the fan count in those cases.
            private boolean followApplied = false;
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    if (shareDialog != null) {
                        shareDialog.setFollowStatus(follow == 1);
                    }
                    isFollow = follow;
                    followApplied = true;
                    headerNeedsUpdate = true;
                    // Tells other screens about the change. This class's own handler for this
                    // event acts only when isNeedHandle() is true.
                    MyApplication.getBus().post(new FollowChangedEvent("" + targetId, follow, false));
                    // The zan flag is checked first, so if several entry flags are set, only the
                    // FollowNotifyEvent is posted.
                    if (enterFromZanActive) {
                        FollowNotifyEvent followNotifyEvent = new FollowNotifyEvent();
                        followNotifyEvent.setPosition(activePosition);
                        followNotifyEvent.setFollow(follow);
                        followNotifyEvent.setFromZan(enterFromZanActive);
                        followNotifyEvent.setBeFollowed(isBeFollowed);
                        followNotifyEvent.setUserListHowLong(userListHowLong);
                        followNotifyEvent.setUserListWho(userListWho);
                        MyApplication.getBus().post(followNotifyEvent);
                    } else if (enterFrom24Active || enterFromTotalActive) {
                        FollowFeedEvent followFeedEvent = new FollowFeedEvent();
                        followFeedEvent.setPosition(activePosition);
                        followFeedEvent.setFrom24Active(enterFrom24Active);
                        followFeedEvent.setFromTotalActive(enterFromTotalActive);
                        followFeedEvent.setFollow(follow);
                        followFeedEvent.setBeFollowed(isBeFollowed);
                        followFeedEvent.setUserListHowLong(userListHowLong);
                        followFeedEvent.setUserListWho(userListWho);
                        MyApplication.getBus().post(followFeedEvent);
                    }

                    // Only following switches the collapsed-bar button to chat. After an unfollow
                    // the button text is rebuilt by the scroll listener the next time the page
                    // fully collapses.
                    if (follow == 1) {
                        btTopFollow.setText("聊天");
                        btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                        StatisticsUtil.INSTANCE.report(mContext, 2);
                    }
                    MyApplication.getBus().post(new FollowStateEvent(targetId, follow));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errType) {

            }

            @Override
            public void onAfter() {
                btTopFollow.setEnabled(true);
                if (followProgressDialog != null && followProgressDialog.isShowing()) {
                    followProgressDialog.dismiss();
                }
                if (!followApplied) {
                    return;
                }
                // Recomputes the header fan count: the fans string is parsed, decremented for 0
                // and incremented otherwise, so "12" with follow 1 becomes "13". The entity is
                // then re-serialized into a JSON tree so getInfoFlowEntity can read it again. Any
                // exception, such as a missing companyData, an empty top list or a non-numeric
                // count, is printed and leaves the header unchanged.
                try {
                    List<ModuleItemEntity> companyList = companyData.getTop();
                    ModuleItemEntity moduleItemEntity = companyData.getTop().get(0);
                    PersonHeadItemEntity headItemEntity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                    int fansNumber = Integer.parseInt(headItemEntity.getFans());
                    headItemEntity.setFans("" + (follow == 0 ? --fansNumber : ++fansNumber));
                    moduleItemEntity.setData(JSON.parse(JSON.toJSONString(headItemEntity)));
                    companyList.set(0, moduleItemEntity);
                    companyData.setTop(companyList);
                    headerAdapter.setData(companyData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Opens the login screen with PERSON_HOME set to 1. This page stays open underneath.
     */
    public final void goToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Shows the gift dialog with source type 4, using targetId as both the recipient and the
     * target. The field is cleared right after showing, so each call builds a new GiftDialog.
     */
    public final void openGift() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(targetId);
            giftSourceEntity.setTargetId(targetId);
            giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
            giftDialog = null;
        } else {
            goToLogin();
        }
    }

    /**
     * Passes the profile owner's id as a string, plus the nickname and avatar loaded by
     * bindCompanyInfo, to the chat screen.
     */
    public final void openChat() {
        if (UserManager.getInstance().isLogin()) {
            final Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", targetId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatar);
            startActivity(intent);
        } else {
            goToLogin();
        }
    }

    /**
     * The shown message means the other user refused your follow. Otherwise the spinner text is
     * set to "following..." and a follow request is sent.
     */
    public final void onFollowClick() {
        if (UserManager.getInstance().isLogin()) {
            if (inBlacklistHer == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followProgressDialog.setMessage("正在关注...");
                requestFollow(1);
            }
        } else {
            goToLogin();
        }
    }

    /**
     * Dispatches every header and floating-button tap. The top button has no separate state field:
     * its current text decides the action, "关注" (follow) follows, "聊天" (chat) opens chat, and any
     * other text does nothing.
     */
    @OnClick({R.id.rl_share, R.id.rl_finish, R.id.iv_gift_company, R.id.iv_active_company, R.id.iv_sayhi_company, R.id.bt_care_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_share:
                share();
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.bt_care_top:
                if ("关注".equals(btTopFollow.getText())) {
                    onFollowClick();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    openChat();
                }
                break;
            // Toggles the action buttons. On expand, say-hi appears only when the configured
            // say_hi value is 1, and gift appears unless the hide-gift switch is 1.
            case R.id.iv_active_company:
                if (actionsShown) {
                    actionsShown = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    actionsShown = true;
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (UserConfig.getInstance().getHideGiftSwitch() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Both action buttons collapse before the gift dialog opens, so the menu is closed
            // when the user returns.
            case R.id.iv_gift_company:
                actionsShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                openGift();
                break;
            // Collapses the menu, then fetches the greeting options. The greeting that is chosen
            // comes back through onEvent(PaiGreetEvent).
            case R.id.iv_sayhi_company:
                actionsShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to remove targetId from the current user's fans, sending the viewer's uid
     * and 2. The shared spinner is restarted with a removal message, and onAfter dismisses it.
     */
    public final void removeFans() {
        if (followProgressDialog != null) {
            if (followProgressDialog.isShowing()) {
                followProgressDialog.dismiss();
            }
            followProgressDialog.setMessage("正在移除粉丝...");
            followProgressDialog.show();
        }

        ApiClient.getInstance().create(MakeFriendsApi.class).removeFans("" + UserManager.getInstance().getUid(), 2, targetId)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // Any onSuc shows the success toast and posts UpdateMyFollowEvent. No
                        // local field of this page is changed.
                        Toast.makeText(mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                        MyApplication.getBus().post(new UpdateMyFollowEvent());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errType) {

                    }

                    @Override
                    public void onAfter() {
                        if (followProgressDialog.isShowing()) {
                            followProgressDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Applies a follow change made elsewhere, but only when isNeedHandle() is true. It
     * rebroadcasts the change like requestFollow does. It differs in that following hides the top
     * button, and it writes is_followed into the header user and refreshes the adapter at once
     * instead of waiting for a scroll.
     */
    public void onEvent(FollowChangedEvent event) {
        if (event.isNeedHandle()) {
            int action = event.getFollowStatus();
            if (null != shareDialog) {
                shareDialog.setFollowStatus(action == 1);
            }
            this.isFollow = action;
            if (enterFromZanActive) {
                FollowNotifyEvent followNotifyEvent = new FollowNotifyEvent();
                followNotifyEvent.setPosition(activePosition);
                followNotifyEvent.setFollow(action);
                followNotifyEvent.setFromZan(enterFromZanActive);
                followNotifyEvent.setBeFollowed(isBeFollowed);
                followNotifyEvent.setUserListHowLong(userListHowLong);
                followNotifyEvent.setUserListWho(userListWho);
                MyApplication.getBus().post(followNotifyEvent);
            } else if (enterFrom24Active || enterFromTotalActive) {
                FollowFeedEvent followFeedEvent = new FollowFeedEvent();
                followFeedEvent.setPosition(activePosition);
                followFeedEvent.setFrom24Active(enterFrom24Active);
                followFeedEvent.setFromTotalActive(enterFromTotalActive);
                followFeedEvent.setFollow(action);
                followFeedEvent.setBeFollowed(isBeFollowed);
                followFeedEvent.setUserListHowLong(userListHowLong);
                followFeedEvent.setUserListWho(userListWho);
                MyApplication.getBus().post(followFeedEvent);
            }
            // Only following hides the top button and reports the statistic with code 2. An
            // unfollow leaves the button as it is.
            if (action == 1) {
                btTopFollow.setVisibility(View.GONE);
                StatisticsUtil.INSTANCE.report(mContext, 2);
            }
            MyApplication.getBus().post(new FollowStateEvent(targetId, action));
            try {
                List<ModuleItemEntity> companyList = companyData.getTop();
                ModuleItemEntity moduleItemEntity = companyData.getTop().get(0);
                PersonHeadItemEntity headItemEntity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                int fansNumber = Integer.parseInt(headItemEntity.getFans());
                // The same fan arithmetic as requestFollow: action 0 takes one off, any other
                // value adds one.
                headItemEntity.setFans("" + (action == 0 ? --fansNumber : ++fansNumber));
                headItemEntity.getUser().setIs_followed(action);
                moduleItemEntity.setData(JSON.parse(JSON.toJSONString(headItemEntity)));
                companyList.set(0, moduleItemEntity);
                companyData.setTop(companyList);
                headerAdapter.setData(companyData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drives the title bar from the scroll position. A pending follow update is pushed to the
     * header once currentY is below 300. The personal layout fades the bar as it collapses, and
     * other layouts fade only the title text over the first 200 pixels.
     */
    public final void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (currentY < 300 && headerNeedsUpdate) {
                    headerNeedsUpdate = false;
                    headerAdapter.updateFollowStatus(isFollow);
                }
                if (userType == 1) {
                    // Fraction of the collapse, used as the alpha of the white bar and the title
                    // text. For example, currentY 150 with maxY 600 gives 0.25.
                    float percent = (float) currentY / maxY;
                    rl_title.setBackgroundColor(ColorBlendUtil.INSTANCE.blendAlpha(ContextCompat.getColor(mContext, R.color.white), percent));
                    updateTitleColor(percent);
                    // Only an exact 1, meaning fully collapsed, switches to the light status bar
                    // with the avatar and follow/chat button. Any smaller fraction restores the
                    // dark transparent look and hides them again.
                    if (percent == 1) {
                        StatusBarUtil.setLightMode(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            // The follow/chat button is offered only when viewing someone else
                            // whose account is not logged off. If companyData or its ext is
                            // missing, the exception is printed and the button keeps its current
                            // visibility.
                            if (myUid != targetId && companyData.getExt().getIs_logoff() == 0) {
                                if (isFollow == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            } else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateStatusBarIcons(0);
                    } else {
                        StatusBarUtil.setDarkMode(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        updateStatusBarIcons(1);
                    }
                } else {
                    // Beyond 200 the color is not updated, so the text keeps the alpha from the
                    // last event at or below 200. For example, currentY 100 gives 0.5.
                    if (currentY <= 200) {
                        updateTitleColor(currentY * 1f / 200);
                    }
                }
            }
        });
    }

    /**
     * Registers with the bus once, resolves the uid, reads the entry flags, and builds the header
     * list and the dialogs. It does not request any data. init(Bundle) decides afterwards whether
     * to load.
     */
    public final void init() {

        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        String uid = null;
        // Deep links take uid from the query string. When it is missing, the logged-in user's own
        // uid is used. If nobody is logged in, the login screen opens and this page finishes, and
        // uid stays null, which later becomes "0".
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri data = getIntent().getData();
                if (data != null) {
                    uid = data.getQueryParameter("uid");
                    if (uid == null) {
                        if (UserManager.getInstance().isLogin()) {
                            uid = UserManager.getInstance().getUid() + "";
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    enterType = data.getQueryParameter("enter_type");
                    // Records whether this page is the root of its task. For a normal launch the
                    // same flag comes from the isGoToMain extra.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the link falls back to "0", which leads to the empty
                // view.
                uid = "0";
                e.printStackTrace();
            }
        } else {
            if (getIntent() == null) {
                uid = "0";
            } else {
                // With no extras at all the uid becomes "0". Otherwise the uid extra is used, and
                // a missing one is normalised below.
                if (getIntent().getExtras() == null) {
                    uid = "0";
                } else {
                    uid = getIntent().getStringExtra("uid");
                }
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
                enterType = getIntent().getStringExtra("enter_type");
            }

        }

        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);

        myUid = UserManager.getInstance().getUid();
        // Turns both a null and an empty uid into "0", the value init(Bundle) treats as "nothing
        // to load".
        if (StringUtil.isEmpty(uid)) {
            uid = "0";
        }
        // Sizes the top spacer to the status bar height so the content starts below it. The cast
        // requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);

        PersonHomeActivity.this.uid = uid;
        layoutManager = new VirtualLayoutManager(this);
        // The header adapter gets the same VirtualLayoutManager that the RecyclerView uses, plus
        // its recycled view pool and the scrollable layout.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, false);
        // A change duration of zero stops the item animator from cross-fading header rows each
        // time the adapter is given new data.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        if (myUid == targetId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveView();
        }

        blacklistProgressDialog = ProgressDialogFactory.create(mContext);
        blacklistProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistProgressDialog.setCanceledOnTouchOutside(false);
        // Creates followProgressDialog, which the follow and remove-fans paths use from here on.
        initPopupWindow();
        setUniversalTitle(tv_title_username);
    }


    /**
     * Hides the floating action area only when say-hi is off and gifts are hidden. For example,
     * say_hi 0 with hide-gift switch 1 gives GONE, and say_hi 1 shows it whatever the gift switch
     * says.
     */
    public final void updateActiveView() {
        if (getSayHi(mContext) == 1) {
            activeView.setVisibility(View.VISIBLE);
        } else {
            if (UserConfig.getInstance().getHideGiftSwitch() == 1) {
                activeView.setVisibility(View.GONE);
            } else {
                activeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called with userType. 1 gives a transparent bar with white icons, and the toolbar height
     * becomes the status bar plus 43dp, so the scrollable layout stops collapsing under the bar.
     * Other values give an opaque white bar with a divider and grey icons.
     */
    public final void updateTitleBar(int who) {
        if (who == 1) {
            updateStatusBarIcons(who);
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(StatusBarUtil.getStatusBarHeight(this) + DensityUtil.dp2px(this, 43));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateStatusBarIcons(who);
        }
    }

    /**
     * 1 tints the back and more icons white, for the dark personal header. Any other value tints
     * them #666666 grey.
     */
    public final void updateStatusBarIcons(int who) {
        if (who == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * Copies the ext block into the fields that the follow, share and tab code read later. A null
     * block changes nothing. The title starts at alpha 0 so the scroll listener can fade it in.
     */
    public final void bindCompanyInfo(CompanyActivityEntity.ExtItemEntity data) {
        if (data != null) {
            this.inBlacklistHer = data.getIn_her_blacklist();
            tabs = data.getTabs();
            this.isFollow = data.getIs_follow();
            this.isBeFollowed = data.getIs_be_followed();
            this.isServiceAccount = data.getIs_service_account();
            this.userType = data.getIs_user();

            if (data.getUser() != null) {
                username = data.getUser().getUsername();
                avatar = data.getUser().getAvatar();
                remarkName = data.getRemark_name();
                tv_title_username.setText(username);
                updateTitleColor(0);
            }
            this.isJoinMeet = data.getIs_join_meet();
            // The privacy object is read without a null check, so a reply without
            // home_page_privacy throws here.
            PrivacyEntity whoCanSeeMe = data.getHome_page_privacy();
            this.userListHowLong = whoCanSeeMe.getUser_list_how_long();
            this.userListWho = whoCanSeeMe.getUser_list_who();
            this.shareInfo = data.getShare();
            this.inBlacklist = data.getIn_blacklist();


            // The personal layout uses a black root with a dark status bar. Other accounts get a
            // white root with a light status bar.
            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setDarkMode(PersonHomeActivity.this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setLightMode(PersonHomeActivity.this);
            }

        }
    }

    /**
     * Loads the home data for uid. isRefresh is true for reloads after an album result or a sent
     * gift, and updateContentVisibility then skips rebuilding the tabs. Other return codes show
     * the blacklist or a message view, and failures show a failed view whose retry closes the
     * page.
     */
    public final void getData(boolean isRefresh) {
        mLoadingView.showLoading();
        ApiClient apiClient = ApiClient.getInstance();
        Class<MakeFriendsApi> reqOpenApiClass = MakeFriendsApi.class;
        MakeFriendsApi makeFriendsApi = apiClient.create(reqOpenApiClass);
        makeFriendsApi.getUserHomeData("" + uid).enqueue(new HttpCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> data) {
                if (data.getData() != null) {
                    companyData = data.getData();
                    CompanyActivityEntity.ExtItemEntity extInfo = data.getData().getExt();
                    try {
                        // targetId comes from the response, not from the intent. Follow, gift,
                        // chat, share and the tab fragments all use this numeric id.
                        if (extInfo.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo user = extInfo.getUser();
                            targetId = user.getUser_id();
                            avatarUrl = user.getHx_id() == null ? "" : user.getHx_id();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // is_user 1 builds the native page. Any other value loads the ext share URL
                    // into the web container instead.
                    if (data.getData().getExt().getIs_user() == 1) {
                        headerAdapter.setData(data.getData());
                        bindCompanyInfo(extInfo);
                        updateContentVisibility(data.getData(), isRefresh);
                        updateTitleBar(userType);
                        // The header is the first top item. Its user's avatar is loaded into the
                        // small collapsed-bar avatar below.
                        PersonHomeActivity.this.headAvatarUrl = ((PersonHeadItemEntity) getInfoFlowEntity(data.getData().getTop().get(0).getData(), PersonHeadItemEntity.class)).getUser().getAvatar();
                        PersonHeadItemEntity head = (PersonHeadItemEntity) getInfoFlowEntity(data.getData().getTop().get(0).getData(), PersonHeadItemEntity.class);
                        followChanged = !(head.getUser().getIs_vip() != 1);

                        try {
                            ImageLoader.INSTANCE.loadImage(ivTopAvatar, headAvatarUrl, ImageOptions.Companion.builder()
                                    .placeholder(R.mipmap.icon_default_avatar)
                                    .error(R.mipmap.icon_default_avatar)
                                    .build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        PersonHeadItemEntity moduleItemEntity = getInfoFlowEntity(data.getData().getTop().get(0).getData(), PersonHeadItemEntity.class);

                        // Gender 0, or viewing one's own page, hides the action area. Gender 1
                        // uses the boy icon, and any other value the girl icon.
                        if (moduleItemEntity.getUser().getGender() == 0 || myUid == targetId) {
                            activeView.setVisibility(View.GONE);
                        } else {
                            activeView.setVisibility(View.VISIBLE);
                            if (moduleItemEntity.getUser().getGender() == 1) {//男
                                ivActive.setImageResource(R.mipmap.ic_active_boy);
                            } else {//女
                                ivActive.setImageResource(R.mipmap.ic_active_girl);
                            }
                        }
                    } else {
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment systemWebViewFragment = SystemWebViewFragment.newInstance(data.getData().getExt().getShare().getUrl(), "", true);
                        loadRootFragment(R.id.fl_shop_container, systemWebViewFragment);
                    }
                    try {
                        // Checked after both branches, so a logged-off account never shows the
                        // action area, whatever the gender check decided.
                        if (data.getData().getExt().getIs_logoff() == 1) {
                            activeView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLoadingView.dismissLoading();
                } else {
                    // A successful reply without data shows the no-data state.
                    mLoadingView.showNoData();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> data, int ret) {
                if (mLoadingView != null) {
                    if (10006 == ret && data.getData() != null) {
                        userType = 1;
                        int followStatus = data.getData().getIs_follow();
                        inBlacklist = data.getData().getIn_blacklist();
                        targetId = data.getData().getUser_id();
                        username = data.getData().getUsername();
                        isBeFollowed = data.getData().getIs_be_followed();
                        mLoadingView.showBlacklist("" + targetId, followStatus == 1, false, true, data.getText());
                        mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PersonHomeActivity.this.finish();
                            }
                        });
                        // The blacklist view has no share data from the server, so one is built
                        // from BASE_URL and the user's profile path. titleNeedsUpdate is cleared
                        // first so a ShareDialog created by this call hides its extra options. If
                        // targetId is still 0, it is parsed from the string uid.
                        mLoadingView.getShareIv().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareInfo = new CompanyActivityEntity.ExtItemEntity.ShareBean();
                                String url = ApiUrls.BASE_URL + "wap-view/homepage/profile/" + targetId;
                                shareInfo.setDirect(url);
                                shareInfo.setUrl(url);
                                titleNeedsUpdate = false;
                                if (targetId == 0) {
                                    targetId = Integer.parseInt(uid);
                                }
                                PersonHomeActivity.this.share();
                            }
                        });
                    } else {
                        mLoadingView.showMessage(false, data.getText());
                    }
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonHomeActivity.this.finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int errType) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, errType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonHomeActivity.this.finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Finds the first head item of type 140 and parses it as the empty-state message. A refresh
     * returns after that scan. Otherwise, a non-empty tab list shows the pager and a missing one
     * shows the message area and locks scrolling.
     */
    public final void updateContentVisibility(CompanyActivityEntity.DataEntity data, boolean isRefresh) {
        NoDataEntity noDataEntity = null;
        if (data.getHead() != null && data.getHead().size() > 0) {
            for (int i = 0; i < data.getHead().size(); i++) {
                if (data.getHead().get(i).getType() == 140) {
                    noDataEntity = getInfoFlowEntity(data.getHead().get(i).getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        if (isRefresh) {
            return;
        }
        if (tabs != null && tabs.size() > 0) {
            mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            ll_blacklist.setVisibility(View.GONE);
            if (myUid == targetId) {//自己
                activeView.setVisibility(View.GONE);
            } else {//别人
                updateActiveView();
            }
            initViewPager();
        } else {
            mPagerSlidingTabStrip.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            ll_blacklist.setVisibility(View.VISIBLE);
            // The message area shows the server's image and text only when a type 140 item exists.
            // Without one, the action area is hidden as well.
            if (noDataEntity != null) {
                updateActiveView();
                iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                tv_black_msg.setText(noDataEntity.getText());
            } else {
                activeView.setVisibility(View.GONE);
            }
            scrollableLayout.setCanScroll(false);
        }
    }

    /**
     * Maps each tab type to a fragment. An unknown type is removed from tabs and i is stepped
     * back, so tabs and fragments stay the same length for the adapter. For example, types [1,9,3]
     * become tabs [1,3], fragments [Blend, DataList] and userInfoTabIndex 1.
     */
    public final void initViewPager() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment;
            switch (tabs.get(i).getType()) {
                case 1:
                    fragment = BlendFragment.newInstance(targetId, 1);
                    break;
                case 2:
                    fragment = AlbumFragment.newInstance(targetId, userListWho, userListHowLong, isFollow, isBeFollowed);
                    break;
                case 3:
                    fragment = DataListFragment.newInstance(targetId);
                    userInfoTabIndex = i;
                    break;
                case 4:
                    fragment = BlendFragment.newInstance(targetId, 4);
                    break;
                case 5:
                    fragment = BlendFragment.newInstance(targetId, 5);
                    break;
                case 6:
                    fragment = SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false, true);
                    break;
                default:
                    tabs.remove(i);
                    i--;
                    continue;
            }
            fragments.add(fragment);
        }

        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);

        // Keeps up to three pages on each side of the current one alive, so their scroll positions
        // survive switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Every fragment is cast to ScrollHelperCallback. The first one, and later the selected
        // one, becomes the list whose scroll the ScrollableLayout hands over to.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollHelperCallback) fragments.get(0));
        }

        // The global tab style 3 uses a bold, rounded indicator as wide as the title. Style 2 uses
        // a bold indicator half as wide.
        if (AppConfig.tabStyle == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3f);
            mPagerSlidingTabStrip.setIndicatorHeight(5f);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        if (AppConfig.tabStyle == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollHelperCallback) fragments.get(position));
            }

            @Override
            public void onTabUnselect(int position) {

            }

            @Override
            public void onTabDoubleClick(int position) {

            }
        });
        // An enter_type of enter_jiayou opens directly on the type 3 tab, if the user has one.
        if ("enter_jiayou".equals(enterType)) {
            if (userInfoTabIndex != -1) {
                mViewPager.setCurrentItem(userInfoTabIndex);
            }
        }
    }

    /**
     * Needs shareInfo from a load or from the blacklist view. Without it, a "loading" toast is
     * shown. An empty title falls back to "<name>'s personal home page" or "<name>'s enterprise
     * home page", and the name itself falls back to "uid:" plus uid.
     */
    public final void share() {
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String pic = "", title = "", content = "";
        String htmlUrl = shareInfo.getUrl();
        title = shareInfo.getTitle();
        content = shareInfo.getContent();
        pic = shareInfo.getPic();
        String userName = TextUtils.isEmpty(username) ? "uid:" + uid : username;

        if (StringUtil.isEmpty(title)) {
            if (userType == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }
        if (StringUtil.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }

        // The dialog is built only once, so the report, remove-fan, blacklist and extra options
        // reflect the state at the first share. Only the follow status is pushed to it later
        // through setFollowStatus.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareDialogBuilder(mContext, 2)
                    .setShowReport(UserManager.getInstance().getUid() != targetId) // 是否需要举报
                    .setShowRemoveFans(UserManager.getInstance().getUid() != targetId && isFollow == 1) // 是否需要移粉
                    .setShowBlacklist(targetId != myUid) //不能是自己拉自己
                    .setShowAuthor(UserConfig.getInstance().getAuthorSwitch() == 1)
                    .setBeFollowed(isBeFollowed == 1)
                    .setShowExtra(titleNeedsUpdate)
                    .build();
        }

        ShareEntity shareEntity = new ShareEntity(String.valueOf(targetId), title, htmlUrl, content, pic, 2,
                0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(userType);

        // Report type 1 marks a personal profile and 2 anything else. Both the report id and the
        // report uid are the profile owner.
        LocalShareEntity localShareEntity = new LocalShareEntity(htmlUrl, 2, String.valueOf(targetId), inBlacklist == 1, remarkName, userName, null);
        localShareEntity.setReportBelongId(targetId);
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(targetId);
        if (UserConfig.getInstance().getAuthorSwitch() == 1) {
            localShareEntity.setAuthorId(targetId);
        }

        shareDialog.setShareData(shareEntity, localShareEntity, null);
        // The listener is attached again on every share call. The blacklist entry asks for
        // confirmation before adding, while removal runs right away. Both send a logged-out user
        // to login first.
        shareDialog.setShareListener(new SimpleShareListener() {
            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    goToLogin();
                    return;
                }
                // 移除黑名单
                updateBlacklist(1, String.valueOf(targetId));
            }

            @Override
            public void onRemoveFans() {
                super.onRemoveFans();
                removeFans();
            }

            @Override
            public void onBlacklist() {
                super.onBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    goToLogin();
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(mContext);
                }
                confirmDialog.showInfo(username == null ? uid : username, "确定", "取消");
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateBlacklist(0, String.valueOf(targetId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * type 1 removes toId from the blacklist and 0 adds it. The share button is disabled while the
     * request runs. Whichever callback runs sets resultMessage, and onAfter shows it as a toast
     * and re-enables the button.
     */
    public final void updateBlacklist(final int type, String toId) {
        if (blacklistApi == null) {
            blacklistApi = new BlacklistApi();
        }

        if (type == 1) {
            toastMessage = "移出黑名单";
            blacklistProgressDialog.setMessage("正在移出黑名单...");
        } else if (type == 0) {
            toastMessage = "拉进黑名单";
            blacklistProgressDialog.setMessage("正在加入黑名单...");
        }

        rl_share.setClickable(false);
        blacklistProgressDialog.show();

        blacklistApi.requestBlacklist(String.valueOf(type), toId, new HttpCallback<BaseEntity<Void>>() {

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    if (type == 1) {
                    } else if (type == 0) {
                        if (shareDialog != null) {
                            shareDialog.setFollowStatus(false);
                        }
                    }
                    resultMessage = toastMessage + "成功";

                    // A successful add also turns off the follow status in the share dialog.
                    // inBlacklist flips so the next share shows the matching menu entry.
                    if (type == 0) {
                        inBlacklist = 1;
                    } else {
                        inBlacklist = 0;
                    }

                } catch (Exception e) {
                    resultMessage = toastMessage + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                // For other return codes, the toast shows the server's text.
                resultMessage = data.getText() + "";
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errType) {
                resultMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onAfter() {
                if (blacklistProgressDialog != null && blacklistProgressDialog.isShowing()) {
                    blacklistProgressDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the say_hi value from the app config. A missing global icon or chat section, or any
     * exception along the way, gives 0.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }

    /**
     * Applies value as the alpha of the #333333 title text, from 0 (invisible) to 1. A non-empty
     * remark is shown in full-width brackets next to the name, and an empty one hides that view.
     */
    public final void updateTitleColor(float value) {
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        tv_title_bakname.setTextColor(ColorBlendUtil.INSTANCE.blendAlpha(ContextCompat.getColor(mContext, R.color.color_333333), value));
        tv_title_username.setTextColor(ColorBlendUtil.INSTANCE.blendAlpha(ContextCompat.getColor(mContext, R.color.color_333333), value));
    }

    /**
     * Only works on a fastjson JSONObject, which it converts to clazz by round-tripping through a
     * JSON string. Input of any other type is caught as a ClassCastException and gives null.
     */
    public final <T> T getInfoFlowEntity(Object data, Class clazz) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            return (T) JSON.parseObject(jsonObject.toJSONString(), clazz);
        } catch (ClassCastException e) {
        }
        return null;
    }

    public void onEvent(NickNameChangedEvent event) {
        tv_title_username.setText(event.getNickName());
        headerAdapter.updateNickName(event.getNickName());
    }

    /**
     * Sends the greeting only for events tagged with this page's TAG. That tag is the one given to
     * the PaiHiDialog opened here.
     */
    public void onEvent(PaiGreetEvent event) {
        LogUtil.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendSayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * Fetches the greeting options for targetId behind a lazily created spinner. A non-empty list
     * opens the PaiHiDialog, and an empty one shows the server's text instead.
     */
    public final void getHiData() {
        if (hiProgressDialog == null) {
            hiProgressDialog = ProgressDialogFactory.create(PersonHomeActivity.this);
            hiProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            hiProgressDialog.setMessage("正在加载中...");
        }
        if (hiProgressDialog != null) {
            hiProgressDialog.show();
        }

        ApiClient.getInstance().create(PaiFriendApi.class).getHiList(targetId).enqueue(new HttpCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> data) {
                if (data.getData() != null && data.getData().size() > 0) {
                    if (hiDialog == null) {
                        hiDialog = new PaiHiDialog(mContext, TAG);
                    }
                    hiDialog.showHi(targetId, data.getData(), avatar, username, followChanged);
                } else {
                    Toast.makeText(mContext, "" + data.getText(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> data, int ret) {
                if (ret == 1560) {
                } else if (ret == 1561) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int errType) {

            }

            @Override
            public void onAfter() {
                if (hiProgressDialog != null && hiProgressDialog.isShowing()) {
                    hiProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Asks the server to send greeting notifyTextId to toUid, passing 0 as the third value. If the
     * reply carries a non-empty message, it is also sent through the chat client. The success
     * toast appears on any onSuc.
     */
    public final void sendSayHi(int toUid, int notifyTextId) {
        ApiClient.getInstance().create(PaiFriendApi.class).sayHi(toUid, notifyTextId, 0).enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData paiChatData = data.getData();
                if (paiChatData != null && paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                    ChatMessageSender.INSTANCE.sendPaiChat(paiChatData, new ImClient.MessageListener() {
                        @Override
                        public void onError(@NonNull QfMessage message, int errCode, @NonNull String errMsg) {

                        }

                        @Override
                        public void onSuccess(@NonNull QfMessage message) {

                        }
                    });
                }
                Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errType) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Forwards the header type from the event to the header adapter.
     */
    public void onEvent(HeaderRefreshEvent event) {
        headerAdapter.updateHeaderType(event.getType());
    }

    /**
     * A successful gift reloads the page with isRefresh true, so the header updates and the tabs
     * stay.
     */
    public void onEvent(GiftResultEvent giftResultEvent) {
        if (giftResultEvent.getIsSuccess() == 1) {
            // 刷新数据
            getData(true);
        }
    }

    /**
     * Uses the same bracket rule as updateTitleColor but leaves the text color alone, then passes
     * the remark to the header.
     */
    public void onEvent(RemarkChangedEvent remarkChangedEvent) {

        remarkName = remarkChangedEvent.getRemarkName();
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemarkName(remarkName);
    }

    public void onEvent(HeaderUpdateEvent updateEvent) {
        headerAdapter.updateItem(updateEvent.getType(), updateEvent.getValue());
    }

    /**
     * Only the header's blacklist display is refreshed. The inBlacklist field keeps its value
     * until the next load or blacklist request.
     */
    public void onEvent(BlacklistChangedEvent blacklistChangedEvent) {
        headerAdapter.refreshBlacklist();
    }
}

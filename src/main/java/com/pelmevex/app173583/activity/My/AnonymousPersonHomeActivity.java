/*
 * Shows a user's home page built from a fixed JSON payload: getData parses it, takes the user id
 * from ext.user when present, and for is_user 1 fills the header RecyclerView, copies ext fields
 * into activity state through applyExtInfo, and builds tabs or a no-data panel in setupContent;
 * for any other is_user value it loads the share URL in a web view fragment. As ScrollableLayout
 * scrolls, the title bar fades in through updateTitleColor and updateIconColors. The share dialog
 * offers blacklist add and remove, which run through addOrRemoveBlacklist and a BlacklistApi
 * request. The activity joins the app event bus in init() and leaves it in onDestroy; refresh,
 * gift, nickname, remark, blacklist and greeting events reload data or update the title and
 * header.
 */
package com.pelmevex.app173583.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.pelmevex.app173583.fragment.person.AlbumFragment;
import com.pelmevex.app173583.fragment.person.BlendFragment;
import com.pelmevex.app173583.fragment.person.DataListFragment;
import com.pelmevex.app173583.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app173583.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app173583.wedgit.dialog.ShareDialog;
import com.pelmevex.app173583.wedgit.dialog.PaiHiDialog;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.ListFetchCallback;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper.ScrollHelperCallback;
import com.qianfanyun.base.wedgit.share.SimpleShareListener;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorBlendUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import account.UserManager;

import dialog.ConfirmDialog;
import dialog.ProgressDialogFactory;

import statusbar.StatusBarUtil;

import chat.ChatMessageSender;

import app.api.PaiFriendApi;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import userapi.BlacklistApi;

import network.ApiClient;

import event.BlacklistChangedEvent;
import event.NickNameChangedEvent;
import event.RefreshEvent;

import retrofit2.Call;

import androidx.annotation.NonNull;

import remarkevent.RemarkChangedEvent;

public class AnonymousPersonHomeActivity extends BaseActivity {
    /**
     * Holds PersonHomeActivity's simple name, not this class's, and the PaiGreetEvent handler
     * compares event tags against it, so only greetings tagged with that name reach sendGreeting.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();
    public static final String BLACK_LIST_KEY = "BLACK_LIST";
    public static final String USER_ID = "uid";
    /**
     * Request code whose successful activity result sets needRefresh and reloads the page in
     * onActivityResult.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;    //请求码

    public int userId;
    public String hxId;//聊天id
    public String avatar;
    public String remarkName;
    public int isBeFollowed;
    public int isFollow;
    public int isServiceAccount;
    public int gender;
    public int userType;//0：企业用户；1：普通用户
    public ShareDialog shareDialog;
    public boolean hasLoaded = false;
    /**
     * Tab descriptors from ext.getTabs(); initViewPager drops entries with unknown types, so after
     * it runs each remaining entry has exactly one page fragment at the same index.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public String userName;
    public String intentAvatar = "";
    /**
     * Copied from ext by applyExtInfo; inBlacklist == 1 is passed to LocalShareEntity so the share
     * dialog can tell whether the user is already blacklisted.
     */
    public int inHerBlacklist = 0;
    public int inBlacklist;
    public UserHeaderDelegateAdapter headerAdapter;
    /**
     * When true, setupContent skips tab and pager setup, so a reload after an album result
     * refreshes the header without rebuilding the pages.
     */
    public boolean needRefresh = false;
    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    public boolean enterFromZanActive = false;
    public int userListWho = -1;
    public int userListHowLong = -1;
    public int activePosition = -1;
    /**
     * Share data from ext; while it is null showShareDialog only shows a loading toast.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean share;

    public ListFetchCallback<ResultUserCheckRelationEntity> relationResult;
    public CompanyActivityEntity.DataEntity dataEntity;
    /**
     * Created on the first blacklist change and reused for later ones.
     */
    public BlacklistApi blacklistRequest;
    /**
     * Label for the running blacklist request ("移出黑名单" or "拉进黑名单"), prefixed to the success or
     * failure toast.
     */
    public String blacklistAction = "";
    /**
     * Text that onAfter shows; onSuc, onOtherRet or onFail write it first.
     */
    public String toastMessage = "";
    public ProgressDialog loadingDialog;
    public String enterFrom;

    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    public CompanyActivityPagerAdapter pagerAdapter;

    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;

    /**
     * Index of the tab of type 3 (DataListFragment), or -1 if there is none; it picks the start
     * page for the "enter_jiayou" entry.
     */
    public int dataTabIndex = -1;
    public boolean isChecked = false;
    public ProgressDialog waitDialog;
    public ProgressDialog progressDialog;
    public ConfirmDialog confirmDialog;
    /**
     * Decides whether openPersonInfo opens the edit screen (1) or the detail screen (anything
     * else).
     */
    public int isJoinMeet; //是否已经加入圈子 1已加入，0未加入
    public PopupWindow popupWindow;
    public View contentView;
    public GiftDialog giftDialog;
    public String uidText = "";
    /**
     * Compared with userId to decide whether the share dialog offers reporting.
     */
    public int currentUserId;//当前登录用户ud
    public VirtualLayoutManager layoutManager;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must come before init(),
        // which reads topSpace and rv_header; getData then relies on the headerAdapter that init()
        // creates.
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();
        // The share button starts hidden; no code shown here makes it visible again.
        rl_share.setVisibility(View.GONE);
    }

    public final void init() {
        // The check prevents a second registration if init() runs again; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        userName = getIntent().getStringExtra("username");
        // Appending "" turns a missing "avatar" extra into the text "null" instead of a null
        // reference; this value is what getData passes to the header adapter.
        intentAvatar = getIntent().getStringExtra("avatar") + "";
        gender = getIntent().getIntExtra("genear", 0);
        getIntent().getAction();
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        currentUserId = UserManager.getInstance().getUid();
        String uid = StringUtil.isEmpty(null) ? "0" : null;
        // Sets the top spacer's height to the status bar height, so content under a transparent
        // status bar starts below it.
        LinearLayout.LayoutParams spaceLayoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        spaceLayoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(spaceLayoutParams);
        uidText = uid;
        // The same VirtualLayoutManager goes to both the header adapter and rv_header, so the
        // adapter's sub-adapters lay out through the manager the RecyclerView uses.
        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, true);
        if (rv_header.getItemAnimator() != null) {
            // A change duration of 0 makes item-change updates instant, so refreshing the header
            // does not cross-fade rows.
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        ll_sayhi.setVisibility(View.GONE);
        // One spinner dialog that addOrRemoveBlacklist reuses for every request; touches outside
        // it do not dismiss it.
        loadingDialog = ProgressDialogFactory.create(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);
        setUniversalTitle(tv_title_username);
    }

    /**
     * 获取信息流数据块
     */
    public final <T> T getInfoFlowEntity(Object object, Class clas) {
        // Casts the module data to a fastjson JSONObject, writes it back to JSON text and parses
        // that into the requested class; data of any other type throws ClassCastException and the
        // method returns null.
        try {
            JSONObject json = (JSONObject) object;
            return (T) JSON.parseObject(json.toJSONString(), clas);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * type 1 removes the user from the blacklist and type 0 adds them; any other value leaves the
     * previous label and dialog message in place but still sends the request.
     */
    public final void addOrRemoveBlacklist(final int type, String uid) {
        if (blacklistRequest == null) {
            blacklistRequest = new BlacklistApi();
        }
        if (type == 1) {
            blacklistAction = "移出黑名单";
            loadingDialog.setMessage("正在移出黑名单...");
        } else if (type == 0) {
            blacklistAction = "拉进黑名单";
            loadingDialog.setMessage("正在加入黑名单...");
        }
        // The share button stays unclickable while the request runs, and onAfter restores it, so a
        // second request cannot start mid-flight.
        rl_share.setClickable(false);
        loadingDialog.show();
        blacklistRequest.changeBlacklist(String.valueOf(type), uid, new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int ret) {
                toastMessage = "" + response.getText();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int isNetWorkError) {
                toastMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // The share dialog's blacklist flag is updated only for type 0; for type 1
                    // only the toast text changes.
                    if (type != 1 && type == 0) {
                        if (null != shareDialog) {
                            shareDialog.updateBlacklist(false);
                        }
                    }
                    toastMessage = blacklistAction + "成功";
                } catch (Exception e) {
                    toastMessage = blacklistAction + "失败";
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logged-out users are sent to login; a user with isJoinMeet 1 goes to EditPersonInfoActivity
     * with extra type 3, and any other user goes to PersonDetailActivity.
     */
    public final void openPersonInfo() {
        if (UserManager.getInstance().isLogin()) {
            if (isJoinMeet == 1) {
                Intent personDetailIntent = new Intent(mContext, EditPersonInfoActivity.class);
                personDetailIntent.putExtra("type", 3);
                startActivity(personDetailIntent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            openLogin();
        }
    }

    public final void showShareDialog() {

        if (share == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = share.getTitle();
        // An empty share title falls back by userType: for example userName "Lee" with userType 1
        // gives "Lee的个人主页，快来关注吧", and any other userType gives the 企业主页 variant.
        if (StringUtil.isEmpty(title)) {
            if (userType == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }
        String content = share.getContent();
        if (StringUtil.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String shareUrl = share.getUrl();
        String shareIcon = share.getPic();

        // The dialog is built once, so its blacklist, unfollow and report options keep the
        // isFollow and userId values from the first open even if they change later.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareDialogBuilder(mContext, 2)
                    .setShowBlacklist(UserManager.getInstance().getUid() != userId)
                    .setShowUnfollow(UserManager.getInstance().getUid() != userId && isFollow == 1)
                    .setShowReport(userId != currentUserId)    //举报
                    .build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, shareUrl, content, shareIcon,
                2, 0, 0, 1, share.getDirect());
        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(userType);


        // Carries the blacklist state (inBlacklist == 1), the remark and the user name for the
        // dialog's own actions; userType 1 gives report type 1 and any other value gives report
        // type 2.
        LocalShareEntity localShareEntity = new LocalShareEntity(shareUrl, 2, String.valueOf(userId), inBlacklist == 1, remarkName, userName, null);
        localShareEntity.setReportBelongId(userId);
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);

        shareDialog.show(shareEntity, localShareEntity, null);
        // The listener is set again on every open; adding to the blacklist asks for confirmation
        // first, removing does not, and both need a logged-in user.
        shareDialog.setOnShareListener(new SimpleShareListener() {
            @Override
            public void onBlacklist() {
                super.onBlacklist();
                //加入黑名单
                if (!UserManager.getInstance().isLogin()) {
                    openLogin();
                    return;
                }
                //拉入黑名单弹窗
                if (confirmDialog == null) {
                    // The confirm dialog is created once and reused; its button listeners are
                    // replaced on each open, so they always act on the current userId.
                    confirmDialog = new ConfirmDialog(AnonymousPersonHomeActivity.this.mContext);
                }
                confirmDialog.showInfo(userName, "确定", "取消");
                confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addOrRemoveBlacklist(0, String.valueOf(userId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    openLogin();
                    return;
                }
                addOrRemoveBlacklist(1, String.valueOf(userId));
            }
        });
    }

    /**
     * 聊天页面
     */
    public final void openChat() {
        // Needs a logged-in user; the target uid goes to ChatActivity as a string, with the name
        // and avatar taken from applyExtInfo.
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", userName);
            intent.putExtra("headimagename", avatar);
            startActivity(intent);
        } else {
            openLogin();
        }
    }

    public final void showGiftDialog() {
        // Clearing giftDialog right after showGift makes the next call build a fresh dialog
        // instead of reusing this one.
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity sourceEntity = new GiftSourceEntity();
            sourceEntity.setType(4);
            sourceEntity.setToUid(userId);
            sourceEntity.setTargetId(userId);
            giftDialog.showGift(getSupportFragmentManager(), sourceEntity);
            giftDialog = null;
        } else {
            openLogin();
        }
    }

    public final void openLogin() {
        Intent login = new Intent(mContext, LoginActivity.class);
        // The PERSON_HOME extra of 1 marks this page as the source of the login request.
        login.putExtra("PERSON_HOME", 1);
        mContext.startActivity(login);
    }

    public final void initViewPager() {
        // ext.getTabs() can set tabs to null, so an empty list is put in its place to keep the
        // loop and the pager adapter from failing on null.
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        List<Fragment> fragments = new ArrayList<>();
        // Tab types 1 to 6 each map to one fragment. A tab of any other type is dropped from the
        // list, so titles and pages stay in step.
        for (int i = 0; i < tabs.size(); i++) {
            int tabsType = tabs.get(i).getType();
            // Example: types [1, 7, 3] give a BlendFragment at 0; type 7 is removed and i goes
            // back to 0, so the type-3 tab moves to index 1, gets the DataListFragment, and sets
            // dataTabIndex to 1.
            switch (tabsType) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    dataTabIndex = i;
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    tabs.remove(i);
                    i--;
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // Each page fragment must implement ScrollHelperCallback or this cast throws; it tells
            // the ScrollableLayout which page's list to follow for scrolling.
            scrollableLayout.getHelper().setCurrentContainer((ScrollHelperCallback) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the scroll helper pointed at the visible page; fragments and tabs share
                // indices because unknown tabs were removed above.
                scrollableLayout.getHelper().setCurrentContainer((ScrollHelperCallback) fragments.get(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // When enterFrom is "enter_jiayou" and a type-3 tab exists, the pager opens on that tab
        // instead of the first page.
        if ("enter_jiayou".equals(enterFrom)) {
            if (dataTabIndex != -1) {
                mViewPager.setCurrentItem(dataTabIndex);
            }
        }
    }

    /**
     * Copies ext fields into activity state that the share dialog, pager and title bar read later;
     * a null ext changes nothing.
     */
    public final void applyExtInfo(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext != null) {
            inHerBlacklist = ext.getIn_her_blacklist();
            tabs = ext.getTabs();
            isFollow = ext.getIs_follow();
            isBeFollowed = ext.getIs_be_followed();
            isServiceAccount = ext.getIs_service_account();
            userType = ext.getIs_user();
            if (ext.getUser() != null) {
                userName = ext.getUser().getUsername();
                avatar = ext.getUser().getAvatar();
                remarkName = ext.getRemark_name();
                tv_title_username.setText(userName);
                // An alpha of 0 makes the title text fully transparent until scrolling fades it
                // in.
                updateTitleColor(0);
            }
            isJoinMeet = ext.getIs_join_meet();
            PrivacyEntity home_page_privacy = ext.getHome_page_privacy();
            // home_page_privacy is read without a null check; its two values go to the
            // AlbumFragment that initViewPager creates.
            userListHowLong = home_page_privacy.getUser_list_how_long();
            userListWho = home_page_privacy.getUser_list_who();
            share = ext.getShare();
            inBlacklist = ext.getIn_blacklist();
            // userType 1 gets a black page background with a dark status bar style, and any other
            // value gets white with a light style; updateTitleBar and the scroll listener match
            // their colours to this.
            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setDarkMode(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setLightMode(this);
            }
        }
    }

    public final void getData() {
        // The literal gives ext.user null, is_user 1, no tabs and no share, plus one head module
        // of type 140 that holds a privacy message; with this data userId stays 0 and setupContent
        // shows the no-data panel.
        dataEntity = JSON.parseObject("{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}",
                CompanyActivityEntity.class).getData();
        CompanyActivityEntity.ExtItemEntity ext = dataEntity.getExt();
        try {
            // The user id and chat id are taken only when ext carries a user object; otherwise
            // both keep their earlier values.
            if (ext.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                userId = user.getUser_id();
                hxId = user.getHx_id() == null ? "" : user.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // is_user 1 renders the native header and tabs; any other value hides all of that and
        // opens the share URL in a web view inside fl_shop_container.
        if (dataEntity.getExt().getIs_user() == 1) {
            headerAdapter.setData(dataEntity);
            applyExtInfo(ext);
            setupContent(dataEntity);
            updateTitleBar(userType);
        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(dataEntity.getExt().getShare().getUrl(), "", true));
        }

        try {
            // A logged-off account (is_logoff 1) always has the greeting view hidden.
            boolean is_logoff = dataEntity.getExt().getIs_logoff() == 1;
            if (is_logoff) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header always gets the user name and the avatar from the launching intent, then
        // redraws.
        headerAdapter.setUserName(userName);
        headerAdapter.setAvatar(intentAvatar);
        headerAdapter.refresh();
    }

    /**
     * Both title texts use color_333333 scaled by alpha from 0 to 1; a remark "Bob" is shown as
     * "（Bob）", and an empty remark hides that view.
     */
    public final void updateTitleColor(float alpha) {
        String RemarkName = "";
        if (!StringUtil.isEmpty(remarkName)) {
            RemarkName = "（" + remarkName + "）";
            tv_title_bakname.setText(RemarkName);
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(userName);
        tv_title_bakname.setTextColor(ColorBlendUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorBlendUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    public final void updateTitleBar(int userType) {
        // userType 1 starts with a transparent bar and no divider and sets the collapse height to
        // 43dp plus the status bar, so scrolling can fade the bar in; other types get a fixed
        // white bar with a divider.
        if (userType == 1) {
            updateIconColors(userType);
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43) + StatusBarUtil.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateIconColors(userType);
        }
    }

    public final void updateIconColors(int userType) {
        // userType 1 tints the back and share icons white for the dark background; any other value
        // tints them color_666666 for a white bar, which the scroll listener uses once the bar is
        // fully opaque.
        if (userType == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    public final void setupContent(CompanyActivityEntity.DataEntity dataEntity) {
        // The first head module of type 140 becomes the NoDataEntity whose image and text fill the
        // blacklist/privacy panel.
        NoDataEntity noDataEntity = null;
        List<ModuleItemEntity> headers = dataEntity.getHead();
        if (headers != null && headers.size() > 0) {
            for (int i = 0; i < headers.size(); i++) {
                ModuleItemEntity inflowModuleEntity = headers.get(i);
                if (inflowModuleEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(inflowModuleEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        if (!needRefresh) {
            // With tabs the pager is shown and the panel hidden; without tabs the panel is shown
            // and scrolling is disabled, since there is no page list to scroll.
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                initViewPager();
                hideContent();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    hideContent();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    // With neither tabs nor a no-data module, only the greeting view is hidden and
                    // the panel keeps its current content.
                    ll_sayhi.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    public final void hideContent() {
    }

    /**
     * Reads say_hi from the config's global chat icon settings; it returns 0 when any level is
     * missing or the lookup throws.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon globalIcon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (globalIcon != null) {
                Chat chat = globalIcon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus that init() registered with, so no events reach a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled result never triggers a reload.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    // Set before getData so setupContent skips the pager rebuild during this
                    // reload.
                    needRefresh = true;
                    getData();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 设置监听
     */
    public final void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // For userType 1 the alpha is currentY / maxY: for example 150 of 300 gives 0.5, a
                // half-white bar and half-opaque title; at exactly 1 the divider appears and the
                // icons switch to the gray set.
                if (userType == 1) {
                    float alpha = (float) (currentY) / maxY;
                    rl_title.setBackgroundColor(ColorBlendUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.white), alpha));
                    updateTitleColor(alpha);
                    if (alpha == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIconColors(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        updateIconColors(1);
                    }
                } else {
                    // Other types fade the title over the first 200 px, so currentY 100 gives
                    // alpha 0.5; past 200 no update runs and the colour stays as last set.
                    if (currentY <= 200) {
                        updateTitleColor((float) currentY / 200);
                    }
                }
            }
        });
    }

    public void onEvent(RefreshEvent event) {
        // The pager is rebuilt from the current tabs before getData reloads the page data.
        initViewPager();
        getData();
    }

    public void onEvent(GiftResultEvent event) {
        // The pager is rebuilt for every gift result, but the page data reloads only when
        // getIsSuccess() is 1.
        initViewPager();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    public void onEvent(NickNameChangedEvent event) {
        tv_title_username.setText(event.getNickName());
        headerAdapter.setUserName(event.getNickName());
    }

    public void onEvent(PaiGreetEvent event) {
        // Any open greeting dialog is closed first, whether or not the event is meant for this
        // page.
        if (greetDialog != null && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        LogUtil.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            // The event's notifytext_id is passed as the greeting type.
            sendGreeting(event.getUid(), event.getNotifytext_id());
        }
    }

    public PaiHiDialog greetDialog;

    public final void sendGreeting(int uid, int type) {
        // Sends the greeting with a third argument of 0; on success a non-empty returned message
        // is also sent over IM, and the success toast appears either way.
        ApiClient.getInstance().create(PaiFriendApi.class).sayHi(uid, type, 0).enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData paiChatData = data.getData();
                if (paiChatData != null && paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                    ChatMessageSender.INSTANCE.sendPaiChat(paiChatData, new ImClient.MessageListener() {

                        @Override
                        public void onError(@NonNull QfMessage qfMessage, int i, @NonNull String s) {

                        }

                        @Override
                        public void onSuccess(@NonNull QfMessage qfMessage) {

                        }
                    });
                }
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> apiCall, Throwable t, int errorType) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public void onEvent(RemarkChangedEvent event) {
        // Uses the same full-width bracket format as updateTitleColor, then hands the new remark
        // to the header adapter so the title and header agree.
        remarkName = event.getRemarkName();
        String RemarkName = "";
        if (!StringUtil.isEmpty(remarkName)) {
            RemarkName = "（" + remarkName + "）";
            tv_title_bakname.setText(RemarkName);
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }

    public void onEvent(BlacklistChangedEvent event) {
        // The header adapter updates its own blacklist display; this activity's inBlacklist field
        // is not changed here.
        headerAdapter.onBlacklistChanged();
    }
}

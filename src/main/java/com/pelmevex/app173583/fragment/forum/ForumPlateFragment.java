/*
 * Shows one forum board: a header list, an optional ad, a row of paged thread tabs, and toolbar
 * controls for share, search, type selection, filter and publish. initData reads the board id and
 * options from the arguments or the host activity's intent, then builds views and listeners and
 * calls loadData. Its response fills the header, builds the tab pager once, and stores filters,
 * types, share data and the board name in fields that the click handlers read later.
 * Pull-to-refresh reruns loadData and posts a ForumRefreshEvent, while events on the application
 * bus change publish-button visibility, the selected type and the tab bar. The fragment registers
 * on that bus in initData and unregisters in onDestroy.
 */
package com.pelmevex.app173583.fragment.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app173583.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app173583.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.wedgit.AlphaMaskLayout;
import com.pelmevex.app173583.wedgit.ForumFilterPopup;
import com.pelmevex.app173583.wedgit.ForumSortPopup;
import com.pelmevex.app173583.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app173583.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app173583.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app173583.wedgit.dialog.ShareDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.AdUtil;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.LoginCheckUtil;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ResourceUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.UrlBuilder;

import account.UserManager;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ForumApi;

import listener.DoubleClickListener;

import network.ApiClient;

import config.UserConfig;

import retrofit2.Call;

import event.ForumRefreshEvent;
import event.PublishVisibilityEvent;
import event.TypeSelectEvent;
import event.VoicePlayClickListener;

/**
 * Runs either embedded in a module (fromModule true, with everything read from the arguments) or
 * as the content of a board activity, whose intent supplies fid, the name and deep-link filters.
 */
public class ForumPlateFragment extends BaseHomeFragment {
    @BindView(R.id.fl_ad)
    FrameLayout flAd;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;
    @BindView(R.id.appBar)
    AppBarLayout barLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.icon_share)
    LinearLayout icon_share;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;

    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;

    /**
     * 是否是从【全部版块】过来的标识key
     */
    public static final String FROM_SOURCE_BY_ALLPLAT_KEY = "from_source_by_allplat";
    /**
     * 如果是从【全部版块】过来，即是标识，是从第几个item点进来的；该值初始为-1
     */
    public static final String F_CHILD_PLAT_INDEX_KEY = "f_child_plat_index";
    /**
     * Read from the FROM_SOURCE_BY_ALLPLAT_KEY intent extra in initData and passed, together with
     * childPlatIndex, into the LocalShareEntity built by shareClick.
     */
    public boolean fromAllPlat = false;
    public int childPlatIndex = -1;

    public String[] tabArgs = new String[3];

    /**
     * The bundle keys written here, including the "pagettitle" spelling, are exactly the ones
     * initData reads back; tid becomes the board id fid.
     */
    public static ForumPlateFragment newInstance(String tid, boolean fromModule, String pageTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("fid", tid);
        bundle.putBoolean("isFromModule", fromModule);
        bundle.putString("pagettitle", pageTitle);
        ForumPlateFragment forumPlateFragment = new ForumPlateFragment();
        forumPlateFragment.setArguments(bundle);
        return forumPlateFragment;
    }

    public static final String TAG = "ForumPlateActivity";

    public static final String FID_KEY = "fid";

    public static final String FNAME_KEY = "FNAME";

    /**
     * Board id sent with every request, search and share. If it is empty after initData, only the
     * empty state is shown and nothing loads. The publish button needs it to parse as an integer.
     */
    public String fid = null;

    /**
     * Board name used for the title when no type is selected; updateForumName overwrites it from
     * each response.
     */
    public String forumName = null;
    public boolean isTaskRoot = false;

    /**
     * Service created through ApiClient when the fragment is constructed; loadData sends its
     * requests through it.
     */
    public ForumApi forumApi = ApiClient.getInstance().create(ForumApi.class);

    public VirtualLayoutManager layoutManager;

    public ForumPlateHeadDelegateAdapter headAdapter;

    /**
     * Tab descriptions from the latest response. List positions match pager page positions, so
     * onPageSelected maps a page index to a tab id through this list.
     */
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

    public List<ForumPlateFilterEntity> filters;

    public InfoFlowForumExtEntity forumInfo;

    /**
     * Id of the tab on screen, -1 until the pager is first built; pull-to-refresh sends it in the
     * ForumRefreshEvent.
     */
    public int tabId = -1;

    public ForumFilterPopup filterPopup;

    /**
     * Tracks whether the filter popup is open, so the filter icon toggles between opening and
     * closing it; the dismiss listener resets it when the popup closes any other way.
     */
    public boolean filterShowing;

    /**
     * True while loadData's request is in flight; shareClick refuses to open the dialog then,
     * because shareEntity may still be null or from an older response.
     */
    public boolean loading;

    public ForumPlateShareEntity shareEntity;

    public ShareDialog shareDialog;

    /**
     * Set by pull-to-refresh just before loadData. While it is true, a successful response leaves
     * the filter popup's list and selection unchanged. onAfter clears it.
     */
    public boolean refreshing = false;

    /**
     * Guards the one-time pager setup in loadData, so later responses update the header, filters
     * and types without recreating the tab pages.
     */
    public boolean pagerReady = false;

    public InfoFlowForumExtEntity forumExt;

    public ForumPlatePagerAdapter pagerAdapter;

    /**
     * Selected thread type; 0 means all types. It is sent with the request and to the pager
     * adapter, and is changed by a deep-link typeid or a TypeSelectEvent.
     */
    public int typeId = 0;

    public ForumSortPopup sortPopup;

    public List<TypesBean> types;

    public ThemeTypeEntity themeType;

    /**
     * Copied from the board's is_sort value. A value of 1 sends the publish button straight to the
     * editor and skips the publish-mode checks.
     */
    public int sortMode;

    /**
     * True when the fragment is created by newInstance for a module. In that case the activity
     * intent is not read for the board, and the pager uses the child fragment manager.
     */
    public boolean fromModule;

    /**
     * Sort choice from a deep link's sortid, otherwise 0. It is passed to the request, the pager
     * adapter and the filter popup.
     */
    public int sortId = 0;

    /**
     * String flag read from the bbs_publish resource. The publish button is shown only when it
     * equals "1", whether from initViews or from a PublishVisibilityEvent with state 1.
     */
    public String publishEnabled = "1";

    public String pageTitle = "";

    /**
     * The title shows the board name only when no type is selected, so a type name already shown
     * is kept. forumName is still updated, so selecting "全部" later has the name to show.
     */
    public void updateForumName(InfoFlowForumExtEntity forumExt) {
        if (typeId == 0) {
            tv_forum_name.setText(forumExt.getName());
        }
        forumName = forumExt.getName() + "";
    }

    @Override
    public void onTabShow() {

    }

    @Override
    public void onTabHide() {

    }

    /**
     * Called with a tab-bar module when the board is hosted as a main tab. The main tab bar
     * replaces the toolbar, the floating publish button is hidden, and a double tap refreshes the
     * current tab page. A null module changes nothing.
     */
    @Override
    public void onSkinChanged(Module tabModule) {
        if (tabModule != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.applyModule(tabModule);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new DoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    //返回顶部或刷新
                    if (pagerAdapter != null) {
                        pagerAdapter.refreshTab(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    /**
     * Releases what the fragment set up: the ad view that loadData placed in flAd, the bus
     * registration from initData, and the filter popup window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flAd != null && flAd.getChildCount() > 0) {
            AdUtil.removeAd(flAd.getChildAt(0));
        }
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.dismissPopup();
            filterPopup = null;
        }
    }

    /**
     * State 0 hides the publish button; state 1 shows it only when publishing is enabled; any
     * other state is ignored. The null checks cover events that arrive while the views are not
     * bound.
     */
    public void onEvent(final PublishVisibilityEvent publishVisibilityEvent) {
        if (publishVisibilityEvent.getState() == 0) {
            if (iv_publish != null)
                iv_publish.hide();
        } else if (publishVisibilityEvent.getState() == 1) {
            if (iv_publish != null) {
                if ("1".equals(publishEnabled)) {
                    iv_publish.show();
                }
            }
        }
    }

    /**
     * After logout, and on every resume, the main tab bar is refreshed so it reflects the current
     * account.
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        refreshTabBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }

    /**
     * Does nothing when mainTabBar is not bound.
     */
    public final void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    /**
     * The order matters. Arguments come first; for a non-module launch the intent then overrides
     * fid and may supply typeId, sortId and forumName before initViews writes the title and
     * loadData sends the request. The selector and filter popup are created after loadData only
     * enqueues its call; its callback, which uses both, runs later.
     */
    @Override
    public void initData() {
        // The check keeps the bus registration to one, even if initData runs more than once on the
        // same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (getArguments() != null) {
            fromModule = getArguments().getBoolean("isFromModule");
            fid = getArguments().getString("fid");
            pageTitle = getArguments().getString("pagettitle");
        }
        // Module-hosted instances take everything from the arguments; the host activity's intent
        // describes something else and is not read here.
        if (!fromModule)
            try {
                String action = getActivity().getIntent().getAction();
                // A VIEW intent is a deep link, so fid, typeid and sortid come from the URI query.
                // For example, ?fid=12&typeid=abc&sortid=3 gives fid "12", leaves typeId at 0
                // because "abc" does not parse, and sets sortId to 3.
                if (Intent.ACTION_VIEW.equals(action)) {
                    Uri uri = getActivity().getIntent().getData();
                    if (uri != null) {
                        this.fid = uri.getQueryParameter("fid") + "";
                        String typeid = uri.getQueryParameter("typeid");
                        String sortid = uri.getQueryParameter("sortid");
                        try {
                            if (!TextUtils.isEmpty(typeid)) {
                                this.typeId = Integer.parseInt(typeid);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (!TextUtils.isEmpty(sortid)) {
                                this.sortId = Integer.parseInt(sortid);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            this.sortId = 0;
                        }
                        // Deep links carry no name, so the title stays empty until loadData's
                        // response supplies one.
                        this.forumName = "";
                        if (getActivity().isTaskRoot()) {
                            this.isTaskRoot = true;
                        } else {
                            this.isTaskRoot = false;
                        }
                    }
                } else {
                    // For a plain launch, fid and the name come from intent extras under FID_KEY
                    // and FNAME_KEY, with the name defaulting to "". Any exception while reading
                    // the intent is printed, and the values from the arguments are kept.
                    this.fid = getActivity().getIntent().getStringExtra(FID_KEY);
                    this.forumName = getActivity().getIntent().getExtras().getString(FNAME_KEY, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        // Without a board id there is nothing to request, so only the empty state is shown. Views,
        // listeners and data are not set up.
        if (StringUtil.isEmpty(this.fid)) {
            statusLayout.showEmpty(true);
        } else {
            statusLayout.showLoading(true);
            initViews();
            bindListeners();
            loadData();
        }
        // Read for every launch, including module-hosted ones; these two values are used only in
        // shareClick's LocalShareEntity.
        this.fromAllPlat = getActivity().getIntent().getBooleanExtra(FROM_SOURCE_BY_ALLPLAT_KEY, false);
        this.childPlatIndex = getActivity().getIntent().getIntExtra(F_CHILD_PLAT_INDEX_KEY, -1);
        initForumSelector();
        initFilterPopup();
        // Starts the filter popup on the first page, matching the page index that onPageSelected
        // passes later.
        filterPopup.selectPage(0);
    }

    @Override
    public void onPreload() {

    }

    /**
     * Sharing needs share data from a completed response. While a load runs it shows a toast
     * instead; with no share data it does nothing.
     */
    public final void shareClick() {
        if (loading) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareEntity != null) {
            // The dialog is built once with type 6 and reused for later shares.
            if (shareDialog == null) {
                shareDialog = new ShareDialog.ShareDialogBuilder(context, 6).build();
            }
            ShareEntity shareEntity = new ShareEntity(fid, this.shareEntity.getTitle(), this.shareEntity.getUrl(), this.shareEntity.getDesc(), this.shareEntity.getImage(), 6, 0, 0,
                    1, this.shareEntity.getDirect());
            // forumInfo comes from the same response as shareEntity and supplies the favourite
            // flag and board details to the dialog.
            LocalShareEntity localShareEntity = new LocalShareEntity(fid, this.shareEntity.getUrl(), 6, forumInfo.getIsfavor(), fromAllPlat, childPlatIndex, forumInfo);

            shareDialog.showShare(shareEntity, localShareEntity, null);
        }
    }

    /**
     * Requests the board's first page using the current typeId, fid and sortId, then applies the
     * result in onSuc. A failure installs a retry handler that calls this method again.
     */
    public final void loadData() {
        loading = true;
        forumApi.getForumPlateData(1, typeId, fid, 0, sortId, null).enqueue(
                new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    // Clears both busy flags and stops the refresh spinner, so a later share or
                    // pull can proceed.
                    @Override
                    public void onAfter() {
                        loading = false;
                        refreshing = false;
                        srf_refresh.setRefreshing(false);
                    }

                    // A network failure shows the error state, with a click handler that repeats
                    // the whole request.
                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int mode) {
                        statusLayout.showError(mode);
                        statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }

                    // A non-success ret code shows the error state for that code, without a retry
                    // handler.
                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                        statusLayout.showError(baseEntity.getRet());
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                        statusLayout.showContent();
                        if (baseEntity.getData() != null) {
                            // The header adapter is emptied before refilling, so repeated loads do
                            // not stack old header modules.
                            headAdapter.cleanData();
                            headAdapter.setData(baseEntity.getData().getHead());
                            // The top ad goes into flAd only when ads are globally enabled;
                            // onDestroy removes it again.
                            if (AdUtil.adEnabled) {
                                AdUtil.showAd(getActivity(), baseEntity.getData().getTop(), flAd, "8_3");
                            }
                            ModuleDataEntity.DataEntity.ExtEntity extEntity = baseEntity.getData().getExt();
                            if (extEntity != null) {
                                tabs = extEntity.getTabs();
                                // Tab pages are built only from the first response. tabs itself is
                                // replaced on every response, so onPageSelected reads the latest
                                // list.
                                if (!pagerReady) {
                                    viewpager.removeAllViews();
                                    // Module-hosted instances nest the tab pages in the child
                                    // fragment manager; otherwise the parent manager is used. If
                                    // that is null while the fragment is added, the activity's
                                    // manager is used instead, and setup stops if there is no
                                    // activity.
                                    FragmentManager fragmentManager;
                                    if (fromModule) {
                                        fragmentManager = getChildFragmentManager();
                                    } else {
                                        fragmentManager = getFragmentManager();
                                        if (fragmentManager == null && isAdded()) {
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            fragmentManager = getActivity().getSupportFragmentManager();// 获取管理器时需要注意
                                        }
                                    }
                                    // The adapter gets fid, typeId and sortId as they stand now;
                                    // later type selections do not rebuild it.
                                    pagerAdapter = new ForumPlatePagerAdapter(fragmentManager, fid, typeId, tabs, sortId);
                                    viewpager.setAdapter(pagerAdapter);
                                    tabLayout.setViewPager(viewpager);
                                    // Keeps up to three pages on each side of the current one
                                    // alive, so switching tabs does not recreate them.
                                    viewpager.setOffscreenPageLimit(3);
                                    // The tab whose id matches the server's tabid is opened first;
                                    // if several match, the last one wins; if none match, the first tab is opened.
                                    int tabPosition = 0;
                                    for (int m = 0; m < tabs.size(); m++) {
                                        if (extEntity.getTabid() == tabs.get(m).getTab_id()) {
                                            tabPosition = m;
                                        }
                                    }
                                    viewpager.setCurrentItem(tabPosition);
                                    // tabId follows the page opened first, so a pull-to-refresh
                                    // before any swipe reports the right tab.
                                    tabId = tabs.get(tabPosition).getTab_id();
                                    pagerReady = true;
                                }
                                forumExt = extEntity.getForum();
                                if (forumExt != null) {
                                    filters = forumExt.getSort();
                                    // The filter icon is visible only when the board offers sort
                                    // options.
                                    if (filters != null && filters.size() > 0) {
                                        imv_filter.setVisibility(View.VISIBLE);
                                        // Passing sortId preselects the deep-link sort. The call
                                        // is skipped during pull-to-refresh, so the user's current
                                        // choice in the popup stays.
                                        if (!refreshing) {
                                            filterPopup.setFilters(filters, sortId);
                                        }
                                    } else {
                                        imv_filter.setVisibility(View.GONE);
                                    }
                                    themeType = forumExt.getType();
                                    if (themeType != null) {
                                        List<TypesBean> types = themeType.getTypes();
                                        if (types != null && types.size() > 0) {
                                            // With a type preselected, the matching entry is
                                            // marked and its name becomes the title. For example,
                                            // typeId 5 with server types [3, 5] gives [全部, 3, 5]
                                            // with 5 selected. If no id matches, "全部" is selected
                                            // and the board name is shown.
                                            if (typeId > 0) {
                                                boolean has = false;
                                                for (TypesBean typesBean : types) {
                                                    if (typesBean.getTypeid() == typeId) {
                                                        typesBean.setSelect(true);
                                                        tv_forum_name.setText(typesBean.getTypename() + "");
                                                        has = true;
                                                        break;
                                                    }
                                                }
                                                TypesBean dqb = new TypesBean();
                                                dqb.setTypeid(0);
                                                dqb.setTypename("全部");
                                                dqb.setSelect(!has);
                                                types.add(0, dqb);
                                                if (!has) {
                                                    tv_forum_name.setText(extEntity.getForum().getName() + "");
                                                }
                                            } else {
                                                // With no type preselected, "全部" with id 0 is put
                                                // first and selected.
                                                TypesBean dqb = new TypesBean();
                                                dqb.setTypeid(0);
                                                dqb.setTypename("全部");
                                                dqb.setSelect(true);
                                                types.add(0, dqb);
                                            }
                                            // The selector's list is refilled in place rather than
                                            // reassigned, so the same list object handed to
                                            // sortPopup stays current across loads.
                                            ForumPlateFragment.this.types.clear();
                                            ForumPlateFragment.this.types.addAll(types);
                                            iv_forward.setVisibility(View.VISIBLE);
                                            tv_forum_name.setEnabled(true);
                                            sortPopup.setTypes(ForumPlateFragment.this.types);
                                        } else {
                                            // Without types, the arrow is hidden and the title is
                                            // disabled, so the selector cannot be opened.
                                            iv_forward.setVisibility(View.GONE);
                                            tv_forum_name.setEnabled(false);
                                        }
                                    }
                                    // Is_sort equal to 1 makes the publish button open the
                                    // editor at once; its header offers the board's types.
                                    sortMode = forumExt.getIs_sort();
                                }
                                // Share data, the title and forumInfo are taken from every
                                // response, including refreshes.
                                shareEntity = extEntity.getShare();
                                updateForumName(extEntity.getForum());
                                forumInfo = extEntity.getForum();
                            }
                        }
                    }
                });
    }

    /**
     * Wires the static controls. It needs the views bound and is called from initData only when
     * fid is present.
     */
    public final void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // A user who is not logged in is sent to LoginActivity. For a logged-in user,
        // LoginCheckUtil runs a second check. Then sortMode 1 opens the editor directly, publish
        // mode 0 applies the real-name limit and strips "全部" first, mode 1 opens the editor
        // directly, and any other mode does nothing. Integer.valueOf needs a numeric fid.
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    if (!LoginCheckUtil.checkLogin(context, 1)) {
                        return;
                    }
                    if (sortMode == 1) {
                        NewForumPublishActivity.navToActivityWithFid(context, Integer.valueOf(fid));
                    } else if (UserConfig.getInstance().getPublishMode() == 0) {
                        // 实名认证功能限制
                        if (FaceAuthLimitUtil.instance.isLimited(0)) {
                            return;
                        }
                        // loadData put a "全部" entry with id 0 into themeType's own list; it is
                        // removed before the editor opens. The selector keeps
                        // its own copy in types, so it still shows "全部".
                        if (themeType != null) {
                            List<TypesBean> types = themeType.getTypes();
                            if (types != null && types.size() > 0) {
                                // Finds the first entry with id 0; only that one entry is removed.
                                TypesBean dqb = null;
                                for (int i = 0; i < types.size(); i++) {
                                    if (types.get(i).getTypeid() == 0) {
                                        dqb = types.get(i);
                                        break;
                                    }
                                }
                                if (dqb != null) {
                                    types.remove(dqb);
                                }
                            }
                        }
                        NewForumPublishActivity.navToActivityWithFid(context, Integer.valueOf(fid));
                    } else if (UserConfig.getInstance().getPublishMode() == 1) {
                        NewForumPublishActivity.navToActivityWithFid(context, Integer.valueOf(fid));
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        // Double tapping the toolbar asks the pager adapter to refresh the page on screen. It does
        // nothing before the pager exists.
        rl_toolbar.setOnDoubleTapListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick() {
                //返回顶部或刷新
                if (pagerAdapter != null) {
                    pagerAdapter.refreshTab(viewpager.getCurrentItem());
                }
            }
        });
        // Sets refreshing first, so the response keeps the filter popup's state. It then reloads
        // the header data and posts a ForumRefreshEvent on the bus carrying the current tab id.
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadData();
                ForumRefreshEvent forumRefreshEvent = new ForumRefreshEvent();
                forumRefreshEvent.setTypeId(tabId);
                MyApplication.getBus().post(forumRefreshEvent);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index 2 never shows the filter icon and does not move the popup. Other
                // pages show the icon only when filters exist, and switch the popup to their own
                // page index.
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (filters != null && filters.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (filterPopup != null) {
                        filterPopup.selectPage(position);
                    }
                }
                // tabs is null until the first response; after that, page positions index it
                // directly.
                if (tabs != null) {
                    tabId = tabs.get(position).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareClick();
            }
        });
    }

    /**
     * Creates the filter popup and the toggle on imv_filter. While the popup is open the icon uses
     * the selected drawable tinted with the main colour; when closed it returns to the grey normal
     * drawable.
     */
    public final void initFilterPopup() {
        filterPopup = new ForumFilterPopup(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!filterShowing) {
                    imv_filter.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select), ConfigHelper.getColorMainInt(context)));
                    filterShowing = true;
                    filterPopup.show(toolbar);
                } else {
                    filterShowing = false;
                    imv_filter.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.dismissPopup();
                    }
                }
                // The mask layer is shown on every icon click; the dismiss listener hides it when
                // the popup closes.
                aml_layout.show();
            }
        });
        // Handles closes that do not go through the icon click by resetting the flag, the icon and
        // the mask.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hide();

                filterShowing = false;
                imv_filter.setImageDrawable(
                        DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
            }
        });
    }

    /**
     * Builds the type selector popup. Both the title and the arrow open it below the title, and a
     * tap while it is already showing does nothing. types starts empty here and is filled by
     * loadData.
     */
    public final void initForumSelector() {
        types = new ArrayList<>();
        sortPopup = new ForumSortPopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sortPopup.isShowing()) {
                    sortPopup.show(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sortPopup.isShowing()) {
                    sortPopup.show(tv_forum_name);
                }
            }
        });
    }

    /**
     * Sets up the toolbar, publish button, search button, header list and swipe behaviour before
     * the first load. The title shows forumName and stays disabled until loadData finds types.
     */
    public final void initViews() {
        refreshTabBar();
        publishEnabled = ResourceUtil.getString(R.string.bbs_publish);
        if ("1".equals(publishEnabled)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_name.setText(forumName + "");
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);
        // Only search mode 2 shows the search icon. It opens the powerfulsearch URL built for the
        // app, with type "thread" and the board id as category_id.
        if (UserConfig.getInstance().getSearchMode() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> urlParams = new HashMap<>();
                    urlParams.put("type", "thread");
                    urlParams.put("category_id", fid);
                    String url = UrlBuilder.instance.buildUrl(ResourceUtil.getString(R.string.app_name_pinyin), "powerfulsearch", urlParams);
                    JumpHelper.openUrl(context, url, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);
        // Change animations are turned off, so replacing header data in loadData redraws items
        // without a cross-fade.
        if (rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        // The divider is built from the header's sub-adapters, so it must be added after
        // headAdapter exists.
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
        rv_content.setAdapter(headAdapter);
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh works only while the app bar is fully expanded, at offset 0.
                // Once collapsing starts, the gesture is left to scrolling.
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });
        setPageTitle(tv_forum_name, pageTitle);
    }

    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        refreshTabBar();
    }

    /**
     * Applies a choice from the type selector. It closes the selector, marks only the chosen id as
     * selected, and sets the title to forumName for id 0 or to the type name otherwise. It also
     * stores typeId, but sends no request. An exception inside the loop is ignored and leaves the
     * selection partly updated.
     */
    public void onEvent(TypeSelectEvent typeSelectEvent) {

        sortPopup.dismissPopup();

        try {
            for (int i = 0; i < types.size(); i++) {
                TypesBean typesBean = types.get(i);
                if (typesBean.getTypeid() == typeSelectEvent.getTypeId()) {
                    typesBean.setSelect(true);
                    if (typesBean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(typesBean.getTypename());
                    }
                    typeId = typeSelectEvent.getTypeId();
                } else {
                    typesBean.setSelect(false);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Stops the refresh spinner whenever a voice item is played.
     */
    public void onEvent(VoicePlayClickListener event) {
        srf_refresh.setRefreshing(false);
    }
}

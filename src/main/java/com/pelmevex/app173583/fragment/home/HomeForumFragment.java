/*
 * Shows a paged feed of forum module data in a RecyclerView, with a forum header above it that can
 * collapse. init registers on the event bus and reads the cached first page from DiskCache under a
 * per-tab key. It renders that cache, then requests page 1. loadData builds each request from the
 * page and cursor fields: page 1 replaces the adapter data and the cache, later pages are
 * appended, and cursor and page move forward only on success. Pull-to-refresh, refresh,
 * scrollToTopAndRefresh and TabRefreshEvent all call resetPage before loading again. Load-more
 * goes through RecyclerViewMoreLoader, gated by the loading and hasMore fields.
 */
package com.pelmevex.app173583.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Forum.ForumPlateActivity;
import com.pelmevex.app173583.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app173583.fragment.channel.ChannelFragment;
import com.pelmevex.app173583.util.ValueUtils;
import com.pelmevex.app173583.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtil;

import db.DiskCache;

import imageloader.DisplayOptionsBuilder;
import imageloader.ImageLoader;

import api.HomeService;

import network.ApiClient;

import retrofit2.Call;

import prefs.AppPreferences;

import callback.HttpCallback;

import event.TabRefreshEvent;

import preload.LoadMoreCallback;

public class HomeForumFragment extends BaseColumnFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.img_forum)
    RImageView img_forum;

    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;

    @BindView(R.id.tv_describe)
    TextView tv_describe;

    /**
     * True while a request is in flight; the load-more callback reports it through isLoading so a
     * second page request is not started on top of one still running.
     */
    public boolean loading;
    public boolean searchBarVisible = true;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter delegateAdapter;
    /**
     * Starts at 1, goes back to 1 in resetPage and rises only after a successful response; 1 means
     * the response replaces the list and the cache instead of being appended.
     */
    public int page = 1;//首页页码
    /**
     * Reset to "0" with the page, then replaced by the cursor value the server returns with each
     * successful page.
     */
    public String cursor = "0";//上一页游标id
    public ModuleDataEntity.DataEntity entity;
    public CoordinatorLayout coordinatorLayout;
    /**
     * The newest call only; resetPage and onDestroy cancel it, and onAfter compares against it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    public DiskCache cache;
    /**
     * Stays -1 until setForumInfo receives a forum; while it is -1, clicking the header does
     * nothing.
     */
    public int fid = -1;
    /**
     * Built in init from tabId, so each tab caches its first page separately.
     */
    public String cacheKey = null;

    /**
     * Page length used by updateFooterState to judge whether more pages exist, and as the jump
     * point in the scroll-to-top methods.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Set by the footer updates and read by the load-more callback; once false, no further pages
     * are requested until a reset and reload set it again.
     */
    public boolean hasMore = true;
    public CommonBehavior topBehavior;

    @Override
    public int getLayoutId() {
        // The is_in_channel argument is read here; without arguments the flag keeps its current
        // value.
        if (getArguments() != null){
            isInChannel = getArguments().getBoolean("is_in_channel",false);
        }
        return R.layout.fragment_home_forum;
    }

    /**
     * Order matters: cacheKey must exist before the cache is read, and initView must create the
     * adapter before showCacheData fills it. A cached page is shown with the refresh spinner
     * running, and page 1 is always requested afterwards.
     */
    @Override
    public void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        cacheKey = "forum_cache_key" + tabId;
        loadingView.showLoading(false);
        cache = DiskCache.get(context);
        initView();
        try {
            // A stored object of another type is treated the same as no cache.
            entity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (ClassCastException e){
            entity = null;
            e.printStackTrace();
        }
        if(entity != null){
            swipeRefreshLayout.setRefreshing(true);
            showCacheData();
        }
        loadData(page);
    }

    /**
     * Packs the arguments into a Bundle; of these keys, this class itself only reads
     * is_in_channel, in getLayoutId.
     */
    public static HomeForumFragment newInstance(int tabId, int channelId, boolean isInChannel,
                                              ChannelAuthEntity channelAuthEntity){
        Bundle b = new Bundle();
        b.putInt("tab_id", tabId);
        b.putInt("channel_id", channelId);
        b.putBoolean("is_in_channel",isInChannel);
        b.putSerializable("channel_auth",channelAuthEntity);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(b);
        return fragment;
    }

    public final void initView() {
        coordinatorLayout = (CoordinatorLayout) getView().findViewById(R.id.main_content);
        // Attaches a CommonBehavior to the forum header with the given gravity, offset, duration
        // and interpolator; refresh and scrollToTopAndRefresh call its show method.
        topBehavior = CommonBehavior.from(rl_top_forum).setInChannel(isInChannel).setGravity(Gravity.BOTTOM).setMinOffset(100).setDuration(400).setInterpolator(new LinearOutSlowInInterpolator());
        layoutManager = new VirtualLayoutManager(context);
        // Children are recycled into the pool when the list is detached from the window.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A change duration of 0 makes updated items redraw in place, without the default
            // cross-fade.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the RecyclerView's recycled view pool and the same layout manager.
        delegateAdapter = new InfoFlowDelegateAdapter(context,recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, delegateAdapter.getAdapters()));
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // resetPage cancels any running request and returns to page 1. Showing the cached
                // first page again keeps the list filled while the new page 1 loads.
                resetPage();
                try {
                    entity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                } catch (ClassCastException e){
                    entity = null;
                    e.printStackTrace();
                }
                if(entity != null){
                    showCacheData();
                }
                loadData(page);
            }
        });

        if (isInChannel){
            // Inside a channel, pull-to-refresh stays off when the channel itself reports refresh
            // as enabled, and the scroll listener below leaves the setting alone.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isChannelRefreshEnabled(this));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!isInChannel){
                    // Outside a channel, pull-to-refresh is enabled only while item 0 is fully
                    // visible, that is, while the list is scrolled to the top.
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs once: the first time scrolling stops, the loading view is dismissed and the
                // flag is cleared, so later idle states skip this.
                if (searchBarVisible && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    searchBarVisible = false;
                    LogUtil.e("ForumFragment","hideSearchBar"+"ScrollStateChanged");
                }
            }
        });
        // The loader consults these callbacks before loading more. loading and hasMore are the
        // fields that loadData and the footer updates maintain, and onLoadMore sets loading itself
        // before calling loadData.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getPreloadOffset() {
                return 4;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                loading = true;
                delegateAdapter.setFooterState(1103);
                loadData(page);
            }
        }));
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fid != -1){
                    Intent intent = new Intent(context, ForumPlateActivity.class);
                    // The forum id is passed as a string extra.
                    intent.putExtra("fid",String.valueOf(fid));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Needs entity to be non-null; each caller checks that first. The adapter contents are
     * replaced with the cached page, and the footer and hasMore are derived from the cached feed
     * size.
     */
    public final void showCacheData(){
        HomeColumnForumExt forumExt = entity.getExt() == null ? null : entity.getExt().getForumInfo();
        if (forumExt != null) {
            setForumInfo(forumExt);
        }
        loadingView.dismissLoadingView();
        delegateAdapter.cleanDataWithNotify();
        delegateAdapter.addData(entity);
        updateFooterState(entity.getFeed().size());
    }

    /**
     * Each caller follows this with loadData(page). That replaces request, so the cancelled call's
     * onAfter leaves loading alone.
     */
    public final void resetPage(){
        page = 1;
        cursor = "0";
        if (request != null){
            request.cancel();
        }
    }

    public final void scrollToTop() {
        if (recyclerView != null) {
            // Far down the list, it first jumps to position 20 and then to 0. For example, with
            // first visible item 150 it jumps to 20, then to 0.
            if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * 根据条数设置底部加载状态
     *
     * @param entityCount 条数
     */
    public final void updateFooterState(int entityCount) {
        if (entityCount >= PAGE_SIZE) {
            delegateAdapter.setFooterState(1104);
            hasMore = true;
        } else if (entityCount >= 0 && entityCount < PAGE_SIZE) {
            delegateAdapter.setFooterState(1105);
            hasMore = false;
        }
    }

    /**
     * The request is built from the page and cursor fields plus the stored select_name preference
     * (empty by default); pageIndex only decides the branch taken in onFail.
     */
    public final void loadData(final int pageIndex) {
        loading = true;
        String selectTdName = AppPreferences.getInstance().getString("select_name", "");
        request = ApiClient.getInstance().create(HomeService.class)
                .getForumData(tabId, channelId, page, cursor, selectTdName, ValueUtils.INSTANCE.getRequestValue()
                );
        // Captured so that onAfter can tell whether this call is still the current request.
        final Call<BaseEntity<ModuleDataEntity.DataEntity>> thisCall = request;
        request.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // Stops the pull-to-refresh spinner however the call ended, then hands over to
                    // onLoadFinished.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A call cancelled by resetPage leaves the flag to the request that replaced it.
                    if (request == thisCall) {
                        loading = false;
                    }
                    onLoadFinished();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                try {
                    // Return code 1211 shows an empty view with the topic error tip. Any other
                    // code marks the footer 1106, and on page 1 the fragment falls back to the
                    // cached page, or to a failed view with retry.
                    if (ret == 1211){
                        loadingView.showEmptyWithTip(getString(R.string.pai_topic_error), false);
                    }else {
                        delegateAdapter.setFooterState(1106);
                        if (page == 1) {
                            HomeForumFragment.this.entity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (HomeForumFragment.this.entity == null) {
                                loadingView.showFailed(false, entity.getRet());
                                // Retry shows the loading view and requests the current page
                                // again.
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadData(page);
                                    }
                                });
                            } else {
                                showCacheData();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                try {
                    // A failed first page falls back to the cache, then to the failed view. A
                    // failed later page only changes the footer, so the rows already loaded stay.
                    if (pageIndex == 1) {
                        entity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (entity == null) {
                            loadingView.showFailed(false, ret);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    loadData(page);
                                }
                            });
                        } else {
                            showCacheData();
                        }
                    } else {
                        delegateAdapter.setFooterState(1106);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    // Success needs ret 0 and a non-null data object. Here hasModuleData, not the
                    // item count, decides the footer and hasMore.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        if (entity.getData().hasModuleData()){
                            delegateAdapter.setFooterState(1104);
                            hasMore = true;
                        }else {
                            delegateAdapter.setFooterState(1105);
                            hasMore = false;
                        }
                        if (page == 1) {
                            onFirstPageLoaded(entity.getData());
                            // A first page with no module data but with forum info shows the empty
                            // view, except in a channel whose refresh is enabled, where the
                            // loading view is just dismissed. The early return leaves the adapter,
                            // the cache, cursor and page unchanged.
                            if (!entity.getData().hasModuleData() && entity.getData().getExt() != null && entity.getData().getExt().getForum() != null){
                                if (isInChannel) {
                                    if (!ChannelFragment.isChannelRefreshEnabled(HomeForumFragment.this)) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoadingView();
                                    }
                                }else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }
                            delegateAdapter.cleanDataWithNotify();
                            // Only the first page is cached, so the next init or pull-to-refresh
                            // can show it immediately.
                            cache.put(cacheKey, entity.getData());
                            delegateAdapter.setData(entity.getData());
                        } else {
                            delegateAdapter.addData(entity.getData());
                        }
                        if (entity.getData().getExt() != null) {
                            HomeColumnForumExt forumExt = entity.getData().getExt().getForumInfo();
                            setForumInfo(forumExt);
                        }
                        // The loading view is dismissed 200 ms later through handler; onDestroy
                        // removes the pending runnable.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoadingView();
                            }
                        }, 200);
                        // For example, after page 1 succeeds, page becomes 2 and the next
                        // load-more sends the cursor from this response.
                        cursor = entity.getData().getCursors();
                        page++;
                    } else {
                        delegateAdapter.setFooterState(1106);
                        if (page == 1) {
                            HomeForumFragment.this.entity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (HomeForumFragment.this.entity == null) {
                                loadingView.showFailed(false, entity.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadData(page);
                                    }
                                });
                            } else {
                                showCacheData();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null forum is ignored. A show_entrance value of 1 shows the header and sets the list's top
     * padding to 70dp so the first row starts below it; any other value hides the header and sets
     * the top padding to 0. The logo is loaded only when it is non-empty, with the default forum
     * icon as placeholder and error image. fid is stored for the header click.
     */
    public final void setForumInfo(HomeColumnForumExt forum) {
        if (forum != null){
            if (forum.getShow_entrance() == 1){
                rl_top_forum.setVisibility(View.VISIBLE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context,70),
                        recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }else {
                rl_top_forum.setVisibility(View.GONE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), 0,
                        recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }
            tv_forum_name.setText(forum.getFname());
            tv_describe.setText(forum.getDescrip());
            if (!StringUtil.isEmpty(forum.getLogo())) {
                ImageLoader.INSTANCE.load(img_forum, forum.getLogo(), DisplayOptionsBuilder.ImageOptionsFactory.placeholder(R.mipmap.icon_forum_default)
                        .error(R.mipmap.icon_forum_default).build());
            }
            fid = forum.getFid();
        }
    }

    @Override
    public void onModuleUpdate(Module module) {

    }

    @Override
    public void clearCache() {
        // Once the entry is removed, later cache reads find no stored page, so init,
        // pull-to-refresh and the failure fallbacks have nothing to show.
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // Same two-step jump as scrollToTop, but the final move to 0 is animated.
                if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                    recyclerView.scrollToPosition(PAGE_SIZE);
                }
                recyclerView.smoothScrollToPosition(0);
                if (topBehavior != null) topBehavior.show();
                // The isRefreshing check keeps repeated taps from queueing several reloads. The
                // reset and reload of page 1 run 1000 ms later.
                if (!swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPage();
                            loadData(page);
                        }
                    },1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        try {
            scrollToTop();
            if (topBehavior != null) topBehavior.show();
            if (!swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPage();
                        loadData(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getColumnTitle() {
        return columnTitle;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus and cancels the current request. Removing every pending message
        // and runnable on handler stops delayed loads and loading-view dismissals from running
        // after destruction.
        MyApplication.getBus().unregister(this);
        if (request != null) {
            request.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getContentHeight() {
        // Returns 0 until the views are bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    public void onEvent(TabRefreshEvent event) {
        // Only reacts in a channel with a channel entity. A matching tag reloads page 1 from the
        // top.
        if (!isInChannel || channelEntity == null) return;
        if (event.getTag().equals(channelEntity.getTag())) {
            resetPage();
            scrollToTop();
            loadData(page);
        }
    }

    /**
     * Message 1 loads the current page; the delayed runnables above are also posted to this
     * handler.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                loadData(page);
            }
        }
    };
}

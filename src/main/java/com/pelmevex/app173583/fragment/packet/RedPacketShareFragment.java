/*
 * Shows a paged list of red-packet share records in a RecyclerView with pull-to-refresh. Every
 * load goes through fetchData, which requests page `page` for list type refreshMode, then either
 * replaces the adapter's data (page 1) or appends to it, and sets the footer state and hasMore
 * from the size of the returned list. Pull-to-refresh, a LoginEvent and handler message 1 reset
 * page to 1. Scrolling down to the last item while no request is in flight increments page. The
 * fields page, refreshMode, hasMore and requestDone are shared by the network callbacks, the
 * scroll listener and the handler.
 */
package com.pelmevex.app173583.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.adapter.RedPacketShareAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import callback.HttpCallback;

import api.RedPacketApi;

import network.ApiClient;

import retrofit2.Call;

public class RedPacketShareFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private RedPacketShareAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page number sent to getShareList, starting at 1. The value 1 also tells onSuc to replace the
     * list rather than append.
     */
    private int page = 1;
    /**
     * True only when the last response held more than 5 entries. The scroll listener loads the
     * next page only while it is true.
     */
    private boolean hasMore = false;
    // 列表类型，1 和 2 之间切换
    private int refreshMode = 1;
    /**
     * False from the moment fetchData starts until onAfter runs. It starts false, so no
     * scroll-triggered load can happen before the first request finishes.
     */
    private boolean requestDone;

    /**
     * Only the scroll listener checks requestDone before calling this. Refresh, login, retry and
     * the handler call it directly.
     */
    private void fetchData() {
        requestDone = false;
        ApiClient.getInstance().create(RedPacketApi.class).getShareList(refreshMode, page).enqueue(new HttpCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> data) {
                // The binding sets these views to null on unbind, so a response arriving after the
                // view is gone must not touch them.
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // Page 1 hands the whole data bean, which may be null, together with refreshMode
                // to setData. Later pages append only the inner list and skip a null bean.
                if (page == 1) {
                    adapter.setData(refreshMode, data.getData());
                } else if (data.getData() != null) {
                    adapter.addData(data.getData().getList());
                }
                // 底部状态：1104 可加载更多，1105 没有更多
                if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 5) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    adapter.setFooterState(1105);
                    hasMore = false;
                }
            }

            @Override
            public void onAfter() {
                // Re-enables load-more from the scroll listener.
                requestDone = true;
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int resultCode) {
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                // With a loading view, the failure is shown there, and a click retries with the
                // same page and refreshMode. Without one, only the list footer changes.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(resultCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fetchData();
                        }
                    });
                } else {
                    // 1106 加载失败
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> data, int resultCode) {
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                if (mLoadingView != null) {
                    // Unlike onFail, this shows the server's ret value from the body rather than
                    // resultCode.
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fetchData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }
        });
    }

    /**
     * The adapter receives the handler so it can post messages 1 and 1103 back here. The adapter
     * must exist before any fetchData callback runs, because each callback uses it.
     */
    public void initViews() {
        adapter = new RedPacketShareAdapter(mContext, handler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Resets to the first page and shows the full loading view before fetching, unlike
     * pull-to-refresh, which keeps the spinner only.
     */
    private void reload() {
        page = 1;
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        fetchData();
    }

    private void initListeners() {
        // The refresh spinner started here is stopped in onSuc, onFail or onOtherRet.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                fetchData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            private int lastDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 adapter items, last visible position 9 gives 9 + 1 == 10, so
                // the bottom is reached. requestDone blocks a second page request while one is
                // running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && requestDone) {
                    // 检查是否需要加载更多
                    if (hasMore && lastDy > 0) {
                        adapter.setFooterState(1103);
                        page++;
                        fetchData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                // Updated on every scroll event so the idle check sees the final position and
                // direction.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                lastDy = dy;
                super.onScrolled(recyclerView1, dx, dy);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    /**
     * Arguments are empty. The fragment reads nothing from them.
     */
    public static com.pelmevex.app173583.fragment.packet.RedPacketShareFragment newInstance() {
        Bundle args = new Bundle();
        com.pelmevex.app173583.fragment.packet.RedPacketShareFragment fragment = new com.pelmevex.app173583.fragment.packet.RedPacketShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so the bus stops delivering LoginEvent to a
        // destroyed fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * After a login, reloads the first page of the current list type and shows the loading view.
     */
    public void onEvent(LoginEvent event) {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        page = 1;
        fetchData();
    }

    @Override
    public void initData() {
        // Listeners are attached before the first fetch so a refresh gesture during loading is
        // handled.
        initListeners();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        MyApplication.getBus().register(this);
        fetchData();
    }

    /**
     * Receives messages from the adapter. Message 1 toggles refreshMode between 1 and 2 and
     * reloads from page 1. Message 1103 refetches the current page without changing page or mode.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 切换列表类型并从第一页重新加载
                    if (refreshMode == 1) {
                        refreshMode = 2;
                    } else {
                        refreshMode = 1;
                    }
                    page = 1;
                    fetchData();
                    break;
                case 1103:
                    fetchData();
                    break;
            }
        }
    };

}

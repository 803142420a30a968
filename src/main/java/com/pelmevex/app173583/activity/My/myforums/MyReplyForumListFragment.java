/*
 * Shows a paged, pull-to-refresh feed of module data in a RecyclerView, fetched with
 * MakeFriendsApi.topicVo(1, page, 0L). initViews builds the VirtualLayoutManager, the
 * InfoFlowDelegateAdapter and the listeners, then starts the first load. A swipe refresh resets
 * page to firstPage, and scrolling to the last item raises page before loadData runs. The callback
 * replaces the adapter's data on the first page, appends it on later pages, sets the footer state,
 * and rolls page back when a later page fails. The loading flag keeps the scroll listener from
 * starting a second page load while one is pending; loadData and the scroll listener set it, and
 * onAfter clears it.
 */
package com.pelmevex.app173583.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import callback.HttpCallback;

import api.MakeFriendsApi;

import network.ApiClient;

import retrofit2.Call;

public class MyReplyForumListFragment extends BaseFragment {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * Only the scroll listener checks this flag, so a refresh or a retry tap can still start a
     * request while another is pending.
     */
    public boolean loading = false;
    /**
     * Starts at 1: firstPage is a compile-time constant, so it can be read here before its own
     * declaration.
     */
    public int page = firstPage;
    public static final int firstPage = 1;
    public static final int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }

    public void loadData() {
        loading = true;
        // The request reads page when it is built, so callers must change page before calling
        // loadData, as the refresh and scroll listeners do.
        ApiClient.getInstance().create(MakeFriendsApi.class).topicVo(1, page, 0L).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    if (entity.getRet() == 0) {
                        if (loadingView.isShowing()) {
                            loadingView.dismiss();
                        }
                        // Footer state 1104 is set when any of the top, head or feed lists has
                        // items, and 1105 when all three are null or empty.
                        if ((entity.getData().getTop() != null && entity.getData().getTop().size() > 0)
                                || (entity.getData().getHead() != null && entity.getData().getHead().size() > 0)
                                || (entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0)) {
                            adapter.setFooterState(1104);
                        } else {
                            adapter.setFooterState(1105);
                        }
                        // On the first page the old items are cleared before the new ones are
                        // added, so a refresh doesn't stack a second copy on the list; later pages
                        // only append.
                        if (page == firstPage) {
                            adapter.cleanDataWithNotify();
                            adapter.addData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                        }
                    } else {
                        adapter.setFooterState(3);
                        if (page == firstPage) {
                            // When a nonzero ret comes back for the first page, the error view
                            // covers the list.
                            loadingView.showError(false, entity.getRet());
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> apiCall, Throwable e, int code) {
                try {
                    adapter.setFooterState(1106);
                    // A failed first page shows the failure view, whose click retries the load. A
                    // failed later page undoes the scroll listener's page++, so the next scroll
                    // asks for the same page again: page 3 fails, page goes back to 2, and the
                    // next scroll raises it to 3 again.
                    if (page == firstPage) {
                        loadingView.showFailed(code);
                    } else {
                        page--;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Stops the refresh spinner and clears loading, so the scroll listener can
                    // start the next page.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> info, int code) {
                // A refused later page is rolled back, so it is asked for again.
                if (page != firstPage) {
                    adapter.setFooterState(1106);
                    page--;
                }
            }
        });
    }

    @Override
    public void initViews() {
        ButterKnife.bind(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to the first page, so onSuc clears the old items instead of
                // appending to them.
                page = firstPage;
                loadData();
            }
        });
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        // The divider is built from the adapter's sub-adapters, so the adapter must exist before
        // this decoration is added.
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // load the next page once the list stops at its last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    if (adapter.canLoadMore()) {
                        if (!loading) {
                            loading = true;
                            // Example: with 20 items and position 19 last visible, 19 + 1 == 20
                            // passes the check, and page goes from 2 to 3 before loadData reads
                            // it.
                            page++;
                            adapter.setFooterState(1103);
                            loadData();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The failure view and the empty view both retry with page left as it is; neither resets
        // it.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData();
            }
        });
        // The first load starts only after the views and listeners are set up, and the loading
        // view covers the list until onSuc dismisses it.
        loadingView.showLoading(false);
        loadData();
    }
}

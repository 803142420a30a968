/*
 * Loads the tab's threads page by page into the registered adapter. load cancels any request still
 * running, then asks for the given page with the board, tab, type and sort ids plus the cursor
 * from the last page. On success it clears the list for page 1, appends the feed and sets the
 * footer state; page and cursor advance only on success. Scrolling near the end, a footer tap
 * after a failure, bus events and refresh all call load.
 */
package com.qianfanyun.base.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;

import api.ForumApi;
import callback.HttpCallback;
import delegate.DelegateHolder;
import delegate.DelegateRegistry;
import event.ForumRefreshEvent;
import event.SelectEvent;
import event.TypeSelectEvent;
import loadmore.MoreLoaderCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * One tab of a forum board: the board's threads of that tab (arguments fid, tab_id, type_id,
 * sort_id) in the module list the app registers (DelegateRegistry), a page at a time. It reloads for
 * the sort picked in the board's filter ("fliter_select"), the theme type picked in its title, and
 * the board's pull-to-refresh of this tab.
 */
public class ForumPlateTabFragment extends BaseColumnFragment {
    public RecyclerView recyclerView;
    public DelegateHolder delegate;
    public String fid;
    public int typeId;
    public int sortId;
    public int page = 1;
    public String cursor;
    public boolean loading;
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_forum_plate_tab;
    }

    @Override
    public void init() {
        // Arguments must be present here, since a missing bundle throws; missing keys give null or
        // 0.
        fid = getArguments().getString("fid");
        typeId = getArguments().getInt("type_id");
        sortId = getArguments().getInt("sort_id");
        recyclerView = viewRoot.findViewById(R.id.rv_forum_plate_tab);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter comes from the callback held by DelegateRegistry, which must already be set
        // when this tab opens.
        delegate = DelegateRegistry.instance.callback.createDelegate(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(delegate.adapter);
        delegate.adapter.setOnFooterClickListener(state -> {
            // 1106 is the footer state that failed sets after a later page fails, so a tap retries
            // that same page.
            if (state == 1106) {
                load(page);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new MoreLoaderCallback() {
            @Override
            public boolean isLoadingMore() {
                return loading;
            }

            @Override
            public int getPreloadCount() {
                return 2;
            }

            @Override
            public boolean isAutoLoad() {
                return true;
            }

            @Override
            public boolean hasMore() {
                // More is wanted only while the footer is 1104, the state set after a page that
                // brought items; an empty page (1105) or a failure (1106) stops auto-loading.
                return delegate.adapter.getFooterState() == 1104;
            }

            @Override
            public void onLoadMore() {
                // 1103 is not 1104, so hasMore turns false and further scrolling cannot ask again
                // until a response sets the footer.
                delegate.adapter.setFooterState(1103);
                load(page);
            }
        }));
        // Registers only once per instance; init can run again when the view is recreated, and
        // onDestroy is the only place that unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        loadingView.showLoading(false);
        load(1);
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void refresh() {
        load(1);
    }

    public void load(final int page) {
        // Only one request is kept; a new load cancels the previous one, whose onFail then sees it
        // canceled and shows nothing.
        if (request != null) {
            request.cancel();
        }
        loading = true;
        // Page 1 sends no cursor, so the list starts over; later pages send the cursor stored by
        // the last success. After page 1 succeeds, page becomes 2 and the next scroll asks for
        // page 2 with that cursor.
        final Call<BaseEntity<ModuleDataEntity.DataEntity>> thisCall = ApiClient.getInstance().create(ForumApi.class).getForumPlateData(page, typeId, fid, tabId, sortId, page == 1 ? null : cursor);
        request = thisCall;
        request.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                loadingView.dismissLoadingView();
                // A first page replaces the list and jumps to the top, as the filter and refresh
                // reloads need.
                if (page == 1) {
                    DelegateRegistry.instance.callback.cleanData(delegate.adapter);
                    recyclerView.scrollToPosition(0);
                }
                ModuleDataEntity.DataEntity data = entity.getData();
                DelegateRegistry.instance.callback.addData(delegate.adapter, data.getFeed());
                // An empty page marks the end (1105); any items mean more may follow (1104).
                delegate.adapter.setFooterState(data.getFeed().isEmpty() ? 1105 : 1104);
                // Only an empty first page shows the empty view; an empty later page just ends the
                // list.
                if (page == 1 && data.getFeed().isEmpty()) {
                    loadingView.showEmpty(false);
                }
                cursor = data.getCursors();
                // Set through the outer instance because the parameter shadows the field; a
                // successful load(3) makes page 4, while a failure leaves it at 3 so a retry asks
                // again.
                ForumPlateTabFragment.this.page = page + 1;
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                failed(page, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                if (!call.isCanceled()) {
                    failed(page, httpCode);
                }
            }

            @Override
            public void onAfter() {
                // A canceled older call can finish after a newer one started; without this check
                // it would clear loading while the newer request is still running.
                if (request == thisCall) {
                    loading = false;
                }
            }
        });
    }

    public void failed(int page, int code) {
        // A first-page failure covers the screen with the failed view, whose click reloads page 1;
        // a later-page failure only marks the footer, so a tap retries that page.
        if (page == 1) {
            loadingView.showFailed(code);
            loadingView.setOnFailedClickListener(v -> {
                loadingView.showLoading(false);
                load(1);
            });
        } else {
            delegate.adapter.setFooterState(1106);
        }
    }

    public void onEvent(SelectEvent event) {
        // Only the select event with this tag changes the sort; select events with any other tag
        // are ignored.
        if ("fliter_select".equals(event.getTag())) {
            sortId = event.getData().getSortid();
            load(1);
        }
    }

    public void onEvent(TypeSelectEvent event) {
        // Any type pick reloads from page 1 with the new type, keeping the current sort.
        typeId = event.getTypeId();
        load(1);
    }

    public void onEvent(ForumRefreshEvent event) {
        // The event's type id is compared with this tab's id, so only the tab it names reloads.
        if (event.getTypeId() == tabId) {
            load(1);
        }
    }
}

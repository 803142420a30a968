/*
 * Shows a paged list of content modules for one tag, with the tag id and type taken from the
 * launching intent. init binds the views, builds an adapter on a VirtualLayoutManager and makes
 * the first request. getData serves every load: the first load, the retry after a failed first
 * page, pull-to-refresh, scroll-triggered load-more and the footer retry. Callers set page before
 * calling getData, the scroll listener reads hasMore and loadingMore, and the request callbacks
 * update both flags. Page 1 results replace the list, while later pages are appended.
 */
package com.pelmevex.app173583.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.adapter.TagDetailAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;

import loadmore.MoreLoaderCallback;

import callback.HttpCallback;

import api.ModuleDataApi;

import network.ApiClient;

import retrofit2.Call;

public class TagDetailActivity extends BaseActivity {
    public VirtualLayoutManager layoutManager;
    public TagDetailAdapter adapter;
    @BindView(R.id.back_tag_detail)
    ImageView backIv;
    @BindView(R.id.title_tag_detail)
    TextView titleTv;
    @BindView(R.id.share_tag_detail)
    ImageView shareIv;
    @BindView(R.id.rv_tag_detail)
    RecyclerView rv;
    @BindView(R.id.sw_tag_detail)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set true only in onLoadMore and cleared in onAfter, so the scroll listener does not start a
     * second page request while one is pending.
     */
    public boolean loadingMore = false;
    /**
     * Tracks whether the last response had module data; once it is false, the scroll listener
     * stops asking for more pages.
     */
    public boolean hasMore = true;
    /**
     * One-based page counter: refresh resets it to 1, and load-more increments it before getData
     * reads it.
     */
    public int page = 1;
    public String tagId;
    public String type;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.bind(this);
        setSlideBack();
        // Missing extras leave tagId and type null, and those nulls are passed unchanged to the
        // request.
        try {
            tagId = getIntent().getStringExtra("tag_id");
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter = new TagDetailAdapter(this, rv.getRecycledViewPool(), layoutManager);
        // The divider reads the adapter's child adapter list, so the adapter has to exist before
        // this decoration is added.
        rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The full-page loading view stays up until onSuc dismisses it.
        mLoadingView.showLoading(true);
        getData();
        // This failed view is shown only for page 1, so the retry requests page 1 again.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                getData();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page back at 1, onSuc clears the old items before adding new ones, so the
                // refreshed data replaces the list rather than being appended.
                page = 1;
                getData();
            }
        });
        rv.addOnScrollListener(new RecyclerViewMoreLoader(new MoreLoaderCallback() {
            @Override
            public boolean isLoadingMore() {
                return loadingMore;
            }

            @Override
            public int getPreloadCount() {
                // The value 4 is handed to RecyclerViewMoreLoader as the preload count.
                return 4;
            }

            @Override
            public boolean isAutoLoad() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // The flag is raised before the request so that later scroll events see
                // isLoadingMore as true.
                loadingMore = true;
                adapter.setFooterState(1103);
                // If the request fails, page is not rolled back, so a footer retry asks for the
                // same page again. For example, a failure on page 3 leaves page at 3.
                page++;
                getData();
            }
        }));
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // Only state 1106 starts a retry, and the failure callbacks set it only for pages
                // after the first.
                if (state == 1106) {
                    getData();
                }
            }
        });
    }

    /**
     * Requests the current page for tagId and type; the callbacks below decide whether the result
     * replaces the list or is appended, and whether paging continues.
     */
    public final void getData() {
        ApiClient.getInstance().create(ModuleDataApi.class).getTagData(tagId, page, type).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // Paging stays open only while responses carry module data; an empty page sets
                // footer state 1105 and stops further load-more.
                if (data.getData().hasModuleData()) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    hasMore = false;
                    adapter.setFooterState(1105);
                }
                // After a refresh from page 3, page is 1 here, so the adapter is cleared before
                // this response is added. An empty page 1 also shows the empty view.
                if (page == 1) {
                    if (!data.getData().hasModuleData()) {
                        mLoadingView.showEmpty(true);
                    }
                    adapter.cleanDataWithNotify();
                }
                adapter.addData(data.getData());
                // The title changes only when the response carries a non-empty tag name; otherwise
                // the current title is kept.
                if (!TextUtils.isEmpty(data.getData().getExt().getTag_name())) {
                    titleTv.setText(data.getData().getExt().getTag_name() + "");
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // A first-page error shows the full-page failed view with the ret code. Later
                // pages only switch the footer to its retry state, so items already loaded stay
                // visible.
                if (page == 1) {
                    mLoadingView.showFailed(true, ret);
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errno) {
                if (page == 1) {
                    mLoadingView.showFailed(true, errno);
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                // Stops the refresh spinner and clears loadingMore, so the next scroll can start
                // another page load.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                loadingMore = false;
            }
        });
    }


}

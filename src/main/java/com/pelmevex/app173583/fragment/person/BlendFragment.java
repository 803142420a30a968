/*
 * Sets up a scrollable list of feed modules and fills it from the user blend request, keyed by the
 * arguments' uid and type. onActivityCreated finds the list, calls initList, then
 * prepareContentView. The footer and onRetry call load, and each successful response updates page,
 * the adapter data and the footer state. Subclasses replace initList and load to show other
 * content in the same frame.
 */
package com.pelmevex.app173583.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import api.MakeFriendsApi;
import callback.PageCallback;
import network.ApiClient;

/**
 * A content tab of a user's home page (under its collapsing header); type picks the content: 1 the
 * user's posts (threads as article rows, pais), 4 and 5 what the server holds for them. A page at a
 * time, the footer loads the next; a tab with nothing shows the empty state.
 */
public class BlendFragment extends BaseScrollFragment {
    public RecyclerView recyclerView;
    /**
     * Created in initList, so a subclass that replaces initList may leave it unset.
     */
    public InfoFlowDelegateAdapter adapter;
    /** The last page shown. */
    public int page;

    public static BlendFragment newInstance(int uid, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("type", type);
        BlendFragment fragment = new BlendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vlayout_display;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is looked up before initList because initList gives it its layout and adapter.
        recyclerView = getView().findViewById(R.id.recyclerView);
        initList();
        prepareContentView();
    }

    /** Gives the list its layout and adapter. */
    public void initList() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        // The footer asks for the page after the last one shown: with page 2 shown it loads 3.
        // page changes only on a successful response, so a failed request is asked for again with
        // the same number.
        PageCallback.pageOnFooter(adapter, () -> load(page + 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onRetry() {
        // A retry starts over from page 1, which clears the adapter once the response arrives.
        mLoadingView.showLoading(false);
        load(1);
    }

    public void load(final int next) {
        Bundle args = getArguments();
        ApiClient.getInstance().create(MakeFriendsApi.class).getUserBlend(args.getInt("uid"), args.getInt("type"), next)
                .enqueue(new PageCallback<ModuleDataEntity.DataEntity>(mLoadingView, adapter, next) {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        List<ModuleItemEntity> feed = response.getData().getFeed();
                        page = next;
                        // Page 1 is a fresh start (first load or retry), so old modules are
                        // dropped before adding; later pages append.
                        if (next == 1) {
                            adapter.cleanData();
                        }
                        adapter.addData(feed);
                        // A page with no items sets footer state 1105; any other page sets 1104.
                        adapter.setFooterState(feed.isEmpty() ? 1105 : 1104);
                        shown(feed.isEmpty());
                    }
                });
    }
}

/*
 * Loads pages of hot pai posts for the period argument into a Pai_Hot_DelegateAdapter on a
 * VirtualLayoutManager. onPreload builds the list, wires the footer to request page + 1 and wires
 * the failed view to retry. initData shows the loading view and asks for page 1; onRefresh asks
 * for page 1 without it. PageCallback gets the loading view, the adapter and the requested page,
 * and onSuc records the page and hands the feed to the adapter.
 */
package com.pelmevex.app173583.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.pai.adapter.Pai_Hot_DelegateAdapter;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.PaiApi;
import callback.PageCallback;
import network.ApiClient;

/**
 * The hot posts of the week or month (period), shown where from says (StaticUtil TYPE): the pais,
 * the most liked first, through Pai_Hot_DelegateAdapter a page at a time; the footer loads the next
 * page, tapping the tab again the first.
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {
    public RecyclerView recyclerView;
    public Pai_Hot_DelegateAdapter adapter;
    /** The last page shown. */
    public int page;

    /**
     * This class reads only period; from is stored in the arguments as well.
     */
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int period, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("period", period);
        bundle.putInt("from", from);
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vlayout_display;
    }

    @Override
    public void onPreload() {
        recyclerView = viewRoot.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built after the layout manager and takes the list's recycled view pool.
        adapter = new Pai_Hot_DelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        // page is read when the footer fires, so the request always follows the last successful
        // load.
        PageCallback.pageOnFooter(adapter, () -> load(page + 1));
        recyclerView.setAdapter(adapter);
        mLoadingView.setOnFailedClickListener(v -> initData());
    }

    @Override
    public void initData() {
        mLoadingView.showLoading(false);
        load(1);
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    public void load(final int next) {
        // getArguments() is used without a null check, so create the fragment through newInstance.
        ApiClient.getInstance().create(PaiApi.class).getHotList(getArguments().getInt("period"), next).enqueue(new PageCallback<ModuleDataEntity.DataEntity>(mLoadingView, adapter, next) {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                page = next;
                // The page number goes to the adapter together with the feed.
                adapter.setData(response.getData().getFeed(), next);
                // shown receives whether the returned feed was empty.
                shown(response.getData().getFeed().isEmpty());
            }
        });
    }
}

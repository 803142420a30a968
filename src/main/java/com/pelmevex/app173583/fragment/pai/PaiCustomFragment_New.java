/*
 * Sets up a vertical RecyclerView with a PaiCustomFragment_New_Adapter when initData runs and
 * exposes it as the scrollable view. onLazyLoad, scrollToTopAndRefresh, onPullRefresh and
 * onLoadMore have empty bodies, so nothing is fetched or refreshed here, and the adapter is built
 * from the context alone.
 */
package com.pelmevex.app173583.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.qianfanyun.base.base.fragment.BaseScrollHomeFragment;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void onLazyLoad() {
    }

    public static com.pelmevex.app173583.fragment.pai.PaiCustomFragment_New newInstance() {
        Bundle args = new Bundle();
        com.pelmevex.app173583.fragment.pai.PaiCustomFragment_New fragment = new com.pelmevex.app173583.fragment.pai.PaiCustomFragment_New();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Gives the scroll-home base the list to scroll. It is null until view binding has run.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    /**
     * initData is the only place the adapter and layout manager are set. Neither is kept in a
     * field, so later access goes through recyclerView.
     */
    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    public void onPullRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}

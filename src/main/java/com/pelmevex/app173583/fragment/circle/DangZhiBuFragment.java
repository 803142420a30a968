/*
 * Shows one branch page: the branch id comes from the tribe_id query of the activity's link when
 * there is one, otherwise from the my-tribe-status call. loadTribe then fetches the branch view,
 * whose ext supplies the title and the tab list. showTabs turns that list into pager pages and
 * links the tab strip to them. statusLayout moves from loading to empty, failed or dismissed, and
 * a tap on the failed view reruns initData from the start. loadTribe stores tribeId before its
 * request, and each page reads it when the pager creates that page.
 */
package com.pelmevex.app173583.fragment.circle;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.MyTribeStatusEntity;
import com.pelmevex.app173583.util.JumpHelper;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

import app.api.TribeApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The branch of the page's link (tribe_id, a row of ZhiBuListFragment) or else the one the user
 * joined (TribeApi my-tribe-status; a user in none is told so), its subjects as tabs of
 * DangZhiBuChildFragment (tribe/view), opened on the tab tab_id (-1: the first).
 */
public class DangZhiBuFragment extends BaseHomeFragment {
    public TextView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public int tribeId;

    /**
     * Passes -1 as tab_id, so showTabs finds a match only if some tab really has id -1; otherwise
     * the pager stays on position 0.
     */
    public static DangZhiBuFragment newInstance(boolean inMainTab) {
        return newInstanceWithId(-1, inMainTab);
    }

    /**
     * Both values go into the arguments bundle, which the framework restores if the fragment is
     * recreated; tab_id is read back in showTabs.
     */
    public static DangZhiBuFragment newInstanceWithId(int tabId, boolean inMainTab) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putBoolean("isInMaintab", inMainTab);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    public void initData() {
        // initData runs again when the failed view is clicked, so these lookups and the listener
        // are simply redone on each retry.
        titleView = viewRoot.findViewById(R.id.tv_title);
        tabLayout = viewRoot.findViewById(R.id.tabLayout);
        viewPager = viewRoot.findViewById(R.id.viewpager);
        statusLayout.setOnFailedClickListener(v -> initData());
        statusLayout.showLoading(false);
        // The activity must be attached here; when its intent data carries tribe_id, the status
        // request is skipped entirely.
        Uri link = getActivity().getIntent().getData();
        if (link != null && link.getQueryParameter("tribe_id") != null) {
            // parseInt throws NumberFormatException on a non-numeric tribe_id; the return keeps
            // the status request from also being sent.
            loadTribe(Integer.parseInt(link.getQueryParameter("tribe_id")));
            return;
        }
        ApiClient.getInstance().create(TribeApi.class).getMyZhibuStatus().enqueue(new HttpCallback<BaseEntity<MyTribeStatusEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyTribeStatusEntity> response) {
                MyTribeStatusEntity status = response.getData();
                // With no alert_obj, the tribe_id returned by the status call is loaded the same
                // way as one taken from a link.
                if (status.alert_obj == null) {
                    loadTribe(status.tribe_id);
                    return;
                }
                statusLayout.showEmpty(status.alert_obj.message, false);
                // Only the first button's direct target is used, as the empty view's click action;
                // with no buttons no listener is set.
                if (status.alert_obj.buttons != null && !status.alert_obj.buttons.isEmpty()) {
                    statusLayout.setOnEmptyClickListener(v -> JumpHelper.jump(mContext, status.alert_obj.buttons.get(0).direct, false));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyTribeStatusEntity> response, int ret) {
                // The server's ret code is shown on the failed view; in onFail it is the HTTP code
                // instead.
                statusLayout.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<MyTribeStatusEntity>> call, Throwable t, int httpCode) {
                statusLayout.showFailed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public void loadTribe(int id) {
        // Stored before the request so that the pages showTabs creates later pass this id to each
        // child fragment.
        tribeId = id;
        ApiClient.getInstance().create(TribeApi.class).getTribeView(String.valueOf(id)).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                // The loading view is dismissed only on success, and the response must carry both
                // data and ext, which are used directly.
                statusLayout.dismissLoadingView();
                ModuleDataEntity.DataEntity.ExtEntity ext = response.getData().getExt();
                titleView.setText(ext.getTitle());
                showTabs(ext.getTabs());
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                statusLayout.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                statusLayout.showFailed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public void showTabs(final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        // With this behaviour only the visible page is resumed; getItem runs when a page is first
        // needed and reads tabs and tribeId at that moment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return DangZhiBuChildFragment.newInstance(tabs.get(position).getTab_id(), tribeId);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTab_name();
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle, so it must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Example: tabs with ids 5, 8 and 9 and tab_id 8 move the pager to position 1 without
        // animation. No match keeps position 0, and since every match calls setCurrentItem, the
        // last duplicate id wins.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getTab_id() == getArguments().getInt("tab_id", -1)) {
                viewPager.setCurrentItem(i, false);
            }
        }
    }
}

/*
 * Builds one ForumPlateTabFragment per tab of the board. Each gets fid, its tab's tab_id and the
 * shared type and sort ids as arguments. instantiateItem records the fragment the pager really
 * uses at each position in pages, so refreshTab can reach the live page, whereas getItem only
 * creates new fragments. Only the selected page is resumed.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.base.fragment.ForumPlateTabFragment;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

/** The tabs of a forum board: one page of threads per tab of the board (fid), with its type and sort filter. */
public class ForumPlatePagerAdapter extends FragmentStatePagerAdapter {
    private final String fid;
    private final int typeId;
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    private final int sortId;
    /**
     * Filled only in instantiateItem and read only by refreshTab.
     */
    private final SparseArray<BaseColumnFragment> pages = new SparseArray<>();

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId,
                                  List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        // With this behavior only the selected page reaches the resumed state; the others stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fid = fid;
        this.typeId = typeId;
        this.tabs = tabs;
        this.sortId = sortId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("fid", fid);
        bundle.putInt("tab_id", tabs.get(position).getTab_id());
        bundle.putInt("type_id", typeId);
        bundle.putInt("sort_id", sortId);
        BaseColumnFragment fragment = new ForumPlateTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns either a fragment restored from saved state or a new one from getItem, so
        // caching it here covers both cases.
        BaseColumnFragment fragment = (BaseColumnFragment) super.instantiateItem(container, position);
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null tab list gives zero pages, so getItem and getPageTitle are not asked for any
        // position.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    /** Reloads the page of the tab at position. */
    public void refreshTab(int position) {
        BaseColumnFragment page = pages.get(position);
        // A tab whose page was never built has no entry, so there is nothing to refresh.
        if (page != null) {
            page.refresh();
        }
    }
}

/*
 * Supplies a tabbed pager with one page per tab entry, titling each page with its tab's text and
 * taking pages from a fragment list given in the same order.
 */
package com.pelmevex.app173583.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import java.util.List;

public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;

    public CompanyActivityPagerAdapter(FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs, List<Fragment> fragments) {
        super(fm);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from tabs, not fragments, so fragments must hold an entry at every
        // tab index or getItem throws.
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getText();
    }
}

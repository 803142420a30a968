/*
 * Handles a tap on one carousel ad page. It opens the item's direct target, passing the item's
 * need_login flag, then records the click twice under the slot code "4_1". It gets the Context
 * through the main carousel adapter's static accessor.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowViewPagerAdEntity.Item;

import lib.base.common.util.ScreenUtils;
import lib.base.common.util.StatisticsUtils;

public class AdItemClickListener implements View.OnClickListener {
    private final AdPagerAdapter pagerAdapter;
    private final Item item;

    public AdItemClickListener(AdPagerAdapter pagerAdapter, Item item) {
        this.pagerAdapter = pagerAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Navigation runs before both statistics calls, and all three use the item captured when
        // the page was bound.
        ScreenUtils.openDirect(InfoFlowViewpagerAdMainAdapter.getContext(pagerAdapter.adapter), item.getDirect(), item.getNeed_login());
        StatisticsUtils.reportAdClick(InfoFlowViewpagerAdMainAdapter.getContext(pagerAdapter.adapter), 0, "4_1", String.valueOf(item.getId()));
        StatisticsUtils.trackAdClick(item.getId(), "4_1", item.getTitle());
    }
}

/*
 * Removes an ad from the carousel when its close button is tapped. While more than one item
 * remains, it deletes the item on the current page and rebuilds the pager over the same views.
 * Otherwise it stops auto-scroll and takes the whole carousel module out of the page's adapter
 * lists and the delegate adapter.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.view.View;

public class AdRemoveClickListener implements View.OnClickListener {

        private final AdPagerAdapter pagerAdapter;

        public AdRemoveClickListener(AdPagerAdapter pagerAdapter) {
            this.pagerAdapter = pagerAdapter;
        }

        @Override
        public void onClick(View view) {
            if (InfoFlowViewpagerAdMainAdapter.getItems(pagerAdapter.adapter).size() > 1) {
                // The removal index is the position last recorded by onPageSelected, already
                // reduced modulo the list size. The list is the same object the carousel reads, so
                // setupPagerFor sees the shortened list.
                InfoFlowViewpagerAdMainAdapter.getItems(pagerAdapter.adapter).remove(InfoFlowViewpagerAdMainAdapter.getCurrentPosition(pagerAdapter.adapter));
                InfoFlowViewpagerAdMainAdapter.setupPagerFor(pagerAdapter.adapter, pagerAdapter.pager, pagerAdapter.indicator, pagerAdapter.titleView, pagerAdapter.position);
            } else {
                // This is the last-item case, so the whole module goes away instead of leaving an
                // empty carousel.
                pagerAdapter.pager.stopAutoScroll();
                // Each list is checked for null because only the four-argument constructor of the
                // main adapter supplies moduleAdapters.
                if (InfoFlowViewpagerAdMainAdapter.getDelegateAdapters(pagerAdapter.adapter) != null) {
                    InfoFlowViewpagerAdMainAdapter.getDelegateAdapters(pagerAdapter.adapter).remove(pagerAdapter.adapter);
                }
                if (InfoFlowViewpagerAdMainAdapter.getModuleAdapters(pagerAdapter.adapter) != null) {
                    InfoFlowViewpagerAdMainAdapter.getModuleAdapters(pagerAdapter.adapter).remove(pagerAdapter.adapter);
                }
                InfoFlowViewpagerAdMainAdapter.getDelegateAdapter(pagerAdapter.adapter).removeAdapter(pagerAdapter.adapter);

            }
        }
    }

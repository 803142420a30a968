/*
 * Binds each carousel ad item to its image page and close button. It wires a click listener that
 * opens the ad and a remove listener that edits the main adapter's item list. The pager,
 * indicator, title view and bind position are kept as public fields so the remove listener can
 * rebuild the carousel with the same views.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowViewPagerAdEntity.Item;
import com.pelmevex.app173583.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app173583.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app173583.wedgit.autoviewpager.AutoViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import imageloader.ImageLoader;
import urlhelper.ImageUrlHelper;

import java.util.List;

public class AdPagerAdapter extends AutoPagerAdapter<Item> {
        public final InfoFlowViewpagerAdMainAdapter adapter;
        public final AutoViewPager pager;
        public final AutoCircleIndicator indicator;
        public final TextView titleView;
        public final int position;

        public AdPagerAdapter(InfoFlowViewpagerAdMainAdapter adapter, Context context, List<Item> items, AutoViewPager pager, AutoCircleIndicator indicator, TextView titleView, int position) {
            super(context, items);
            this.adapter = adapter;
            this.pager = pager;
            this.indicator = indicator;
            this.titleView = titleView;
            this.position = position;
        }

        @Override
        public void bindOverlay(ImageView closeImg, Item item) {
            // A positive advert_show value shows the close button and attaches a remove listener;
            // zero or a negative value hides it.
            if (item.getAdvert_show() > 0) {
                closeImg.setVisibility(View.VISIBLE);
                closeImg.setOnClickListener(new AdRemoveClickListener(this));
            }else {
                closeImg.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindItem(SimpleDraweeView draweeView, int position, Item item) {
            // Images are requested resized to 600 by 600 whatever the page size, and each page
            // gets its own click listener holding that page's item.
            ImageLoader.loadResized(draweeView, ImageUrlHelper.getUrl(item.getImage() + ""), 600, 600);
            draweeView.setOnClickListener(new AdItemClickListener(this, item));
        }

        @Override
        public void updateAdvertVisibility(ImageView closeImg, Item item) {
            // This applies the same visibility rule as bindOverlay but leaves any existing close
            // listener in place.
            if (item.getAdvert_show() > 0) {
                closeImg.setVisibility(View.VISIBLE);
            }else {
                closeImg.setVisibility(View.GONE);
            }
        }

    }

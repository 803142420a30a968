/*
 * Horizontally scrolling tab strip tied to a ViewPager: tabs are built from the adapter's page
 * titles, and a tap turns the pager to that page. A page listener it registers redraws the tabs on
 * each selection and forwards every callback to an optional delegate. setViewPager must come
 * before notifyDataSetChanged, which reads the pager. The text setters apply at once through
 * updateTabs.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a pager: a tab shows its page title, the current one is
 * highlighted, and tapping a tab turns the pager to it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    public LinearLayout tabsLayout;
    public ViewPager pager;
    /**
     * Receives every page callback that the strip's own listener gets.
     */
    public ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Only the value 1 makes the current title bold.
     */
    private int textBold;
    /**
     * Both sizes are in sp, as TextView.setTextSize(float) takes them, and both default to 14.
     */
    private float selectedSize = 14;
    private float unselectedSize = 14;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout);
    }

    /** 1: the current tab's title is bold. */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabs();
    }

    /** Title size (sp) of the current tab. */
    public void setTextsize(float size) {
        this.selectedSize = size;
        updateTabs();
    }

    /** Title size (sp) of the other tabs. */
    public void setTextUnselectSize(int size) {
        this.unselectedSize = size;
        updateTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // A new listener is added on each call; none is removed.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The tabs are redrawn before the delegate hears of the change.
                updateTabs();
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsLayout.removeAllViews();
        // A missing adapter yields no tabs.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 20, 30, 20);
            // The tab turns the pager; the pager's callback then highlights it.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsLayout.addView(tab);
        }
        updateTabs();
    }

    public void updateTabs() {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabsLayout.getChildAt(i);
            // With no pager yet, no tab counts as current.
            boolean current = pager != null && i == pager.getCurrentItem();
            tab.setTextColor(current ? Color.parseColor("#15bfff") : Color.parseColor("#666666"));
            tab.setTextSize(current ? selectedSize : unselectedSize);
            tab.getPaint().setFakeBoldText(current && textBold == 1);
        }
    }
}

/*
 * A horizontal strip of equal-width text tabs, built from a ViewPager's adapter in setViewPager.
 * Taps on another tab move the pager, whose onPageSelected then updates the current index,
 * restyles the titles and tells the listener of the unselected and selected tabs. onDraw paints a
 * rounded indicator under the current tab, sized by the height, radius, width mode and margin
 * setters. setViewPager must be called before any tab exists, and again after the adapter's pages
 * change.
 */
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tablayout.OnTabSelectListener;

/**
 * A row of tabs, one per page of a ViewPager, titled by the pager adapter's page titles, with an
 * indicator bar under the selected tab. Tapping a tab shows its page; tapping the selected tab
 * again reselects it, twice within 500 ms counts as a double tap.
 */
public class QFSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFF222222;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int current;
    private int textBold;
    private int indicatorStyle;
    private float indicatorHeight;
    private float indicatorCornerRadius;
    private boolean widthEqualTitle;
    private boolean widthHalfTitle;
    private int marginLeft, marginTop, marginRight, marginBottom;
    private long lastTapTime;

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the viewport width, so the weighted tabs share it when they
        // fit.
        setFillViewport(true);
        // Makes sure onDraw runs, since the indicator is painted there.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The default indicator height is 2 dp, in pixels.
        indicatorHeight = 2 * getResources().getDisplayMetrics().density;
        paint.setColor(0xFF15BFFF);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Removing first keeps repeated setViewPager calls from registering this view twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        current = pager.getCurrentItem();
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the row is left empty and onDraw draws nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Width 0 with weight 1 gives every tab the same width.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    private void onTabClick(int position) {
        long now = SystemClock.elapsedRealtime();
        // Taps on another tab only move the pager; the listener hears of it through
        // onPageSelected, not here.
        if (position != current) {
            viewPager.setCurrentItem(position);
        } else if (listener != null) {
            // A tap on the current tab within 500 ms of the previous tap on any tab counts as a
            // double tap. Example: taps at 1000 ms and 1300 ms give a double tap (300 < 500);
            // another at 2000 ms gives a reselect (700 ≥ 500).
            if (now - lastTapTime < 500) {
                listener.onTabDoubleClick(position);
            } else {
                listener.onTabReselect(position);
            }
        }
        // Updated on every tap, even with no listener or when switching tabs.
        lastTapTime = now;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 1 shows the selected title in bold.
     */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabs();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setIndicatorHeight(float heightDp) {
        // Takes dp and stores pixels; the same holds for the corner radius below.
        indicatorHeight = heightDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setIndicatorCornerRadius(float radiusDp) {
        indicatorCornerRadius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean equal) {
        widthEqualTitle = equal;
        invalidate();
    }

    public void setIndicatorWidthHalfTitle(boolean half) {
        widthHalfTitle = half;
        invalidate();
    }

    public void setIndicatorMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == current;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            // Bold applies only to the selected tab and only when textBold is exactly 1.
            tab.setTypeface(selected && textBold == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers an empty row and a current index left over from a larger adapter.
        if (current >= tabs.getChildCount()) {
            return;
        }
        TextView tab = (TextView) tabs.getChildAt(current);
        // By default the bar spans the whole tab, inset by the left and right margins.
        float left = tab.getLeft() + marginLeft;
        float right = tab.getRight() - marginRight;
        // Centres a bar as wide as the measured title text, or half of it; widthHalfTitle wins if
        // both are set, and the side margins are ignored. Example: a tab from 0 to 200 px with an
        // 80 px title in half mode gives a 40 px bar from 80 to 120.
        if (widthEqualTitle || widthHalfTitle) {
            float width = tab.getPaint().measureText(tab.getText().toString()) * (widthHalfTitle ? 0.5f : 1f);
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            left = center - width / 2;
            right = center + width / 2;
        }
        // The bar sits on the bottom edge of this view, raised by marginBottom, and grows upward
        // by indicatorHeight.
        float bottom = getHeight() - marginBottom;
        canvas.drawRoundRect(new RectF(left, bottom - indicatorHeight, right, bottom), indicatorCornerRadius, indicatorCornerRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int previous = current;
        current = position;
        updateTabs();
        // Restyling always happens, but the listener is only told when the page really changed,
        // unselect before select.
        if (listener != null && previous != position) {
            listener.onTabUnselect(previous);
            listener.onTabSelect(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

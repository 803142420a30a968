/*
 * Builds one 6 dp dot for each real item of the bound pager's adapter and colours the dots through
 * select, which the page listener calls on each page change. setViewPager must be called after the
 * pager has its adapter, and that adapter must be an AutoPagerAdapter, because the dot count comes
 * from getRealCount.
 */
package com.pelmevex.app173583.wedgit.autoviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per item of an AutoViewPager; the dot of the current item is filled white.
 */
public class AutoCircleIndicator extends LinearLayout {
    public AutoViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public AutoCircleIndicator(Context context) {
        this(context, null);
    }

    public AutoCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(AutoViewPager viewPager) {
        this.viewPager = viewPager;
        removeAllViews();
        int count = ((AutoPagerAdapter<?>) viewPager.getAdapter()).getRealCount();
        int size = (int) (getResources().getDisplayMetrics().density * 6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // Half the dot size on each side leaves one full dot size between neighbouring dots.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Set again on every bind, so the listener is added once.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // Colours the dots for the page already in view, because no page change may follow.
        select(viewPager.getCurrentItem());
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The pager counts many rounds of items, so its position is folded back onto a dot:
            // with 3 dots, page 1501 lights dot 1. With no dots the loop body never runs, so the
            // modulo by zero is never reached.
            dot.setColor(i == position % getChildCount() ? Color.WHITE : Color.parseColor("#80ffffff"));
            getChildAt(i).setBackground(dot);
        }
    }
}

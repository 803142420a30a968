/*
 * Builds a row of equal-width text tabs from a tab list, colours the current one, and reports taps
 * to one listener. A tap on a new tab updates currentTab and the colours before onTabSelect; a tap
 * on the current tab only calls onTabReselect.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tablayout.TabItem;
import tablayout.TabSelectListener;

/**
 * A bar of equal tabs; tapping a tab selects it and tells the listener (reselect when it already
 * was the current one).
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * Index of the highlighted tab; setCurrentTab does not check it against the child count.
     */
    public int currentTab;
    public TabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<TabItem> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // The loop index is copied into a final local so that each click lambda keeps its own
            // position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 20, 0, 20);
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            // Zero width with weight 1 gives every tab the same share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the old index where it still exists. Example: index 5 with 3 tabs becomes 2; an
        // empty list gives max(-1, 0) = 0.
        setCurrentTab(Math.min(currentTab, Math.max(tabs.size() - 1, 0)));
    }

    /**
     * Only recolours the tabs; the listener is not called from here.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.parseColor("#15bfff") : Color.parseColor("#666666"));
        }
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }
}

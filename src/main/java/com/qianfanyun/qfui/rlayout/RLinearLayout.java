/*
 * Adds nothing to LinearLayout; it provides only the two-argument constructor that layout
 * inflation calls.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The library's LinearLayout, inflated from layouts.
 */
public class RLinearLayout extends LinearLayout {

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

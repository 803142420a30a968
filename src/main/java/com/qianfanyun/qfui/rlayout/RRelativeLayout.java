/*
 * Adds nothing to RelativeLayout; it provides only the two-argument constructor that layout
 * inflation calls.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The library's RelativeLayout, inflated from layouts.
 */
public class RRelativeLayout extends RelativeLayout {

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

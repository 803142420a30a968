/*
 * A TextView that can be given a bordered GradientDrawable background through its lazily made
 * helper.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose border is drawn by its RBaseHelper.
 */
public class RTextView extends TextView {

    private RBaseHelper helper;

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        // Made on first request, so a view that never asks keeps its own background.
        if (helper == null) {
            helper = new RBaseHelper(this);
        }
        return helper;
    }
}

/*
 * Adds nothing to ImageView; it provides only the constructor that layout inflation calls.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The library's ImageView, inflated from layouts.
 */
public class RImageView extends ImageView {

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.pelmevex.app173583.video.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The bar that picks the start and the end of the part of a video that is kept. */
public class TwoSideSeekBar extends View {

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.pelmevex.app173583.wedgit.camera.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar showing the recorded sections of a video.
 */
public class SectionProgressBar extends View {

    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

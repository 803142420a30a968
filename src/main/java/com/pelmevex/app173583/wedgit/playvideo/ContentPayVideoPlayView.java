package com.pelmevex.app173583.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player of a paid video at the top of its detail page.
 */
public class ContentPayVideoPlayView extends FrameLayout {

    public ContentPayVideoPlayView(Context context) {
        super(context);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

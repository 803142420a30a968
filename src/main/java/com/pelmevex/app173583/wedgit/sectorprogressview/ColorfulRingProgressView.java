package com.pelmevex.app173583.wedgit.sectorprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring showing the upload progress of a post being published.
 */
public class ColorfulRingProgressView extends View {

    public ColorfulRingProgressView(Context context) {
        super(context);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.pelmevex.app173583.wedgit.previewredpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring showing the progress of a red-packet viewing task.
 */
public class CircleTaskProgress extends View {

    public CircleTaskProgress(Context context) {
        super(context);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

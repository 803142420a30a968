package com.pelmevex.app173583.wedgit.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The button that records a video section while held.
 */
public class RecordButton extends View {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

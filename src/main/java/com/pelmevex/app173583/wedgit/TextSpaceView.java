package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with extra space between its letters, set in pixels by setSpacing.
 */
public class TextSpaceView extends AppCompatTextView {

    public TextSpaceView(Context context) {
        super(context);
    }

    public TextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(int spacing) {
        setLetterSpacing(spacing / getTextSize());
    }
}

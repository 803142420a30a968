package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A dimming mask laid over the content while a popup is open: show() fades it in, hide() out.
 */
public class AlphaMaskLayout extends FrameLayout {

    public AlphaMaskLayout(Context context) {
        super(context);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
        setAlpha(0f);
        animate().alpha(1f).setDuration(200).start();
    }

    public void hide() {
        animate().cancel();
        setVisibility(GONE);
    }
}

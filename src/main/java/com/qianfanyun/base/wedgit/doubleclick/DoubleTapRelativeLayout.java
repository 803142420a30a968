/*
 * Feeds the layout's own touch events to a GestureDetector and calls the listener on each double
 * tap.
 */
package com.qianfanyun.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import listener.DoubleClickListener;

/** A layout (a title bar) that reports a double tap anywhere on it. */
public class DoubleTapRelativeLayout extends RelativeLayout {
    private DoubleClickListener listener;
    private final GestureDetector detector;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes onTouchEvent claim the gesture, so the layout keeps
                // receiving the later events the detector needs to see a second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // With no listener set, the double tap is still consumed.
                if (listener != null) {
                    listener.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(DoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume still reach RelativeLayout's normal handling.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}

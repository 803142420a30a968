/*
 * Draws a pill-shaped track, green when on and grey when off, with a white knob at the matching
 * end, and measures itself 50 × 30 dp unless the parent demands otherwise. toggleOn is the only
 * state. A tap flips it, redraws and tells the listener, while setToggleOn and setToggleOff set it
 * and redraw without calling the listener.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap flips it and tells the listener the new state.
 */
public class ToggleButton extends View {
    public boolean toggleOn;
    public OnToggleChangedListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnToggleChangedListener {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            toggleOn = !toggleOn;
            invalidate();
            if (listener != null) {
                listener.onToggle(toggleOn);
            }
        });
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default within the parent's limits; on a density-3 screen the view
        // asks for 150 × 90 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height rounds the track ends fully, and the knob uses the
        // same radius less 2 px, leaving a 2 px rim.
        float radius = getHeight() / 2f;
        paint.setColor(toggleOn ? Color.parseColor("#4cd964") : Color.parseColor("#d8d8d8"));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits one radius in from the left edge when off and from the right edge
        // when on; at 150 × 90 px that is x = 45 or x = 105.
        canvas.drawCircle(toggleOn ? getWidth() - radius : radius, radius, radius - 2, paint);
    }
}

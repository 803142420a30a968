/*
 * Draws count dots centred across the view's width, with the dot at index current highlighted;
 * each setter redraws the view.
 */
package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per banner page; the current page's dot is white, the others grey.
 */
public class NormalIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int current;

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot radius is 3 dp turned into pixels, so dot size follows screen density.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = radius * 4;
        // Centres the row: with width 300 px, density 2 (radius 6, gap 24) and 5 dots, start is
        // (300 - 4 * 24) / 2 = 102, so centres run from 102 to 198.
        float start = (getWidth() - (count - 1) * gap) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0x80999999);
            canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}

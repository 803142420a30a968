/*
 * Image span that adds a centre alignment to the standard baseline and bottom alignments when
 * drawn. draw gets its drawable through a weakly held cache, shifts the canvas so the image sits
 * at the chosen height in the line, and draws it there.
 */
package com.pelmevex.app173583.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class VerticalAlignImageSpan extends ImageSpan {

    /**
     * Values 2 and 3 follow DynamicDrawableSpan's ALIGN_BOTTOM (0) and ALIGN_BASELINE (1) and are
     * passed in as verticalAlignment.
     */
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;


    // 缓存Drawable对象
    public WeakReference<Drawable> cachedDrawable;

    public VerticalAlignImageSpan(Drawable d) {
        super(d);
    }

    public VerticalAlignImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }


    //缓存Drawable
    public final Drawable getCachedDrawable() {
        // Reuses the drawable while it is still reachable elsewhere; once it has been collected,
        // getDrawable is called again and the result is cached.
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        // save and restore bracket the translate, so later drawing on the canvas is not shifted.
        canvas.save();

        // By default the image's bottom edge meets the line bottom. For baseline alignment it is
        // raised by the font descent: bottom 100, image bottom 40 and descent 8 give 100 - 40 - 8
        // = 52.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // Centres the drawable between the line top and the line bottom.
            transY = top + ((bottom - top) - b.getBounds().bottom) / 2;
        }

        // With ALIGN_CENTER, top 60, bottom 100 and image bottom 24 give 60 + (40 - 24) / 2 = 68,
        // leaving 8 px above and below the image.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}

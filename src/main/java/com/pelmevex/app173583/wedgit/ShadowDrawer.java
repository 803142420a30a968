/*
 * Paints a filled rounded rectangle whose paint carries a shadow layer; setShadowDrawable switches
 * a view to a software layer and installs the drawable as its background. The shape is shrunk and
 * shifted inside the bounds so the blurred, offset shadow still fits inside them.
 */
package com.pelmevex.app173583.wedgit;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A rounded background with a soft shadow, drawn behind a view.
 */
public class ShadowDrawer extends Drawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int radius;
    public int shadowRadius;
    public int offsetX;
    public int offsetY;

    public ShadowDrawer(int bgColor, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        paint.setColor(bgColor);
        paint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    public static void setShadowDrawable(View view, int bgColor, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // On older Android versions, hardware acceleration does not draw shadow layers on shapes,
        // so the view is drawn in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawer(bgColor, radius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        rect.inset(shadowRadius, shadowRadius);
        // Example: bounds 100 × 60, shadowRadius 10, offsetX 0, offsetY 4. The inset gives 10..90
        // × 10..50 and the offset 10..90 × 6..46; the shadow, moved down 4 and blurred by 10, then
        // spans 0..100 × 0..60.
        rect.offset(-offsetX, -offsetY);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners and the shadow leave pixels partly see-through.
        return PixelFormat.TRANSLUCENT;
    }
}

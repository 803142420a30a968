/*
 * Paints a view's background with a new GradientDrawable that is filled with one colour and has
 * rounded corners, optionally with an outline. Each call replaces the view's previous background,
 * and radius and stroke width are in pixels.
 */
package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class BackgroundUtil {

    public static void setSolidBackground(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void setStrokeBackground(View view, int color, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // setStroke takes the width before the colour, the reverse of this method's parameter
        // order.
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}

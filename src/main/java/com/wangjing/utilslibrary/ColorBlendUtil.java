/*
 * Replaces a colour's alpha while keeping its red, green and blue. The static method does the
 * work, and INSTANCE offers two instance methods that forward to it.
 */
package com.wangjing.utilslibrary;

import android.graphics.Color;

/**
 * Gives a colour a new alpha, from 0 (transparent) to 1 (opaque).
 */
public class ColorBlendUtil {

    public static final ColorBlendUtil INSTANCE = new ColorBlendUtil();

    public static int getColorWithAlpha(int color, float alpha) {
        // Clamps alpha to 0..1 first, and the old alpha is replaced, not multiplied. For example,
        // 0.5 gives Math.round(127.5) = 128, so 0xFF112233 becomes 0x80112233.
        float a = Math.max(0f, Math.min(1f, alpha));
        return Color.argb(Math.round(a * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    public int applyAlpha(int color, float alpha) {
        return getColorWithAlpha(color, alpha);
    }

    public int blendAlpha(int color, float alpha) {
        return getColorWithAlpha(color, alpha);
    }
}

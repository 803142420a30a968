/*
 * Gives a view a rounded solid background by forwarding to BackgroundUtil.setSolidBackground.
 */
package com.wangjing.utilslibrary;

import android.view.View;

public class ShapeUtil {

    public static void setRoundBackground(View view, int color, int radius) {
        BackgroundUtil.setSolidBackground(view, color, radius);
    }
}

/*
 * Forwards to BackgroundUtil.setSolidBackground, giving a view one colour and rounded corners
 * measured in pixels.
 */
package com.wangjing.utilslibrary;

import android.view.View;

public class ViewUtil {

    public static void setRoundedBackground(View view, int color, int radius) {
        BackgroundUtil.setSolidBackground(view, color, radius);
    }
}

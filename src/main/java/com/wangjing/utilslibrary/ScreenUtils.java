/*
 * Forwards dp-to-pixel conversion to DensityUtil.dp2px, with the same rounding.
 */
package com.wangjing.utilslibrary;

import android.content.Context;

public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}

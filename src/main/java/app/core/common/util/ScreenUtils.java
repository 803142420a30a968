/*
 * Converts dp to pixels by passing the context to DensityUtil.
 */
package app.core.common.util;

import android.content.Context;

import com.wangjing.utilslibrary.DensityUtil;

public class ScreenUtils {
    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}

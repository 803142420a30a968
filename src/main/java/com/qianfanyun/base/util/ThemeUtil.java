/*
 * Reports dark mode from the night bits of the application's configuration, not from any single
 * activity.
 */
package com.qianfanyun.base.util;

import android.content.res.Configuration;

import com.wangjing.utilslibrary.AppContextHolder;

public class ThemeUtil {

    public static boolean isDarkMode() {
        int mode = AppContextHolder.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}

/*
 * Hides a bar by setting its system UI flags on the decor view and shows it by clearing them,
 * leaving all other flags as they were.
 */
package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;

/**
 * Shows or hides the status and navigation bars of an activity's window.
 */
public class SystemBarUtil {

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        setFlag(activity, View.SYSTEM_UI_FLAG_FULLSCREEN, !visible);
    }

    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        // IMMERSIVE_STICKY is set and cleared together with the navigation flag, so while hidden a
        // swipe shows the bar only for a moment.
        setFlag(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, !visible);
    }

    private static void setFlag(Activity activity, int flag, boolean on) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Example: flags 0x4 with flag 0x2 become 0x6 when on and stay 0x4 when off.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}

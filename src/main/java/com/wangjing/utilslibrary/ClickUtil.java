package com.wangjing.utilslibrary;

import android.os.SystemClock;

/**
 * Debounces taps: a tap within the interval after the last accepted one counts as fast.
 */
public class ClickUtil {

    private static final long FAST_INTERVAL = 500;
    private static long lastClick = -1;
    private static long lastTap = -1;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick >= 0 && now - lastClick < FAST_INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /**
     * True when this tap follows the previous one within interval ms; the pair is then used up.
     */
    public static boolean isDoubleClick(int interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastTap >= 0 && now - lastTap < interval) {
            lastTap = -1;
            return true;
        }
        lastTap = now;
        return false;
    }
}

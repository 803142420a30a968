package com.wangjing.utilslibrary;

import android.content.res.Resources;

/**
 * Reads the app's resources through the application context.
 */
public class ResourceUtil {

    private static Resources res() {
        return AppContextHolder.getContext().getResources();
    }

    public static String getString(int resId) {
        return res().getString(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static String getValue(int resId) {
        return getString(resId);
    }

    public static boolean getBool(int resId) {
        return res().getBoolean(resId);
    }

    /**
     * A string resource read as a flag: "1" or "true" (any case) is true.
     */
    public static boolean getBoolean(int resId) {
        String value = getString(resId).trim();
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}

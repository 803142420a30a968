/*
 * Wraps android.util.Log behind one on/off flag. Every method ends in d, info or e, and the
 * one-argument forms use the LogUtil tag. i, info, log and the two-argument log all write at info
 * level.
 */
package com.wangjing.utilslibrary;

import android.util.Log;

/**
 * Logs through android.util.Log under one default tag; init turns logging on.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";
    /**
     * Starts true, and init only sets it to true again; nothing in this class turns logging off.
     */
    private static boolean enabled = true;

    public static void init() {
        enabled = true;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            // String.valueOf makes a null message print as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void i(String msg) {
        info(TAG, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            // Checks the same flag as d and e.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        info(TAG, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void logError(String msg) {
        e(TAG, msg);
    }
}

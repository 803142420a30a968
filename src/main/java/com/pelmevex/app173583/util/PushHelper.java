package com.pelmevex.app173583.util;

import android.content.Context;

/**
 * Stand-in for the push service's registration (a device service that is not rebuilt): it keeps
 * the key it was given and registers nothing.
 */
public class PushHelper {
    private static String appKey;

    public static void init(Context context, String key, String secret, boolean debug) {
        appKey = key;
    }
}

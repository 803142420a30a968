package com.pelmevex.app173583.util;

import android.content.Context;

/**
 * Stand-in for the push service's registration (a device service that is not rebuilt): it takes
 * the key and registers nothing.
 */
public class PushHelper {

    public static void init(Context context, String key, String secret, boolean debug) {
    }
}

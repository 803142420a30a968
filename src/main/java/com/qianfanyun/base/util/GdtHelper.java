package com.qianfanyun.base.util;

import android.content.Context;

/**
 * Stand-in for the GDT ad SDK start-up: it takes the app id and starts nothing.
 */
public class GdtHelper {

    public static void init(Context context, String gdtAppId) {
    }
}

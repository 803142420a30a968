package com.qianfanyun.base.util;

import android.content.Context;

/**
 * Stand-in for the GDT ad SDK start-up: it only keeps the app id.
 */
public class GdtHelper {

    static String appId;

    public static void init(Context context, String gdtAppId) {
        appId = gdtAppId;
    }
}

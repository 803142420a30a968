/*
 * Static wrappers: the channel comes from BuildInfo without using the given context, and events go
 * to LogUtil as a title and content.
 */
package com.pelmevex.app173583.util;

import android.content.Context;

import com.wangjing.utilslibrary.LogUtil;

public class AppUtil {
    public static String getChannel(Context context) {
        return BuildInfo.getChannel();
    }

    public static void logEvent(String title, String content) {
        LogUtil.log(title, content);
    }
}

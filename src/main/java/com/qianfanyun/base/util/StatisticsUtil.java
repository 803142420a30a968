/*
 * Sends one bury point event, the text "statistics type=" followed by the given number; the
 * context is not used.
 */
package com.qianfanyun.base.util;

import android.content.Context;

import com.qianfanyidong.bury_point.BuryPointManager;

public class StatisticsUtil {

    public static final StatisticsUtil INSTANCE = new StatisticsUtil();

    public void report(Context context, int type) {
        BuryPointManager.getInstance().track("statistics type=" + type);
    }
}

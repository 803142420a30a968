/*
 * One-click registration uses the same permission and SIM check as one-click sign-in.
 */
package com.qianfanyun.base.util;

import android.content.Context;

public class OneClickRegisterUtil {

    public static boolean isAvailable(Context context) {
        return OneClickLoginUtil.isAvailable(context);
    }
}

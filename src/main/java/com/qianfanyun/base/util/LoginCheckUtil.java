/*
 * Answers a login check by passing the type to PermissionUtil.check.
 */
package com.qianfanyun.base.util;

import android.content.Context;

public class LoginCheckUtil {

    public static boolean checkLogin(Context context, int type) {
        return PermissionUtil.check(context, type);
    }
}

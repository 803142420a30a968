/*
 * Answers an auth check by passing the type to PermissionUtil.check.
 */
package com.qianfanyun.base.util;

import android.app.Activity;

public class AuthCheckUtil {

    public static boolean checkAuth(Activity activity, int type) {
        return PermissionUtil.check(activity, type);
    }
}

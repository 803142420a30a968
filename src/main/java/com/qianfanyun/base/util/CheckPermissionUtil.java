/*
 * Passes a permission check for the given type to PermissionUtil.check, from any Context.
 */
package com.qianfanyun.base.util;

import android.content.Context;

public class CheckPermissionUtil {

    public static boolean checkPermission(Context context, int type) {
        return PermissionUtil.check(context, type);
    }
}

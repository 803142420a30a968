package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app173583.R;
import com.wangjing.utilslibrary.ResourceUtil;

/**
 * Login options of this app: one-click sign-in and password recovery.
 */
public class LoginConfigUtil {

    public static boolean isOneClickLoginEnabled(Context context) {
        return OneClickLoginUtil.isAvailable(context);
    }

    public static boolean isForgetPasswordEnabled(Context context) {
        return ResourceUtil.getBoolean(R.string.has_find_password);
    }

    /**
     * Password recovery is a page of the site.
     */
    public static void openForgetPassword(Context context) {
        Screens.openWeb(context, ResourceUtil.getString(R.string.host) + "user/find-password");
    }
}

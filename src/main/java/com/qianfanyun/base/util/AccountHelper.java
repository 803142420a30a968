/*
 * Account-screen shortcuts: one-click registration follows the SIM check, and forgot-password
 * opens the site page.
 */
package com.qianfanyun.base.util;

import android.app.Activity;

public class AccountHelper {

    public static boolean canOneClickRegister(Activity activity) {
        return OneClickRegisterUtil.isAvailable(activity);
    }

    public static void toForgetPassword(Activity activity) {
        LoginConfigUtil.openForgetPassword(activity);
    }
}

package com.qianfanyun.base.util;

import android.content.Context;

import com.qianfanyun.base.router.QfRouterClass;

import account.UserManager;

/**
 * Gate before posting, replying or chatting: a signed-in user passes; anyone else is sent to
 * login and stopped. The type names the action asking (1 forum post, 2 pai post, 3 reply).
 */
public class PermissionUtil {

    public static boolean check(Context context, int type) {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        Screens.open(context, QfRouterClass.Login, null);
        return false;
    }
}

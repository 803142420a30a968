package com.pelmevex.app173583.base.retrofit;

import account.UserManager;

/**
 * The app-wide answer to a reply whose ret is not 0 (registered by MyApplication): a session the
 * server no longer knows is dropped on the device too. Other rets are left to the screens.
 */
public class NetErrorHandler {
    public static final int RET_NEED_LOGIN = 2;

    public static void handleRet(int ret, String text, String path) {
        if (ret == RET_NEED_LOGIN) {
            UserManager.getInstance().clearUser();
        }
    }
}

package com.pelmevex.app173583.base.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.wangjing.utilslibrary.AppContextHolder;

import account.UserManager;

/**
 * The app-wide answer to a reply whose ret is not 0 (registered by MyApplication): the server's text
 * is shown, and a session the server no longer knows is dropped on the device too.
 */
public class NetErrorHandler {
    public static final int RET_NEED_LOGIN = 2;

    public static void handleRet(int ret, String text, String path) {
        if (ret == RET_NEED_LOGIN) {
            UserManager.getInstance().clearUser();
        }
        if (!TextUtils.isEmpty(text)) {
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(AppContextHolder.getAppContext(), text, Toast.LENGTH_SHORT).show());
        }
    }
}

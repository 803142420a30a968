/*
 * Shows a confirm dialog before the bank service opens. Login is checked when the user confirms,
 * not when the dialog is shown: a logged-in user gets the loader initialised with the application
 * and logged in with their uid, and anyone else is sent to the login screen.
 */
package com.pelmevex.app173583.util;

import android.app.Activity;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import account.UserManager;
import ccb.CcbServiceLoader;
import router.LoginRouter;

/** The bank (CCB) service opened from the main screen, after the user confirms; it needs login. */
public class CcbRouteUtil {
    public static void showCcbRouteDialog(final Activity activity, int type) {
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.showInfo("即将前往建行服务", "确定", "取消");
        dialog.getConfirmButton().setOnClickListener(v -> {
            dialog.dismiss();
            if (UserManager.getInstance().isLogin()) {
                // Initialisation runs on every confirm, before each login call.
                CcbServiceLoader.get().init(activity.getApplication());
                CcbServiceLoader.get().login(activity, UserManager.getInstance().getUid());
            } else {
                LoginRouter.toLogin(activity);
            }
        });
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
    }
}

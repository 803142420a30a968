package com.pelmevex.app173583.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import account.UserManager;
import router.LoginRouter;

/**
 * Opens the app's links: every link goes through the top router app.router.UrlRouter, whose
 * intent (if any) is started here.
 */
public class JumpHelper {

    public static void jump(Context context, String url, boolean needLogin) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (needLogin && !UserManager.getInstance().isLogin()) {
            LoginRouter.toLogin(context);
            return;
        }
        Intent intent = getJumpIntent(context, url, null);
        if (intent != null) {
            intent.addFlags(resolveStatus(context, url, null));
            context.startActivity(intent);
        }
    }

    public static void openUrl(Context context, String url, boolean needLogin) {
        jump(context, url, needLogin);
    }

    /**
     * Web addresses resolve to the in-app web view.
     */
    public static void openWebView(Context context, String url, boolean needLogin) {
        jump(context, url, needLogin);
    }

    public static Intent getJumpIntent(Context context, String url, Bundle bundle) {
        return resolveIntent(context, url, bundle);
    }

    public static Intent buildIntent(Context context, String url, Bundle bundle) {
        return resolveIntent(context, url, bundle);
    }

    /**
     * A link the maker's libraries open with a transition.
     */
    public static void openDefault(Context context, String path, int enter, int exit) {
        jump(context, path, false);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enter, exit);
        }
    }

    /**
     * An entrance the maker's libraries open: its link.
     */
    public static void startActivity(Context context, int id, String title, String value, String url, int appId,
                                     String keyword) {
        jump(context, url, false);
    }

    /**
     * The flag a link's screen is started with: a new task unless started from an activity.
     */
    public static int resolveStatus(Context context, String jump, Boolean isEdu) {
        return context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK;
    }

    public static String getSign() {
        return BuildInfo.getAppSign();
    }

    public static String getChannelName() {
        return BuildInfo.getChannel();
    }

    /**
     * Where browsed content was opened from; links opened in the app count as 0.
     */
    public static int getSourceType() {
        return 0;
    }

    private static Intent resolveIntent(Context context, String url, Bundle bundle) {
        return app.router.UrlRouter.INSTANCE.resolveIntent(context, url, bundle);
    }
}

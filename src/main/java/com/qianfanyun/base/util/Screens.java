package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.router.QfRouterClass;

import router.RouterHelper;

/**
 * Opens the app's screens for this library through the router the app registered.
 */
final class Screens {

    static void open(Context context, QfRouterClass key, Bundle extras) {
        Class<?> cls = RouterHelper.getActivityClass(key);
        if (cls != null) {
            Intent intent = new Intent(context, cls);
            if (extras != null) {
                intent.putExtras(extras);
            }
            start(context, intent);
        }
    }

    /**
     * A web page, through the app's router like every link (it opens in the app's web view).
     */
    static void openWeb(Context context, String url) {
        openLink(context, url);
    }

    /**
     * Follows a link the way the app does: an app route opens its screen, anything else a web page.
     */
    static void openLink(Context context, String url) {
        Intent intent = RouterHelper.buildIntent(context, url, null);
        if (intent != null) {
            start(context, intent);
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

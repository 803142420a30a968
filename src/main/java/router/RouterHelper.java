package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.router.QfRouterClass;

/** Holds the app's RouterCallback and resolves router keys to the app's screen classes. */
public class RouterHelper {
    private static RouterCallback callback;

    public static void init(RouterCallback routerCallback) {
        callback = routerCallback;
    }

    /** The class the app maps to the key, or null when it maps none or no callback is set. */
    public static Class getActivityClass(QfRouterClass key) {
        return callback == null ? null : callback.getActivityClass(key);
    }

    public static boolean isTopActivity(Activity top, QfRouterClass key) {
        Class target = getActivityClass(key);
        return top != null && target != null && target == top.getClass();
    }

    /** The app's intent for a link (a web address or an app route), or null when no callback is set. */
    public static Intent buildIntent(Context context, String url, Bundle bundle) {
        return callback == null ? null : callback.buildIntent(context, url, bundle);
    }
}

package common.base.core.util;

import android.content.Context;

import lib.base.common.util.ScreenUtils;

/**
 * Opens a module's link (direct); needLogin 1 asks a logged-out user to log in first.
 */
public class DirectUtil {

    public static void jump(Context context, String direct, int needLogin) {
        ScreenUtils.openDirect(context, direct, needLogin);
    }
}

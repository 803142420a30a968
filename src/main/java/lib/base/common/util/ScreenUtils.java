package lib.base.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.util.LoginCheckUtil;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.ClickUtil;

import router.RouterHelper;

/**
 * Screen facts and the way modules open their links: through the router the app registered.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean getBoolean(int resId) {
        return AppContextHolder.getAppContext().getResources().getBoolean(resId);
    }

    public static boolean isFastDoubleClick() {
        return ClickUtil.isFastDoubleClick();
    }

    /**
     * needLogin 1 sends a user who is not logged in to the login screen instead.
     */
    public static void openDirect(Context context, String direct, int needLogin) {
        if (needLogin == 1 && !LoginCheckUtil.checkLogin(context, 0)) {
            return;
        }
        jumpTo(context, direct, false);
    }

    /**
     * Opens the screen or web page of url; newTask also starts it in a new task.
     */
    public static void jumpTo(Context context, String url, boolean newTask) {
        Intent intent = RouterHelper.buildIntent(context, url, null);
        if (intent == null) {
            return;
        }
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

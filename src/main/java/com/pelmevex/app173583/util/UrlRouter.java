package com.pelmevex.app173583.util;

import android.content.Context;

/** Opens a link through the app's router (JumpHelper). */
public class UrlRouter {
    public static void jump(Context context, String url, boolean needLogin) {
        JumpHelper.jump(context, url, needLogin);
    }
}

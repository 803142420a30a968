/*
 * Each method builds a one-off SocialLoginHelper for its platform and calls login, which only
 * shows a toast. The helper is not kept, so reset and release are not called from here.
 */
package com.pelmevex.app173583.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Sign-in with QQ, Weibo or WeChat from the login form, through the stand-in SocialLoginHelper. */
public class ThirdLoginUtil {
    public static void loginQQ(Context context, Activity activity, boolean authorizeEveryTime) {
        new SocialLoginHelper(SHARE_MEDIA.QQ, context, authorizeEveryTime, activity).login();
    }

    public static void loginWeibo(Context context, Activity activity, boolean authorizeEveryTime) {
        // SHARE_MEDIA.SINA is the constant that SocialLoginHelper names as Weibo.
        new SocialLoginHelper(SHARE_MEDIA.SINA, context, authorizeEveryTime, activity).login();
    }

    public static void loginWechat(Context context, Activity activity, boolean authorizeEveryTime) {
        new SocialLoginHelper(SHARE_MEDIA.WEIXIN, context, authorizeEveryTime, activity).login();
    }
}

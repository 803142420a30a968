package com.pelmevex.app173583.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for sign-in through WeChat, QQ or Weibo (sign-in services are not rebuilt): no
 * platform is reachable, so login only says so and signs nobody in.
 */
public class SocialLoginHelper {
    private final SHARE_MEDIA platform;
    private Context context;

    public SocialLoginHelper(SHARE_MEDIA platform, Context context, boolean authorizeEveryTime, Activity activity) {
        this.platform = platform;
        this.context = context;
    }

    public void login() {
        if (context != null) {
            Toast.makeText(context, name() + "登录不可用", Toast.LENGTH_SHORT).show();
        }
    }

    public void reset() {
    }

    public void release() {
        context = null;
    }

    private String name() {
        return platform == SHARE_MEDIA.QQ ? "QQ" : platform == SHARE_MEDIA.SINA ? "微博" : "微信";
    }
}

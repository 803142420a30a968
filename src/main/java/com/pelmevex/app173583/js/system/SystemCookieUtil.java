package com.pelmevex.app173583.js.system;

import android.webkit.CookieManager;

/** Cookies of the app's web views. */
public class SystemCookieUtil {

    /** Drops every cookie, so the web pages forget the account that was logged in before. */
    public static void removeCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}

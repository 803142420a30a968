package com.pelmevex.app173583.webviewlibrary;

import android.content.Context;
import android.webkit.WebView;

/** Gives the web view that runs the page scripts of a screen without a page of its own. */
public class WebViewProvider {

    public static WebView get(Context context) {
        return new WebView(context);
    }
}

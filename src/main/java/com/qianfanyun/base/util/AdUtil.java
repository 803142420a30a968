package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the maker's banner-ad service: ads are off, and showAd leaves the frame empty.
 */
public class AdUtil {

    public static boolean adEnabled;

    public static void showAd(Activity activity, Object ad, FrameLayout container, String position) {
        container.removeAllViews();
    }

    public static void removeAd(View adView) {
        // Stand-in ad views hold nothing to release.
    }
}

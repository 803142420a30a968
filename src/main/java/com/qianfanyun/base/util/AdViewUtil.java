package com.qianfanyun.base.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's view handling: an ad container is a view group with children.
 */
public class AdViewUtil {

    public static boolean hasAdView(ViewGroup container) {
        return container.getChildCount() > 0;
    }

    public static void destroyAdView(ViewGroup container) {
        container.removeAllViews();
    }

    public static void removeAdView(View adView) {
        // Stand-in ad views hold nothing to release.
    }
}

package com.qianfanyun.base.util;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;

import gdt.SplashAdListener;

/**
 * Stand-in for the GDT splash ad: the ad service has no ad to give, so onNoAD is called.
 */
public class GdtAdHelper {

    public static void showSplashAd(Activity activity, FrameLayout container, Button skipButton, String mediaId,
                                    String adId, SplashAdListener listener, int timeoutMillis) {
        listener.onNoAD();
    }
}

/*
 * Converts between dp and pixels and reports screen size and density from the display metrics of
 * the application context. getInstance lazily creates one shared instance from the first context
 * passed in and reuses it afterwards.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;

public class DisplayUtil {
    public static DisplayUtil instance;
    public Context appContext;
    public DisplayUtil(Context context) {
        appContext = context.getApplicationContext();
    }
    /**
     * Later calls ignore their argument and return the instance built from the first context.
     */
    public static DisplayUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DisplayUtil(context);
        }
        return instance;
    }

    public int dpToPx(float dpValue) {
        float density = getDensity(appContext);
        // Multiplies by density and adds 0.5 before truncating, which rounds to the nearest pixel:
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * density + 0.5);
    }
    public int dpToPxInt(int dpValue) {
        int px;
        float density = getDensity(appContext);
        px = (int) (dpValue * density + 0.5);
        return px;
    }

    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public int getDensityDpi() {
        return appContext.getResources().getDisplayMetrics().densityDpi;
    }

    public int getScreenHeight() {
        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public float getXdpi() {
        return appContext.getResources().getDisplayMetrics().xdpi;
    }

    public float getYdpi() {
        return appContext.getResources().getDisplayMetrics().ydpi;
    }

    public int pxToDp(float pixel) {
        float density = getDensity(appContext);
        // Adding 0.5 rounds to the nearest dp: 21 px at density 2.0 gives 10.5 + 0.5 = 11.0, so 11 dp.
        return (int) (pixel / density + 0.5);
    }
    public int pxToDpInt(int pixel) {
        int dp;
        float density = getDensity(appContext);
        dp = (int) (pixel / density + 0.5);
        return dp;
    }

    /**
     * Scales a size given against a 480-pixel-wide reference to the real screen width: 100 px on a
     * 1080-pixel screen gives 1080 * 100 / 480 = 225. The multiply runs before the integer divide,
     * so the fraction is dropped only at the end.
     */
    public int scaleWidth(int px) {
        int result = 0;
        int width = getScreenWidth();
        result = width * px / 480;
        return result;
    }

    /**
     * Screen width as a percentage of 480 pixels: a 1080-pixel screen gives 225.
     */
    public int getScreenWidthPercent() {
        return getScreenWidth() * 100 / 480;
    }

}

package com.qianfanyun.base.util;

import android.app.Activity;

public class AutoSizeHelper {

    /**
     * Called before each activity is adapted. No design size is set, so every activity keeps the
     * device density and there is nothing to choose per activity.
     */
    public static void adapt(Activity activity) {
    }
}

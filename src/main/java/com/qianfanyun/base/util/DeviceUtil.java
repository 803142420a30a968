/*
 * Joins the build's manufacturer and model with a space into one device name.
 */
package com.qianfanyun.base.util;

import android.os.Build;

public class DeviceUtil {

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}

// Stand-in for Umeng's common SDK (com.umeng.umsdk:common), which no registry here serves. The analytics
// service is not rebuilt: the settings are taken and no device id is issued.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /** Umeng's device id; null, as no Umeng service is reached. */
    public static String getUMIDString(Context context) {
        return null;
    }
}

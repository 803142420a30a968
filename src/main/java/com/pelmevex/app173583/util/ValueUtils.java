/*
 * Gives one id for each install: the first call generates and stores it in AppPreferences under
 * "buvid", and later calls return the stored value.
 */
package com.pelmevex.app173583.util;

import java.util.UUID;

import prefs.AppPreferences;

/** The device id ("buvid") that list and weather requests carry; made once and kept. */
public class ValueUtils {
    public static final ValueUtils INSTANCE = new ValueUtils();
    public static final ValueUtils Companion = INSTANCE;

    public String getBuvid() {
        String buvid = AppPreferences.getInstance().getString("buvid", null);
        if (buvid == null) {
            // A random UUID with its dashes removed, which gives 32 hex characters.
            buvid = UUID.randomUUID().toString().replace("-", "");
            AppPreferences.getInstance().putString("buvid", buvid);
        }
        return buvid;
    }

    /**
     * Returns the same stored id as getBuvid.
     */
    public String getRequestParam() {
        return getBuvid();
    }

    public String getRequestValue() {
        return getBuvid();
    }
}

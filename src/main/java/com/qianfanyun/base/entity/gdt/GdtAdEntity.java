/*
 * Holds one ad slot's settings: ad type, Android media and ad ids, a full-screen flag and a
 * timeout. All are read through plain getters, and none has a setter.
 */
package com.qianfanyun.base.entity.gdt;

import java.io.Serializable;

/**
 * Third-party ad slot (module type 501).
 */
public class GdtAdEntity implements Serializable {
    public int ad_type;
    public String android_media_id;
    public String android_ad_id;
    public int full_screen;
    public int timeout;

    public int getAd_type() {
        return ad_type;
    }

    public String getAndroid_media_id() {
        return android_media_id;
    }

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public int getTimeout() {
        return timeout;
    }
}

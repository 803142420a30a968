/*
 * Holds one start-screen ad as ids, text, a direct value, timing values and display flags in
 * public ints and longs, plus a list of attachments. Every field but adContentType has only a
 * getter; adContentType alone also has a setter, so it can be changed after the object is filled.
 */
package com.qianfanyun.base.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Own start-screen ad (module type 500), also built from a cloud ad.
 */
public class QfAdEntity implements Serializable {
    public int ad_id;
    public int ad_type;
    public String name;
    public String direct;
    public String tag_text;
    public String button_tip;
    /**
     * Start_at and expire_at are longs, so large epoch values fit without overflow; their unit is
     * not fixed by this class and must match whatever they are compared with.
     */
    public long start_at;
    public long expire_at;
    /**
     * Time and time_skip are ints with no unit stated here, and they read 0 when never set.
     */
    public int time;
    public int time_skip;
    /**
     * These flags are int codes rather than booleans, so a reader must compare them with an
     * expected value; unset ones read 0.
     */
    public int show_pass_type;
    public int show_ad;
    public int is_mute;
    public int full_screen;
    public int start_ad_click_area;
    public int adContentType;
    /**
     * May be null or empty; getAttach() returns this same list, so changes made through it show in
     * this entity.
     */
    public List<CommonAttachEntity> attach;

    public int getAd_id() {
        return ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public String getName() {
        return name;
    }

    public String getDirect() {
        return direct;
    }

    public String getTag_text() {
        return tag_text;
    }

    public String getButton_tip() {
        return button_tip;
    }

    public long getStart_at() {
        return start_at;
    }

    public long getExpire_at() {
        return expire_at;
    }

    public int getTime() {
        return time;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }

    public List<CommonAttachEntity> getAttach() {
        return attach;
    }
}

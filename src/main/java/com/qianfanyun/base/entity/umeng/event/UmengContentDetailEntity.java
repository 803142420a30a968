/*
 * Collects the values of one content-detail visit through void setters, one per field, so the
 * object is filled step by step and read back through its public fields, as no getters exist.
 * Unset fields keep Java defaults: null for the strings and 0 for the numbers.
 */
package com.qianfanyun.base.entity.umeng.event;

import java.io.Serializable;

/**
 * Statistics of one content detail visit.
 */
public class UmengContentDetailEntity implements Serializable {
    public String UM_Key_Content_id;
    public int UM_Key_User_ID;
    public String UM_Key_User_Level;
    public String UM_Key_Content_Type;
    public String UM_Key_Content_talk;
    public String UM_Key_Content_details;
    /**
     * picnum is an int count; the content id is a String while the user ID is an int.
     */
    public int UM_Key_Content_picnum;
    /**
     * Both durations are longs; their unit is not fixed by this class and must match what the
     * reader expects.
     */
    public long UM_Key_Content_Video_Watch_Length;
    public long UM_Key_Hold_Duration;

    public void setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
    }

    public void setUM_Key_User_ID(int UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
    }

    public void setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
    }

    public void setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
    }

    public void setUM_Key_Content_talk(String UM_Key_Content_talk) {
        this.UM_Key_Content_talk = UM_Key_Content_talk;
    }

    public void setUM_Key_Content_details(String UM_Key_Content_details) {
        this.UM_Key_Content_details = UM_Key_Content_details;
    }

    public void setUM_Key_Content_picnum(int UM_Key_Content_picnum) {
        this.UM_Key_Content_picnum = UM_Key_Content_picnum;
    }

    public void setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
    }

    public void setUM_Key_Hold_Duration(long UM_Key_Hold_Duration) {
        this.UM_Key_Hold_Duration = UM_Key_Hold_Duration;
    }
}

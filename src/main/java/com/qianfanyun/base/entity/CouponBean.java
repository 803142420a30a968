/*
 * Carries one coupon as read-only data: the fields are public but only getters exist, and
 * Serializable lets the whole bean be written with Java serialization.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * One coupon of the user (also the coupon won from a red packet).
 */
public class CouponBean implements Serializable {
    public int user_coupon_id;
    public int type;
    public String name;
    /**
     * Cash and expire_text are kept as text, not numbers, so the getters return the values exactly
     * as received and do no formatting or arithmetic.
     */
    public String cash;
    public String remark;
    public String store_icon;
    public String expire_text;

    public int getUser_coupon_id() {
        return user_coupon_id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCash() {
        return cash;
    }

    public String getRemark() {
        return remark;
    }

    public String getStore_icon() {
        return store_icon;
    }

    public String getExpire_text() {
        return expire_text;
    }
}

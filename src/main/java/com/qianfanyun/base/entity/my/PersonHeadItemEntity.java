/*
 * Holds the header module of a user home page: the CommonUserEntity and a fans count string. fans
 * is the only field with a setter, so it can be updated in place.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.common.CommonUserEntity;
import java.io.Serializable;

/**
 * Header module of a user home page.
 */
public class PersonHeadItemEntity implements Serializable {
    public CommonUserEntity user;
    public String fans;

    public CommonUserEntity getUser() {
        return user;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }
}

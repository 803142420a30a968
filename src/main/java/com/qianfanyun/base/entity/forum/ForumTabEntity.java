package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * One tab of a forum tab module.
 */
public class ForumTabEntity implements Serializable {
    public String tab_info;

    public String getTab_info() {
        return tab_info;
    }
}

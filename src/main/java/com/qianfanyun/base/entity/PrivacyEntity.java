package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Who may see the home page lists, and for how long.
 */
public class PrivacyEntity implements Serializable {
    public int user_list_who;
    public int user_list_how_long;

    public int getUser_list_who() {
        return user_list_who;
    }

    public int getUser_list_how_long() {
        return user_list_how_long;
    }
}

package com.qianfanyun.base.entity.user;

import java.io.Serializable;

/**
 * Login state of the user: login_status 1 means logged in elsewhere.
 */
public class UserInfoEntity implements Serializable {
    public int login_status;

    public int getLogin_status() {
        return login_status;
    }
}

package com.qianfanyun.base.entity.user;

import java.io.Serializable;

/**
 * Settings of the account pages: the login tip.
 */
public class FindPwdEntity implements Serializable {
    public String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }
}

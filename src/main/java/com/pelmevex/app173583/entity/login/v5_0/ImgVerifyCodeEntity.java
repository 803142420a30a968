/*
 * Serializable reply with a sessKey string, an int open and a captcha string, each with a getter
 * and no setter.
 */
package com.pelmevex.app173583.entity.login.v5_0;

import java.io.Serializable;

public class ImgVerifyCodeEntity implements Serializable {

    public String sessKey;
    /**
     * A primitive int, so it reads 0 when absent.
     */
    public int open;
    public String captcha;

    public String getSessKey() {
        return sessKey;
    }

    public int getOpen() {
        return open;
    }

    public String getCaptcha() {
        return captcha;
    }
}

/*
 * Carries the outcome of a third-party login made in a web page as five Strings set together in
 * the constructor and read through getters. The constructor order is fromType, plat type, open id,
 * union id, then username; since every argument is a String, swapping two still compiles, so
 * callers must keep this order.
 */
package com.qianfanyun.base.entity.event.webview.oldwebview;

import java.io.Serializable;

/**
 * Third-party login finished in a web page.
 */
public class Webview_ThirdWebLoginEvent implements Serializable {
    public String fromType;
    public String thirdLoginPlatType;
    public String thirdLoginOpenId;
    public String thirdLoginUnionId;
    public String username;

    public Webview_ThirdWebLoginEvent(String fromType, String thirdLoginPlatType, String thirdLoginOpenId,
                                      String thirdLoginUnionId, String username) {
        this.fromType = fromType;
        this.thirdLoginPlatType = thirdLoginPlatType;
        this.thirdLoginOpenId = thirdLoginOpenId;
        this.thirdLoginUnionId = thirdLoginUnionId;
        this.username = username;
    }

    public String getFromType() {
        return fromType;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getUsername() {
        return username;
    }
}

package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Login implements Serializable {

    /**
     * "1" is the plain style without a background picture.
     */
    private String style;
    /**
     * 1 when the login screens have a white status bar.
     */
    private int status_white;

    public String getStyle() {
        return style;
    }

    public int getStatus_white() {
        return status_white;
    }
}

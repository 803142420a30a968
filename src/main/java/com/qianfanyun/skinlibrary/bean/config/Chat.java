package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Chat implements Serializable {

    /**
     * 1 when profiles show the say-hi button.
     */
    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }
}

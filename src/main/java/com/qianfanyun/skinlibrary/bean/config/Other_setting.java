/*
 * Groups the Copywriting and Global_icon parts of the settings; either stays null when it was
 * never set.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Other_setting implements Serializable {

    private Copywriting copywriting;
    private Global_icon global_icon;

    public Copywriting getCopywriting() {
        return copywriting;
    }

    public Global_icon getGlobal_icon() {
        return global_icon;
    }
}

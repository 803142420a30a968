/*
 * The root of the skin config JSON: base, other and layout sections, each null when absent from
 * the file.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Config implements Serializable {

    private Base_setting base_setting;
    private Other_setting other_setting;
    private Layout_setting layout_setting;

    public Base_setting getBase_setting() {
        return base_setting;
    }

    public Other_setting getOther_setting() {
        return other_setting;
    }

    public Layout_setting getLayout_setting() {
        return layout_setting;
    }

    /**
     * Replaces the section on the shared instance, so every holder of the config from
     * ConfigProvider sees the change.
     */
    public void setLayout_setting(Layout_setting layout_setting) {
        this.layout_setting = layout_setting;
    }
}

/*
 * The base section of the skin config, filled from JSON by Gson through its field names; the
 * getters return the parsed values as stored.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Base_setting implements Serializable {

    /**
     * Main colour of the app as #RRGGBB.
     */
    private String color_main;
    private String anonymous_name;
    private String app_start_ad_logo_bottom;
    /**
     * Null when the JSON has no login object.
     */
    private Login login;

    public String getColor_main() {
        return color_main;
    }

    public String getAnonymous_name() {
        return anonymous_name;
    }

    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }

    public Login getLogin() {
        return login;
    }
}

/*
 * Carries one bottom tab's settings as private fields with getters, while the nested Cloud holds a
 * target id and a content type. float_entrance is the one field with a setter, and this class has
 * no getter for it.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * One bottom tab of the main screen; type picks the page (forum, message, channel, define, ...).
 */
public class Module implements Serializable {

    private String type;
    private String tab_name;
    private int channel_id;
    /**
     * A String, unlike channel_id, so a forum id keeps any leading zeros or non-digit characters.
     */
    private String forum_id;
    private int show_nav;
    /**
     * An Integer rather than an int, so a missing value stays null instead of 0, and callers must
     * check for null before unboxing it.
     */
    private Integer define_direct_type;
    private String define_direct_url;
    private Cloud cloud;
    /**
     * Write-only here: set through setFloat_entrance and never read back by this class.
     */
    private FloatEntrance float_entrance;

    public String getType() {
        return type;
    }

    public String getTab_name() {
        return tab_name;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public String getForum_id() {
        return forum_id;
    }

    public int getShow_nav() {
        return show_nav;
    }

    public Integer getDefine_direct_type() {
        return define_direct_type;
    }

    public String getDefine_direct_url() {
        return define_direct_url;
    }

    public Cloud getCloud() {
        return cloud;
    }

    public void setFloat_entrance(FloatEntrance float_entrance) {
        this.float_entrance = float_entrance;
    }

    /**
     * Both numbers default to 0 when the data leaves them out.
     */
    public static class Cloud implements Serializable {
        private int target_id;
        private int content_type;

        public int getTarget_id() {
            return target_id;
        }

        public int getContent_type() {
            return content_type;
        }
    }
}

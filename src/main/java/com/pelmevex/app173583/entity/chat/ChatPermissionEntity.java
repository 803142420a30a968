/*
 * Permission flags for a chat, read from a response; the documented int flags treat 0 as off and
 * any non-zero value as on, so test with != 0 rather than == 1.
 */
package com.pelmevex.app173583.entity.chat;

public class ChatPermissionEntity {
    /**
     * 是否存在对话中 0:不存在 !0:存在
     */
    public int me_relative;
    /**
     * 是否存在黑名单中  0:不存在 !0:存在黑名单中
     */
    public int users_relative;
    /**
     * 是否忽略新消息
     */
    public int ignore_notice;
    /**
     *是否保存到通讯录
     */
    public int gid;
    /**
     * 是否禁言 0:不禁言 !0:禁言
     */
    public int is_forbid;
    /**
     * Texts shown with a ban; forbid_reason goes through a getter that turns null into an empty
     * string, while user_forbid comes back as stored.
     */
    public String forbid_reason;
    public String user_forbid;

    /**
     * 0:关 1:开
     */
    public int is_close;

    /**
     * 群人数
     * user_num : 251
     */

    public int user_num;

    /**
     * false:不可以用语音，图片，emoji
     * show_name : 联系我们
     * support_media : false
     */

    public int support_media;
    /**
     * Display name; may be null, since its getter applies no default.
     */
    public String show_name;

    public int getMe_relative() {
        return me_relative;
    }

    public void setMe_relative(int me_relative) {
        this.me_relative = me_relative;
    }

    public int getUsers_relative() {
        return users_relative;
    }

    public void setUsers_relative(int users_relative) {
        this.users_relative = users_relative;
    }

    public int getIgnore_notice() {
        return ignore_notice;
    }

    public void setIgnore_notice(int ignore_notice) {
        this.ignore_notice = ignore_notice;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getIs_close() {
        return is_close;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    /**
     * Returns the raw int; the field comment pairs false with no voice, images or emoji, so treat
     * 0 as that case.
     */
    public int getSupport_media() {
        return support_media;
    }

    public void setSupport_media(int support_media) {
        this.support_media = support_media;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    /**
     * Non-zero means banned per the field comment; 0 means speaking is allowed.
     */
    public int getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    /**
     * Returns an empty string instead of null so callers can show the reason directly.
     */
    public String getForbid_reason() {
        if (forbid_reason != null)
            return forbid_reason;
        else
            return "";
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public String getUser_forbid() {
        return user_forbid;
    }

    public void setUser_forbid(String user_forbid) {
        this.user_forbid = user_forbid;
    }
}

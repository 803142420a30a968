/*
 * Holds a user summary: two int ids, a name, an avatar, gender, VIP and follow flags, a direct
 * value, badge strings and a tags object. Only uid, username and is_followed have setters, so
 * those are the fields code can change in place, for example updating is_followed after a follow
 * without reloading the user.
 */
package com.qianfanyun.base.entity.common;

import com.qianfanyun.base.entity.my.UserTagEntity;
import java.io.Serializable;
import java.util.List;

/**
 * User summary shown on posts and lists.
 */
public class CommonUserEntity implements Serializable {
    /**
     * Uid and user_id are separate fields with separate getters, and nothing here keeps them
     * equal.
     */
    public int uid;
    public int user_id;
    public String username;
    public String avatar;
    public int gender;
    public int is_vip;
    /**
     * An int flag, not a boolean; it reads 0 when unset.
     */
    public int is_followed;
    public String direct;
    /**
     * Badges and tags are returned by reference and stay null when never set.
     */
    public List<String> badges;
    public UserTagEntity tags;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getDirect() {
        return direct;
    }

    public List<String> getBadges() {
        return badges;
    }

    public UserTagEntity getTags() {
        return tags;
    }
}

/*
 * Holds one user entry as returned in a friends list: identity, avatar, gender, profile text,
 * level and group details, join date, follow state, badges and tags. All values are set and read
 * through plain accessors; only getShow_name adds logic, turning a missing name into an empty
 * string. Instances are gathered in the list of ResultFriendsEntity.DataBean.
 */
package com.pelmevex.app173583.entity;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.List;

public class FriendsEntity {

    /**
     * uid is a String here, while other entities in this package hold user ids as int, so compare
     * ids with care.
     */
    private String uid;
    private String face;
    private int gender;
    private String show_name;
    private String username;
    private String sign;
    private String u_level_alt;
    private int u_level_num;
    private String level;
    private String group_name;
    private String group_color;
    /**
     * isnew is stored as a String, not a boolean, and is returned unchanged.
     */
    private String isnew;
    private String u_level;
    /**
     * Boxed Integer, so unlike the int fields it can be null when no value was set; unboxing the
     * result of getVipid into an int throws NullPointerException in that case.
     */
    private Integer vipid;
    private String joindate;
    private int is_follow;
    /**
     * Explicitly starts at 0, the same as the int default, so an entry that was never set reports
     * 0.
     */
    private int islast = 0;
    private List<String> badges;
    private String u_level_name;
    private UserTagEntity tags;


    public List<String> getBadges() {
        return badges;
    }

    public String getFace() {
        return face;
    }

    public int getGender() {
        return gender;
    }

    public String getGroup_color() {
        return group_color;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIslast() {
        return islast;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getJoindate() {
        return joindate;
    }

    public String getLevel() {
        return level;
    }

    public String getShow_name() {

        // Falls back to an empty string so callers can display or measure the name without a null
        // check; the other String getters return null when unset.
        if (show_name != null) {
            return show_name;
        }
        return "";
    }

    public String getSign() {
        return sign;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public String getU_level() {
        return u_level;
    }

    public String getU_level_alt() {
        return u_level_alt;
    }

    public String getU_level_name() {
        return u_level_name;
    }

    public int getU_level_num() {
        return u_level_num;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public Integer getVipid() {
        return vipid;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroup_color(String group_color) {
        this.group_color = group_color;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setIslast(int islast) {
        this.islast = islast;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public void setJoindate(String joindate) {
        this.joindate = joindate;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public void setU_level_alt(String u_level_alt) {
        this.u_level_alt = u_level_alt;
    }

    public void setU_level_name(String u_level_name) {
        this.u_level_name = u_level_name;
    }

    public void setU_level_num(int u_level_num) {
        this.u_level_num = u_level_num;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipid(Integer vipid) {
        this.vipid = vipid;
    }
}

/*
 * One contact's details with membership flags, Serializable so it can be passed between screens,
 * plus a local isChoose flag for selection lists.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class ContactsDetailEntity implements Serializable{

    /**
     * Fixed serialVersionUID: changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -8078501117119485141L;

    /**
     * is_friend : 0
     * max : 2000
     * is_vip : 0
     * is_admin : 0
     * in_group : 0
     */

    public int uid;
    /**
     * Both uid and user_id exist; the three-argument constructor sets only user_id, so uid stays 0
     * for objects built that way.
     */
    public int user_id;
    public String nickname;
    public String avatar;
    public String sign;
    public String show_name;
    /**
     * Integer flags as in the sample, where each shows 0; max is a plain number, 2000 in the
     * sample.
     */
    public int is_friend;
    public int max;
    public int is_vip;
    public int is_admin;
    public int in_group;
    /*------自定义-----*/
    /** 是否选中 */
    public boolean isChoose = false;

    /**
     * Used when fields are filled afterwards by setters or a deserializer; isChoose starts false.
     */
    public ContactsDetailEntity() {
    }

    public ContactsDetailEntity(String avatar, String nickname, int user_id) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.user_id = user_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIn_group() {
        return in_group;
    }

    public void setIn_group(int in_group) {
        this.in_group = in_group;
    }

    /**
     * The isChoose/setChoose pair follows JavaBean boolean naming, so bean-based tools see the
     * property as "choose".
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}

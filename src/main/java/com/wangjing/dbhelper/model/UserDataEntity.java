/*
 * Keeps the signed-in user's identity, profile and session values as private fields. user_id,
 * nickname, token, im_id, im_password and tribe_id are read-only here. Profile fields such as
 * username, avatar, phone, gender, sign, birthday and email have setters, so the profile can be
 * updated in place. country and intelcode can be set but not read back through this class.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * The signed-in user as the server sends it after login or register (fields named as the JSON
 * keys), kept on the device by account.UserManager. The token goes back with every request.
 */
public class UserDataEntity implements Serializable {
    /**
     * Stays 0 when the data carries no id.
     */
    private int user_id;
    private String username;
    private String nickname;
    private String avatar;
    private String phone;
    /**
     * An int, so a missing gender reads as 0.
     */
    private int gender;
    private String sign;
    private String birthday;
    private String email;
    /**
     * Write-only in this class: there is a setter but no getter.
     */
    private String country;
    /**
     * Write-only like country.
     */
    private String intelcode;
    /**
     * No setter, so this object keeps the token it was created with.
     */
    private String token;
    /**
     * im_id and im_password have getters only and keep the values they were created with.
     */
    private String im_id;
    private String im_password;
    /**
     * Stays 0 when the data leaves it out.
     */
    private int tribe_id;

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public String getToken() {
        return token;
    }

    public String getIm_id() {
        return im_id;
    }

    public String getIm_password() {
        return im_password;
    }

    public int getTribe_id() {
        return tribe_id;
    }
}

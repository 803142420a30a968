/*
 * Serializable profile summary. Identity, avatar and descriptive fields such as age, height, job,
 * education and last_login are strings, while gender, hot_tag, is_vip and is_online are ints.
 * Every field is public and has a read-only accessor except times_desc.
 */
package com.pelmevex.app173583.entity.home;

import java.io.Serializable;

public class DatingHomeHeaderEntity implements Serializable {

    public String user_id;
    public String username;
    public String avatar;
    /**
     * A primitive int, so a missing value reads 0 and cannot be told from a real 0.
     */
    public int gender;
    public String age;
    public String height;
    public String job;
    public String education;
    public String last_login;
    /**
     * The only field with no accessor; read it directly.
     */
    public String times_desc;
    public int hot_tag;
    public int is_vip;
    public int is_online;

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getJob() {
        return job;
    }

    public String getEducation() {
        return education;
    }

    public String getLast_login() {
        return last_login;
    }

    public int getHot_tag() {
        return hot_tag;
    }

    /**
     * Returns the raw int and carries the field's own name rather than a get prefix, like
     * is_online below.
     */
    public int is_vip() {
        return is_vip;
    }

    public int is_online() {
        return is_online;
    }
}

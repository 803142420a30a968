/*
 * Serializable user record shared by the bullet, gift and live entities. It holds both uid and
 * user_id, avatar, username, tags, gender, vip state, level, direct, signature and follow state.
 * Each numeric field is a boxed Integer, so it is null when unset.
 */
package com.pelmevex.app173583.entity.live;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.io.Serializable;

public class userBean implements Serializable {

    public Integer uid;
    public Integer user_id;
    public String avatar;
    public String username;
    public UserTagEntity tags;
    public Integer gender;
    public Integer is_vip;
    public String level;
    public String direct;
    public String signature;
    public Integer is_follow;

    public userBean() {
    }

    /**
     * Assigns each argument to the like-named field. Five parameters are Integer (uid, user_id,
     * gender, is_vip, is_follow), so a misordered call compiles without warning.
     */
    public userBean(Integer uid, Integer user_id, String avatar, String username, UserTagEntity tags, Integer gender,
                    Integer is_vip, String level, String direct, String signature, Integer is_follow) {
        this.uid = uid;
        this.user_id = user_id;
        this.avatar = avatar;
        this.username = username;
        this.tags = tags;
        this.gender = gender;
        this.is_vip = is_vip;
        this.level = level;
        this.direct = direct;
        this.signature = signature;
        this.is_follow = is_follow;
    }
}

/*
 * Carries the values of one reward request: two integer type codes, three integer ids, a
 * description, placeholder text for that description, and a target URL. It holds no logic; every
 * value is stored and returned unchanged by its accessors.
 */
package com.pelmevex.app173583.entity;

public class JsRewardEntity  {
    /**
     * type and reward_type are separate codes, and this class does not check either against any
     * set of allowed values.
     */
    private int type;
    private int uid;
    private int fid;
    private int target_id;
    private int reward_type;
    private String desc;
    private String descplaceholder;
    private String target_url;

    public String getDesc() {
        return desc;
    }

    public String getDescplaceholder() {
        return descplaceholder;
    }

    public int getFid() {
        return fid;
    }

    public int getReward_type() {
        return reward_type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public String getTarget_url() {
        return target_url;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescplaceholder(String descplaceholder) {
        this.descplaceholder = descplaceholder;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}

/*
 * Holds the name and numeric id of one mentioned user, both set by the constructor and changeable
 * later through setters.
 */
package com.pelmevex.app173583.entity;

public class NewAtInfo {
    public NewAtInfo(String atName, int user_id) {
        this.atName = atName;
        this.user_id = user_id;
    }

    //at的昵称
    private String atName;
    //at用户的id
    private int user_id;

    public String getAtName() {
        return atName;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

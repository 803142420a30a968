/*
 * One contact or group in a recent-chat list, Serializable so it can travel in a Bundle or Intent;
 * its string getters turn null into an empty string.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable{
    public String uid;
    public String userName;
    public String userAvatar;
    /**
     * 联系人字母首字母
     */
    public String letter;
    /**
     * 是否被选中做为申请者
     */
    public int isChoose;
    /**
     * 0.单聊，1.群聊
     */
    public int chatType;

    /**
     * Leaves chatType at 0, the single-chat value, and letter and isChoose unset.
     */
    public ChatRecentlyEntity(String uid, String userName, String userAvatar) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    /**
     * Use this form for group rows by passing 1 as chatType.
     */
    public ChatRecentlyEntity(String uid, String userName, String userAvatar, int chatType) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.chatType = chatType;
    }

    /**
     * Returns an empty string when uid is null, letting callers compare or display it without a
     * check; the other string getters follow the same rule.
     */
    public String getUid() {
        if (uid != null)
            return uid;
        else
            return "";
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        if (userName != null)
            return userName;
        else
            return "";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        if (userAvatar != null)
            return userAvatar;
        else
            return "";
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getLetter() {
        if (letter != null)
            return letter;
        else
            return "";
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * 0 unless set; the field comment marks it as chosen as applicant.
     */
    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
}

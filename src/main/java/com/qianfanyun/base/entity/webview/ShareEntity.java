/*
 * Holds one share payload: ten values fixed by the constructor, then userName, userAvatar, isUser
 * and wxParams added through setters. Until those setters run, the two strings and wxParams are
 * null and isUser is 0. Every field is also public, so it can be changed directly.
 */
package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

/**
 * What is shared: target id, title, link, text, picture, source (from) and red packet state.
 */
public class ShareEntity implements Serializable {
    public String tid;
    public String title;
    public String link;
    public String content;
    public String pic;
    public int from;
    public int redPacketId;
    public int redPacketStatus;
    public int shareType;
    public String direct;
    public String userName;
    public String userAvatar;
    /**
     * isUser is an int rather than a boolean; its values are not checked here.
     */
    public int isUser;
    public WxParams wxParams;

    /**
     * Argument order matters: six of the ten are Strings and four are ints, so swapping two
     * Strings such as tid and title, or two of the ints, still compiles.
     */
    public ShareEntity(String tid, String title, String link, String content, String pic, int from, int redPacketId,
                       int redPacketStatus, int shareType, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.pic = pic;
        this.from = from;
        this.redPacketId = redPacketId;
        this.redPacketStatus = redPacketStatus;
        this.shareType = shareType;
        this.direct = direct;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public int getFrom() {
        return from;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public int getShareType() {
        return shareType;
    }

    public String getDirect() {
        return direct;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getIsUser() {
        return isUser;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }

    /**
     * Empty but Serializable, so a non-null wxParams can be written with the enclosing object;
     * PaiNewDetailEntity.Share uses the same type.
     */
    public static class WxParams implements Serializable {
    }
}

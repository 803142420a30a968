/*
 * Holds one red packet in a chat: where it was sent, its server id, claim status, message, sender
 * details and amounts. The long constructor fills everything except eid and emMessageId, which
 * come only through setters. Getters for eid, msg, failureMsg, userName and userAvatar replace
 * null with an empty string; amt, read_amt and emMessageId are returned as stored.
 */
package com.pelmevex.app173583.entity.chat;

import com.qianfanyun.base.entity.packet.SendPacketEntity;

public class ChatRedPacketEntity {
    public SendPacketEntity.RedPacketTargetType targetType;//红包发往的地方 - 群or联系人
    public int targetId;//红包发往的id
    public String eid;//红包对应的环信 ids {s:'',type:'packet',eid:12}

    public int pid;//服务器生成的红包id
    /**
     * Status codes per the comment: 0 open, 1 claimed, 2 expired; failureMsg holds the matching
     * text when the packet cannot be claimed.
     */
    public int status;//0:正常，1:已被领取，2:已过期
    public String msg;//红包留言
    public String failureMsg;//红包不可领取后的提示文字  红包已领完 || 红包已过期
    public String userName;
    public String userAvatar;
    public int uid;
    public int needRead;//0.不隐藏 1.隐藏
    public String amt;//红包金额
    public String read_amt;//阅读的他人的红包的金额
    public int read_time_max;//阅读他人红包的倒计时时间
    public String emMessageId;

    /**
     * Note the order: needRead, read_time_max, then amt and read_amt, both Strings, so swapping
     * those two still compiles and mixes up the amounts.
     */
    public ChatRedPacketEntity(SendPacketEntity.RedPacketTargetType targetType, int targetId, int pid, int status, String msg, String failureMsg, String userName, String userAvatar, int uid, int needRead, int read_time_max, String amt, String read_amt) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.pid = pid;
        this.status = status;
        this.msg = msg;
        this.failureMsg = failureMsg;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.uid = uid;
        this.needRead = needRead;
        this.read_time_max = read_time_max;
        this.amt = amt;
        this.read_amt = read_amt;
    }

    /**
     * Leaves ints at 0 and strings null, so status reads as 0 until set.
     */
    public ChatRedPacketEntity() {
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getEid() {
        return eid != null ? eid : "";
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg != null ? msg : "";
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFailureMsg() {
        return failureMsg != null ? failureMsg : "";
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public String getUserName() {
        return userName != null ? userName : "";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar != null ? userAvatar : "";
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * True for any positive needRead: 1 gives true, 0 or a negative value false.
     */
    public boolean isNeedRead() {
        return needRead > 0;
    }

    public int getNeedRead() {
        return needRead;
    }

    public void setNeedRead(int needRead) {
        this.needRead = needRead;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getRead_amt() {
        return read_amt;
    }

    public void setRead_amt(String read_amt) {
        this.read_amt = read_amt;
    }

    /**
     * Null counts as empty; otherwise the string is parsed, so "0" or "0.00" gives true and "1.5"
     * false. A non-numeric value makes parseDouble throw NumberFormatException, which this method
     * does not catch.
     */
    public boolean isReadAmtEmpty() {
        if (read_amt == null) {
            return true;
        }
        return Double.parseDouble(read_amt) == 0;
    }

    public int getRead_time_max() {
        return read_time_max;
    }

    public void setRead_time_max(int read_time_max) {
        this.read_time_max = read_time_max;
    }

    /**
     * May return null: neither constructor sets emMessageId.
     */
    public String getEmMessageId() {
        return emMessageId;
    }

    public void setEmMessageId(String emMessageId) {
        this.emMessageId = emMessageId;
    }
}

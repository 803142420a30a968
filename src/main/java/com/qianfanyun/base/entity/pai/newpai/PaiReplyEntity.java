package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

/**
 * One reply of a pai; reply_num counts its sub-replies.
 */
public class PaiReplyEntity implements Serializable {
    public int id;
    public String content;
    public String reply_num;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getReply_num() {
        return reply_num;
    }
}

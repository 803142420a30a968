/*
 * Wraps the reply returned after sending: a ReplyItem pairing an int type with PaiReplyEntity
 * data, reached through getReply().getData(). reply is null until filled.
 */
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

/**
 * Result of sending a reply: the new reply module.
 */
public class PaiReplyCallBackEntity implements Serializable {
    public ReplyItem reply;

    public ReplyItem getReply() {
        return reply;
    }

    public static class ReplyItem implements Serializable {
        public int type;
        public PaiReplyEntity data;

        public int getType() {
            return type;
        }

        public PaiReplyEntity getData() {
            return data;
        }
    }
}

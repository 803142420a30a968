package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * One keyword of a service keyword-reply message; tapping it sends the text.
 */
public class KeyWordReplyEntity implements Serializable {
    public String text;

    public String getText() {
        return text;
    }
}

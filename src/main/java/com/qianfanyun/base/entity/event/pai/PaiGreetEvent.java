package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

/**
 * A greeting text chosen for a user; tag names the screen that asked for it.
 */
public class PaiGreetEvent implements Serializable {
    public String tag;
    public int uid;
    public int notifytext_id;

    public PaiGreetEvent(String tag, int uid, int notifytext_id) {
        this.tag = tag;
        this.uid = uid;
        this.notifytext_id = notifytext_id;
    }

    public String getTag() {
        return tag;
    }

    public int getUid() {
        return uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }
}

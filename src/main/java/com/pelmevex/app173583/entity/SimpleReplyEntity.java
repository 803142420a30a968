/*
 * Models a bare reply with a status code and a message text and no data payload.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;

public class SimpleReplyEntity implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized forms readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 2853156909079475272L;
    // ret : 1
    // text : ""
    int ret;
    String text;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Models a response that has an integer status code, a text message and an integer data payload,
 * read and written only through its getters and setters.
 */
package com.pelmevex.app173583.entity;

public class BaseIntEntity {

    /**
     * ret : 1
     * text : ""
     * data : 0
     */

    private int ret;
    private String text;
    private int data;

    public int getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Models a response with an integer status code, a text message and a string data payload, exposed
 * through getters and setters without any null handling.
 */
package com.pelmevex.app173583.entity;

public class BaseStringEntity {

    /**
     * ret : 1
     * text : ""
     * data : 问问
     */

    private int ret;
    private String text;
    private String data;

    public String getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}

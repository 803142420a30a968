package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The server's reply envelope: {"ret":0,"text":"","data":...}. ret 0 is success; any other ret
 * comes with a text to show.
 */
public class BaseEntity<T> implements Serializable {
    public int ret;
    public String text;
    public T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

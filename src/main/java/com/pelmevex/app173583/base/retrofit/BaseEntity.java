package com.pelmevex.app173583.base.retrofit;

import java.io.Serializable;

/**
 * Generic response envelope holding the payload in data alongside the numeric ret and the text
 * fields. Java serialisation of an instance also needs data to be serialisable.
 */
public class BaseEntity<T> implements Serializable {
    public T data;
    public int ret;
    public String text;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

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

}

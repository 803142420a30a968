/*
 * Generic response wrapper that pairs an integer status code and a text message with a data
 * payload of any type T; the fields are public and also have accessors.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;

public class BaseResponseEntity<T> implements Serializable {

    /**
     * ret : 1
     * text : ""
     * data : {}
     */

    public int ret;
    public String text;
    public T data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public T getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Builds the string by concatenation, so a null text prints as null and data prints
        // through its own toString.
        return "BaseResponseEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}

/*
 * Generic response envelope: a status code, a message text and a typed payload.
 */
package com.pelmevex.app173583.entity.baiduflow;

public class BaseResult<T> {
    public int code;
    public String text;
    public T data;
}

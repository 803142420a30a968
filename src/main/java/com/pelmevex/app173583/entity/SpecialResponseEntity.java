package com.pelmevex.app173583.entity;

/**
 * Uses code and msg instead of ret and text; data is typed by T.
 */
public class SpecialResponseEntity<T> {

    /**
     * code : 404
     * msg : 链接丢失了哦,点这里回首页逛逛~
     * data : {"click_poster_url":"","click_web_url":""}
     */

    public int code;
    public String msg;
    public T data;
}

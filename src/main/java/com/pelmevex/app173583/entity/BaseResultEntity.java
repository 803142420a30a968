/*
 * Holds a status code and a message text for a result that carries no data payload.
 */
package com.pelmevex.app173583.entity;

public class BaseResultEntity {

    /**
     * text : 奖励领取失败
     */

    private String text;
    private int ret;

    public int getRet() {
        return ret;
    }

    /**
     * Returns an empty string instead of null when no text was set.
     */
    public String getText() {
        if(text!=null){
            return text;

        }
        return "";
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}

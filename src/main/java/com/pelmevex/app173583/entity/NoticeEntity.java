/*
 * Models a notice response: a status code, a message text, and nested data with a count and a
 * text. Both text getters return an empty string instead of null, so callers can show them
 * directly.
 */
package com.pelmevex.app173583.entity;

public class NoticeEntity {

    /**
     * ret : 1
     * text : ""
     * data : {"number":12,"txt":"未读信息"}
     */

    private int ret;
    private String text;
    private NoticeEntityData data;

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        if(text!=null){
            return text;
        }
        return "";
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested payload; number stays 0 when absent, because that is the int default.
     */
    public static class NoticeEntityData {
        /**
         * number : 12
         * txt : 未读信息
         */

        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            // Same null-to-empty fallback as the outer getText.
            if(txt!=null){
                return txt;

            }
            return "";
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}

/*
 * Response envelope whose data carries a single string, user_err_str, next to the status ret and
 * message text.
 */
package com.pelmevex.app173583.entity.chat;

public class CheckChatPrivacyEntity {

    /**
     * data : {"user_err_str":""}
     * ret : 0
     * text : success
     */

    public DataBean data;
    /**
     * Status code; the sample pairs 0 with the text "success".
     */
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    /**
     * Its getter returns user_err_str as stored, so it may be null when the field is absent.
     */
    public static class DataBean {
        /**
         * user_err_str :
         */

        public String user_err_str;

        public String getUser_err_str() {
            return user_err_str;
        }

        public void setUser_err_str(String user_err_str) {
            this.user_err_str = user_err_str;
        }
    }
}

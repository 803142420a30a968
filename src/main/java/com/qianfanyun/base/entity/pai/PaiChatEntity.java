package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * Reply to a greeting: whom to chat with, the message to send and an optional alert.
 */
public class PaiChatEntity implements Serializable {
    public static class PaiChatData implements Serializable {
        public int uid;
        public String message;
        public String say_hi_alert;

        public int getUid() {
            return uid;
        }

        public String getMessage() {
            return message;
        }

        public String getSay_hi_alert() {
            return say_hi_alert;
        }
    }
}

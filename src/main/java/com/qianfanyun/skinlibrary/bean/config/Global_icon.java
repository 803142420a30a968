/*
 * Holds one Chat value of the skin configuration, read through getChat.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Global_icon implements Serializable {

    private Chat chat;

    public Chat getChat() {
        return chat;
    }
}

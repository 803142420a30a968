package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * Service recommendation inserted into a chat.
 */
public class ChatInsertBean implements Serializable {
}

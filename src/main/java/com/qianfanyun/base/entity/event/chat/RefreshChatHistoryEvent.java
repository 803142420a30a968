package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

/**
 * Asks the conversation list to reload.
 */
public class RefreshChatHistoryEvent implements Serializable {
}

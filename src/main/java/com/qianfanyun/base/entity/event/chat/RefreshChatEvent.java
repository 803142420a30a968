package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

/**
 * Asks the open chat to reload its messages.
 */
public class RefreshChatEvent implements Serializable {
}

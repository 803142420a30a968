package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

/**
 * Posted when a classify entry of a chat is tapped.
 */
public class SendClassifyEvent implements Serializable {
}

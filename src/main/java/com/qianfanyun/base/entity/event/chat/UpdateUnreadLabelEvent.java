package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

/**
 * Asks the unread badges to be recounted.
 */
public class UpdateUnreadLabelEvent implements Serializable {
}

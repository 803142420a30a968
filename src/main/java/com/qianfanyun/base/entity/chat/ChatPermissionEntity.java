package com.qianfanyun.base.entity.chat;

/**
 * Per-chat permission flags; same shape as the app entity.
 */
public class ChatPermissionEntity extends com.pelmevex.app173583.entity.chat.ChatPermissionEntity {
}

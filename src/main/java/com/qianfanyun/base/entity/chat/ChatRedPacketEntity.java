package com.qianfanyun.base.entity.chat;

/**
 * Red packet opened from a chat message: the app's chat red packet under the name the chat adapter
 * uses.
 */
public class ChatRedPacketEntity extends com.pelmevex.app173583.entity.chat.ChatRedPacketEntity {
}

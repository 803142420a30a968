/*
 * Gives the chat screen one send method per message type. All five pass the chat type, message and
 * callback unchanged to QfImClient.send, so the message type is whatever the message already
 * carries.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Sending by message type, as the chat screen calls it. Every type goes out through QfImClient;
 * chatType is the conversation type (1 single, 2 group).
 */
public class ImClient {
    private static final ImClient INSTANCE = new ImClient();

    /**
     * Adds nothing to ImCore.MessageListener, so an implementation of it can be passed wherever
     * the send methods take a callback.
     */
    public interface MessageListener extends ImCore.MessageListener {
    }

    public static class Companion {
        /**
         * Returns the single instance created when the class loads.
         */
        public static ImClient getInstance() {
            return INSTANCE;
        }
    }

    private ImClient() {
    }

    public void sendTextMessage(int chatType, QfMessage message, ImCore.MessageListener listener) {
        QfImClient.instance.send(chatType, message, listener);
    }

    public void sendImageMessage(int chatType, QfMessage message, ImCore.MessageListener listener) {
        QfImClient.instance.send(chatType, message, listener);
    }

    public void sendVoiceMessage(int chatType, QfMessage message, ImCore.MessageListener listener) {
        QfImClient.instance.send(chatType, message, listener);
    }

    public void sendVideoMessage(int chatType, QfMessage message, ImCore.MessageListener listener) {
        QfImClient.instance.send(chatType, message, listener);
    }

    public void sendFileMessage(int chatType, QfMessage message, ImCore.MessageListener listener) {
        QfImClient.instance.send(chatType, message, listener);
    }
}

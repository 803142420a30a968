package com.qianfan.qfim.core;

import imstore.MessageStore;

/**
 * Database operations of the IM client.
 */
public class DBManager {

    /**
     * Deletes every stored message of the logged-in user.
     */
    public static void clearAllChatInfo() {
        MessageStore.INSTANCE.clear();
        ConversationManager.INSTANCE.reset();
    }
}

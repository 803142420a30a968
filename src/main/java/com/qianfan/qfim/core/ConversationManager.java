/*
 * Holds the conversations of the store's current account in memory, each with its messages. Every
 * public read and every add first calls ensureLoaded, which rebuilds the map from
 * MessageStore.loadAll whenever the store's uid differs from the one last loaded. QfImClient adds
 * messages through addMessage and finds them by id with findMessage. reset empties the map so that
 * the next call loads again.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import imstore.MessageStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversations of the logged-in IM account, loaded from the message store the first time they
 * are asked for (and again when the account changes).
 */
public class ConversationManager {
    public static final ConversationManager INSTANCE = new ConversationManager();

    private final Map<String, QfConversation> conversations = new LinkedHashMap<>();
    private String owner;

    private ConversationManager() {
    }

    /**
     * Rebuilds only when the uid changes. Messages are appended in the order loadAll returns them,
     * so a conversation's last message is simply the last one loaded or added.
     */
    private synchronized void ensureLoaded() {
        String current = MessageStore.INSTANCE.getCurrentUid();
        if (current.equals(owner)) {
            return;
        }
        owner = current;
        conversations.clear();
        QfImClient.instance.dispatchConversationInit(true);
        for (QfMessage message : MessageStore.INSTANCE.loadAll()) {
            conversationOf(message).getMessageList().add(message);
        }
        QfImClient.instance.dispatchConversationInit(false);
    }

    private QfConversation conversationOf(QfMessage message) {
        String id = MessageStore.conversationId(message);
        QfConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new QfConversation(id, message.getChat_type());
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /**
     * The conversation with this user or group, created empty when there is none yet.
     */
    public synchronized QfConversation getConversation(String id, int type) {
        // An id not yet in the map gets an empty conversation of the given type. getConversations
        // leaves it out until a message is added.
        ensureLoaded();
        QfConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new QfConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /**
     * Conversations that hold messages, the latest message first.
     */
    public synchronized List<QfConversation> getConversations() {
        ensureLoaded();
        List<QfConversation> result = new ArrayList<>();
        for (QfConversation conversation : conversations.values()) {
            if (conversation.getLastMessage() != null) {
                result.add(conversation);
            }
        }
        Collections.sort(result, new Comparator<QfConversation>() {
            @Override
            public int compare(QfConversation a, QfConversation b) {
                // Sorts descending by the send time of each list's last entry. With last times
                // 1000 for A and 2000 for B, compare(A, B) is Long.compare(2000, 1000) = 1, so B
                // comes first.
                return Long.compare(b.getLastMessage().getSend_time(), a.getLastMessage().getSend_time());
            }
        });
        return result;
    }

    public synchronized int getUnreadCount() {
        ensureLoaded();
        int count = 0;
        for (QfConversation conversation : conversations.values()) {
            count += conversation.getUnReadMessageCount();
        }
        return count;
    }

    /**
     * Stored messages of one conversation.
     */
    public int getMessageCount(String id) {
        // Counts in the store, not in memory, and skips both ensureLoaded and the lock.
        return MessageStore.INSTANCE.count(id);
    }

    synchronized void addMessage(QfMessage message) {
        ensureLoaded();
        conversationOf(message).getMessageList().add(message);
    }

    /**
     * Scans every conversation's messages in turn; the first id match wins, and null means none.
     */
    synchronized QfMessage findMessage(String id) {
        ensureLoaded();
        for (QfConversation conversation : conversations.values()) {
            for (QfMessage message : conversation.getMessageList()) {
                if (id.equals(message.getId())) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * Forgets the loaded conversations; the next call reads the store again.
     */
    public synchronized void reset() {
        conversations.clear();
        // Clearing owner makes the next ensureLoaded see a different uid and load again.
        owner = null;
    }
}

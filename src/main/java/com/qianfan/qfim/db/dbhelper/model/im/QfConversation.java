package com.qianfan.qfim.db.dbhelper.model.im;

import com.qianfan.qfim.core.QfImClient;

import imstore.MessageStore;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation: the other user's IM id (or the group id) and its messages in memory, as
 * loaded from the message store and received since.
 */
public class QfConversation {
    private final String id;
    private final int type;
    private final List<QfMessage> messageList = new ArrayList<>();

    public QfConversation(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /**
     * 1 single chat, 2 group chat.
     */
    public int getType() {
        return type;
    }

    public List<QfMessage> getMessageList() {
        return messageList;
    }

    public QfMessage getLastMessage() {
        return messageList.isEmpty() ? null : messageList.get(messageList.size() - 1);
    }

    /**
     * Received messages that are not read yet (status other than 2).
     */
    public int getUnReadMessageCount() {
        int count = 0;
        for (QfMessage message : messageList) {
            if (message.getDirect() == 0 && message.getStatus() != 2 && message.getType() > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Marks every message that uid did not send as read, in memory and in the store; the senders of
     * single-chat messages get a read receipt.
     */
    public void markAllMessageRead(String uid) {
        boolean changed = false;
        for (QfMessage message : messageList) {
            if (message.getDirect() == 0 && message.getStatus() != 2 && !message.getFrom().equals(uid)) {
                if (message.getChat_type() == 1 && message.getType() > 0) {
                    QfImClient.instance.sendReadReceipt(message);
                }
                message.setStatus(2);
                MessageStore.INSTANCE.update(message);
                changed = true;
            }
        }
        if (changed) {
            QfImClient.instance.notifyUnreadChanged();
        }
    }
}

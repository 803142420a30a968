/*
 * Passes recall and read receipts to QfImClient. Both recall methods make the same call, which
 * takes the chat type and target from the message itself.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Recall and read receipts, as the chat screen calls them.
 */
public class QfImManager {
    public static final QfImManager INSTANCE = new QfImManager();

    private QfImManager() {
    }

    public void recallPrivateMessage(QfMessage message) {
        QfImClient.instance.recall(message);
    }

    public void recallGroupMessage(QfMessage message) {
        QfImClient.instance.recall(message);
    }

    public void sendReadReceipt(QfMessage message) {
        QfImClient.instance.sendReadReceipt(message);
    }
}

package com.qianfan.qfim.db.dbhelper.model.im.content;

/**
 * The content of a text message: the message text itself.
 */
public class QfTextMessageContent {
    public String messageText = "";

    public QfTextMessageContent() {
    }

    public QfTextMessageContent(String messageText) {
        this.messageText = messageText == null ? "" : messageText;
    }

    public String getMessageText() {
        return messageText;
    }
}

/*
 * Sends the greeting text from a say-hi reply to the greeted uid as a one-to-one IM text message.
 * Both entry points build the message in sendText and differ only in the listener type they
 * accept.
 */
package chat;

import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

/**
 * Sends the greeting text the server returned after a say-hi as a chat message to the greeted
 * user.
 */
public class ChatMessageSender {
    public static final ChatMessageSender INSTANCE = new ChatMessageSender();

    private ChatMessageSender() {
    }

    public void sendPaiChat(PaiChatEntity.PaiChatData data, ImClient.MessageListener listener) {
        sendText(data, listener);
    }

    /**
     * Wraps a QfImClient listener in an ImCore one: success goes to onSendSuccess, and an error
     * goes to onSendFailed with its code and reason.
     */
    public static void sendChatMessage(PaiChatEntity.PaiChatData data, final QfImClient.MessageListener listener) {
        INSTANCE.sendText(data, new ImCore.MessageListener() {
            @Override
            public void onSuccess(QfMessage message) {
                listener.onSendSuccess(message);
            }

            @Override
            public void onError(QfMessage message, int code, String reason) {
                listener.onSendFailed(message, code, reason);
            }
        });
    }

    private void sendText(PaiChatEntity.PaiChatData data, ImCore.MessageListener listener) {
        // The 1 arguments match ChatActivity's one-to-one text message (chatType 1, where 2 is a
        // group); the extras carry the sender's IM uid and the receiver's uid.
        QfMessage message = QfMessage.create(1, String.valueOf(data.getUid()), 1, data.getMessage());
        message.putExt("from_uid", QfImClient.instance.getUid());
        message.putExt("to_uid", String.valueOf(data.getUid()));
        QfImClient.instance.send(1, message, listener);
    }
}

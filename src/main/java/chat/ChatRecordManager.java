package chat;

import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;

import msgfile.MessageDownloader;

/**
 * Clears the chat records of the logged-in user: the messages shown and the downloaded files.
 */
public class ChatRecordManager {

    public static void clearRecords() {
        for (QfConversation conversation : ConversationManager.INSTANCE.getConversations()) {
            conversation.getMessageList().clear();
        }
        QfImClient.instance.notifyUnreadChanged();
    }

    public static void clearCache() {
        MessageDownloader.INSTANCE.clear();
    }
}

package chat;

import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.util.EventBusHelper;

/**
 * Keeps the chat list and the unread badge in step with the IM messages.
 */
public class ChatManager {
    public static final ChatManager instance = new ChatManager();

    private int lastUnread = -1;

    private ChatManager() {
    }

    /**
     * A message from another user came in: the chat list reloads.
     */
    public void handleMessage(QfMessage message) {
        EventBusHelper.instance.post(new RefreshChatEvent());
    }

    public void onStarted() {
        updateUnreadLabel();
    }

    public void onResumed() {
        updateUnreadLabel();
    }

    /**
     * Posts the badge update when the unread total differs from the last one posted.
     */
    private void updateUnreadLabel() {
        if (!QfImClient.instance.isConfigured()) {
            return;
        }
        int unread = ConversationManager.INSTANCE.getUnreadCount();
        if (unread != lastUnread) {
            lastUnread = unread;
            EventBusHelper.instance.post(new UpdateUnreadLabelEvent());
        }
    }
}

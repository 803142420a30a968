package chat;

import com.qianfan.qfim.core.QfImClient;

/**
 * Opens the IM connection of the logged-in user once the client has been set up.
 */
public class ChatSessionManager {
    public static final ChatSessionManager instance = new ChatSessionManager();

    private ChatSessionManager() {
    }

    public boolean isEnabled() {
        return QfImClient.instance.isConfigured();
    }

    public void open() {
        QfImClient.instance.open();
    }
}

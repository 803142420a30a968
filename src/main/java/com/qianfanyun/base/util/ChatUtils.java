/*
 * Reads unread counts from the IM conversation manager. The not-signed-in count is that same
 * total, or 0 once a user is signed in.
 */
package com.qianfanyun.base.util;

import com.qianfan.qfim.core.ConversationManager;

import account.UserManager;

public class ChatUtils {

    public static int getUnreadMsgCountTotal() {
        return ConversationManager.INSTANCE.getUnreadCount();
    }

    /**
     * Unread messages kept while nobody is signed in.
     */
    public static int getNoLoginMsgCount() {
        return UserManager.getInstance().isLogin() ? 0 : ConversationManager.INSTANCE.getUnreadCount();
    }
}

package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Types of the IM client's message operations.
 */
public class ImCore {

    /**
     * The answer to one sent message.
     */
    public interface MessageListener {
        void onSuccess(QfMessage message);

        void onError(QfMessage message, int code, String reason);
    }

    private ImCore() {
    }
}

/*
 * Runs one OkHttp WebSocket for the logged-in account and turns JSON frames into message state.
 * connect stores the address and account and calls open. The socket's onOpen sends the login
 * frame, and only a login answer with code 0 sets loggedIn, which send and sendReadReceipt
 * require. Outgoing messages are stored, added to ConversationManager and parked in pending until
 * finishSend settles them on an ack, a failure to queue, or a dropped connection. Socket callbacks
 * are posted to the main looper and ignored once their socket is no longer current; dropConnection
 * alone clears the socket.
 */
package com.qianfan.qfim.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import config.AppConfig;
import imstore.MessageStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The IM client: one WebSocket to the chat server, JSON frames with a "cmd" field.
 * Sent: login {app_key, im_id, uid, username, password}; send {message}; read {id, to};
 * recall {id, chat_type, to}. Received: login {code, text} (0 = logged in); ack {id, code, text};
 * message {message}; read {id}; recall {id, text}; handled {id, text}; kick {code, text}.
 * The server is the app's (AppConfig.getHost()); the given address names the path.
 * Messages are kept in the message store and the conversations; every callback runs on the main
 * thread.
 */
public class QfImClient {
    public static final QfImClient instance = new QfImClient();
    private static final String TAG = "QfImClient";

    public interface AccountProvider {
        String getAccountId();

        String getImId();

        String getPassword();

        String getUid();

        String getUsername();
    }

    public interface MessageListener {
        default void onMessageCreated(QfMessage message) {
        }

        default void onMessageReceived(QfMessage message) {
        }

        default void onConnected() {
        }

        default void onMessageDeleted(QfMessage message) {
        }

        default void onCustomAction(QfMessage message) {
        }

        default void onMessageRead(QfMessage message) {
        }

        default void onSendSuccess(QfMessage message) {
        }

        default void onSendFailed(QfMessage message, int code, String reason) {
        }
    }

    public interface ImEventListener {
        void onMessageSend(String text);

        void onMessageRead(QfMessage message);

        void onMessageHandled(QfMessage message, String text);

        void onLoginSuccess();

        void onOpen(Response response);

        void onUnreadChanged();

        void onMessage(String text);

        void onSendToken(String token);

        void onOtherDeviceLogin(int code, String text);

        void onTokenInvalid(int code, String text);

        void onClosing(int code, String reason);

        void onClosed(int code, String reason);

        void onFailure(Throwable t, Response response);

        void onMessageParseFailure(String text, String reason);

        void onRawMessage(String text);

        void onMessageSendFailure(int code, String text);

        void onGetTokenFailure(String text, String code, String message);

        void onConversationInitLocalStart();

        void onConversationInitLocalEnd();
    }

    /**
     * Copy-on-write, so a listener may add or remove listeners while a dispatch loop is iterating.
     */
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Holds send callbacks by message id until their ack arrives. It is guarded by its own lock
     * because send, finishSend and dropConnection all touch it.
     */
    private final Map<String, ImCore.MessageListener> pending = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ImEventListener eventListener;
    private AccountProvider account;
    private String url;
    private String appKey;
    private boolean debug;
    private OkHttpClient http;
    /**
     * Volatile because sendFrame and relogin read it without the lock. Comparing a socket's
     * identity with this field tells a stale socket's callbacks apart from the current one's.
     */
    private volatile WebSocket socket;
    /**
     * The IM id the socket was opened for; open and relogin compare it with getImId to notice an
     * account change.
     */
    private String socketImId;
    /**
     * Set only by a login answer with code 0 and cleared by dropConnection.
     */
    private volatile boolean loggedIn;

    private QfImClient() {
    }

    /**
     * Keeps the server address and the account, and opens the connection when someone is logged
     * in.
     */
    public void connect(Context context, String url, String appKey, AccountProvider account, boolean debug) {
        this.url = AppConfig.getHost() + URI.create(url).getPath().substring(1);
        this.appKey = appKey;
        this.account = account;
        this.debug = debug;
        open();
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public void setEventListener(ImEventListener listener) {
        this.eventListener = listener;
    }

    public boolean isConfigured() {
        return url != null;
    }

    public String getImId() {
        String imId = account == null ? null : account.getImId();
        // Returns empty rather than null, so the equals checks in open and relogin and the isEmpty
        // check need no null test.
        return imId == null ? "" : imId;
    }

    public String getUid() {
        String uid = account == null ? null : account.getUid();
        return uid == null ? "" : uid;
    }

    /**
     * Opens the socket unless it is open for the logged-in account, not configured, or nobody is
     * logged in; a socket of another account is closed first.
     */
    public synchronized void open() {
        // A socket opened for a different IM id is closed first. close clears the socket through
        // dropConnection, so the checks below can open a new one.
        if (socket != null && !getImId().equals(socketImId)) {
            close();
        }
        // Returns while not configured, while a socket already exists for this account (open or
        // still connecting), or when there is no IM id.
        if (url == null || socket != null || TextUtils.isEmpty(getImId())) {
            return;
        }
        socketImId = getImId();
        if (http == null) {
            http = new OkHttpClient();
        }
        socket = http.newWebSocket(new Request.Builder().url(url).build(), new SocketListener());
    }

    /**
     * Logs in again on the open socket, or opens it.
     */
    public void relogin() {
        // On the same account's socket, only the login frame is sent again. Otherwise open
        // replaces or creates the socket, and that socket's onOpen logs in.
        if (socket != null && getImId().equals(socketImId)) {
            sendLogin();
        } else {
            open();
        }
    }

    public synchronized void close() {
        WebSocket current = socket;
        if (current != null) {
            // 1000 is the normal closure code. The connection is dropped at once instead of
            // waiting for onClosed, whose later dropConnection then finds a different socket and
            // does nothing.
            current.close(1000, "close");
            dropConnection(current);
        }
    }

    private void sendLogin() {
        JSONObject frame = new JSONObject();
        frame.put("cmd", "login");
        frame.put("app_key", appKey);
        frame.put("im_id", getImId());
        frame.put("uid", account.getUid());
        frame.put("username", account.getUsername());
        frame.put("password", account.getPassword());
        if (eventListener != null) {
            eventListener.onSendToken(account.getPassword());
        }
        sendFrame(frame);
    }

    private boolean sendFrame(JSONObject frame) {
        WebSocket current = socket;
        String text = frame.toJSONString();
        if (debug) {
            Log.d(TAG, "send " + text);
        }
        // Returns false when there is no socket or OkHttp refuses the text, as it does once the
        // socket is closing or closed. Only a queued frame is reported through onMessageSend.
        if (current == null || !current.send(text)) {
            return false;
        }
        if (eventListener != null) {
            eventListener.onMessageSend(text);
        }
        return true;
    }

    /**
     * Sends a message of this chat type from the logged-in account. A message not seen before is
     * stored and added to its conversation first; the callback hears the server's answer.
     */
    public void send(int chatType, QfMessage message, ImCore.MessageListener callback) {
        // These four fields are overwritten on every call, resends included, so a failed message
        // goes back to sending (1) from this account.
        message.chat_type = chatType;
        message.from = getImId();
        message.direct = 1;
        message.send_status = 1;
        // id and send_time are filled only when unset, so a resend keeps both and is found by
        // findMessage below.
        if (TextUtils.isEmpty(message.id)) {
            message.id = UUID.randomUUID().toString();
        }
        if (message.send_time == 0) {
            message.send_time = System.currentTimeMillis();
        }
        // Checked before saving. A resend is saved again, but it is not added to its conversation
        // twice and does not fire onMessageCreated again.
        boolean isNew = ConversationManager.INSTANCE.findMessage(message.id) == null;
        MessageStore.INSTANCE.save(message);
        if (isNew) {
            ConversationManager.INSTANCE.addMessage(message);
            for (MessageListener listener : listeners) {
                listener.onMessageCreated(message);
            }
        }
        JSONObject frame = new JSONObject();
        frame.put("cmd", "send");
        // Round-tripped through fastjson so the frame carries the message as a nested object.
        // Getters marked serialize=false and the transient fields stay out.
        frame.put("message", JSON.parseObject(JSON.toJSONString(message)));
        // Registered before the frame goes out so an ack can always find it. A second send of the
        // same id replaces the earlier callback.
        synchronized (pending) {
            pending.put(message.id, callback);
        }
        // If not logged in, or if the frame is not queued, the send fails at once with code -1,
        // and the callbacks then run on the calling thread.
        if (!loggedIn || !sendFrame(frame)) {
            finishSend(message.id, -1, "not connected");
        }
    }

    private void finishSend(String id, int code, String text) {
        ImCore.MessageListener callback;
        synchronized (pending) {
            callback = pending.remove(id);
        }
        QfMessage message = ConversationManager.INSTANCE.findMessage(id);
        // An id with no message in the conversations ends here, and its removed callback is not
        // called.
        if (message == null) {
            return;
        }
        // Code 0 means sent (2); any other code, such as the -1 used for local failures, means
        // failed (3).
        message.setSend_status(code == 0 ? 2 : 3);
        MessageStore.INSTANCE.update(message);
        QfMessage.MessageSendStatusListener statusListener = message.getMessageSendStatusListener();
        // The order is the message's own status listener, then the send callback, then every
        // registered listener. Failures also reach the event listener.
        if (code == 0) {
            if (statusListener != null) {
                statusListener.onSuccess();
            }
            if (callback != null) {
                callback.onSuccess(message);
            }
            for (MessageListener listener : listeners) {
                listener.onSendSuccess(message);
            }
        } else {
            if (statusListener != null) {
                statusListener.onError(code, text);
            }
            if (callback != null) {
                callback.onError(message, code, text);
            }
            for (MessageListener listener : listeners) {
                listener.onSendFailed(message, code, text);
            }
            if (eventListener != null) {
                eventListener.onMessageSendFailure(code, text);
            }
        }
    }

    /**
     * Recalls a message: tells the server and shows it as recalled here.
     */
    public void recall(QfMessage message) {
        JSONObject frame = new JSONObject();
        frame.put("cmd", "recall");
        frame.put("id", message.getId());
        frame.put("chat_type", message.getChat_type());
        frame.put("to", MessageStore.conversationId(message));
        // Applied locally as soon as the frame is queued, without waiting for a server answer and
        // without checking loggedIn.
        if (sendFrame(frame)) {
            applyRecall(message, null);
        }
    }

    private void applyRecall(QfMessage message, String text) {
        // Type -1 takes the message out of unread counts, which count only types above 0.
        message.setType(-1);
        // Server text replaces the content only of received messages. A local recall passes null
        // and keeps the content.
        if (text != null && message.getDirect() == 0) {
            message.content = text;
        }
        MessageStore.INSTANCE.update(message);
        for (MessageListener listener : listeners) {
            listener.onMessageDeleted(message);
        }
        notifyUnreadChanged();
    }

    /**
     * Marks a received single-chat message read and tells its sender.
     */
    public void sendReadReceipt(QfMessage message) {
        // Own messages and messages already read (2) are skipped; the chat type is not checked
        // here.
        if (message.getDirect() != 0 || message.getStatus() == 2) {
            return;
        }
        JSONObject frame = new JSONObject();
        frame.put("cmd", "read");
        frame.put("id", message.getId());
        frame.put("to", message.getFrom());
        if (!loggedIn || !sendFrame(frame)) {
            return;
        }
        // Marked read only after the frame is queued, so a receipt that could not go out leaves
        // the message unread.
        message.setStatus(2);
        MessageStore.INSTANCE.update(message);
        notifyUnreadChanged();
    }

    public void notifyUnreadChanged() {
        if (eventListener != null) {
            eventListener.onUnreadChanged();
        }
    }

    void dispatchConversationInit(boolean start) {
        if (eventListener != null) {
            if (start) {
                eventListener.onConversationInitLocalStart();
            } else {
                eventListener.onConversationInitLocalEnd();
            }
        }
    }

    private void handleFrame(String text) {
        if (eventListener != null) {
            eventListener.onRawMessage(text);
            eventListener.onMessage(text);
        }
        JSONObject frame;
        try {
            frame = JSON.parseObject(text);
        } catch (Exception e) {
            frame = null;
        }
        String cmd = frame == null ? null : frame.getString("cmd");
        if (cmd == null) {
            if (eventListener != null) {
                eventListener.onMessageParseFailure(text, "no cmd");
            }
            return;
        }
        // fastjson's getIntValue gives 0 for a missing code, so a login or ack without one counts
        // as success.
        int code = frame.getIntValue("code");
        String reason = frame.getString("text");
        switch (cmd) {
            case "login":
                if (code == 0) {
                    loggedIn = true;
                    if (eventListener != null) {
                        eventListener.onLoginSuccess();
                    }
                    for (MessageListener listener : listeners) {
                        listener.onConnected();
                    }
                } else if (eventListener != null) {
                    eventListener.onTokenInvalid(code, reason);
                }
                break;
            case "kick":
                // Closing first drops the socket and fails pending sends before the listener hears
                // of the other device. Nothing here reopens the connection.
                close();
                if (eventListener != null) {
                    eventListener.onOtherDeviceLogin(code, reason);
                }
                break;
            case "ack":
                finishSend(frame.getString("id"), code, reason);
                break;
            case "message":
                receive(frame.getString("message"));
                break;
            case "read": {
                QfMessage message = ConversationManager.INSTANCE.findMessage(frame.getString("id"));
                // Only sent messages take a peer's read receipt; status 1 marks them as read by
                // the peer.
                if (message != null && message.getDirect() == 1) {
                    message.setStatus(1);
                    MessageStore.INSTANCE.update(message);
                    if (eventListener != null) {
                        eventListener.onMessageRead(message);
                    }
                    for (MessageListener listener : listeners) {
                        listener.onMessageRead(message);
                    }
                }
                break;
            }
            case "recall": {
                QfMessage message = ConversationManager.INSTANCE.findMessage(frame.getString("id"));
                if (message != null) {
                    applyRecall(message, reason);
                }
                break;
            }
            case "handled": {
                QfMessage message = ConversationManager.INSTANCE.findMessage(frame.getString("id"));
                if (message != null && eventListener != null) {
                    eventListener.onMessageHandled(message, reason == null ? "" : reason);
                }
                break;
            }
            default:
                if (eventListener != null) {
                    eventListener.onMessageParseFailure(text, "unknown cmd " + cmd);
                }
        }
    }

    private void receive(String json) {
        QfMessage message;
        try {
            message = JSON.parseObject(json, QfMessage.class);
        } catch (Exception e) {
            message = null;
        }
        if (message == null || TextUtils.isEmpty(message.getId())) {
            if (eventListener != null) {
                eventListener.onMessageParseFailure(String.valueOf(json), "bad message");
            }
            return;
        }
        // Every received message starts as received, sent and unread (1), whatever the server's
        // JSON held.
        message.direct = 0;
        message.send_status = 2;
        message.status = 1;
        // A command message whose ext has an action key goes only to onCustomAction and is neither
        // stored nor counted.
        if (message.getType() == 0 && message.containsKey("action")) {
            for (MessageListener listener : listeners) {
                listener.onCustomAction(message);
            }
            return;
        }
        // A message whose id is already held is dropped, so a redelivery adds no duplicate.
        if (ConversationManager.INSTANCE.findMessage(message.getId()) != null) {
            return;
        }
        MessageStore.INSTANCE.save(message);
        ConversationManager.INSTANCE.addMessage(message);
        for (MessageListener listener : listeners) {
            listener.onMessageReceived(message);
        }
        notifyUnreadChanged();
    }

    private void dropConnection(WebSocket webSocket) {
        List<String> ids;
        synchronized (this) {
            // Acts only for the current socket. A late callback from an old socket, or onClosed
            // after close, leaves a newer connection alone.
            if (socket != webSocket) {
                return;
            }
            socket = null;
            loggedIn = false;
        }
        synchronized (pending) {
            // Ids are copied under the lock and failed outside it, since finishSend takes the same
            // lock and calls listeners.
            ids = new ArrayList<>(pending.keySet());
        }
        for (String id : ids) {
            finishSend(id, -1, "connection closed");
        }
    }

    /**
     * OkHttp calls these on its own threads; each one posts its work to the main looper.
     */
    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(final WebSocket webSocket, final Response response) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (eventListener != null) {
                        eventListener.onOpen(response);
                    }
                    sendLogin();
                }
            });
        }

        @Override
        public void onMessage(final WebSocket webSocket, final String text) {
            if (debug) {
                Log.d(TAG, "receive " + text);
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    // Frames from a socket that is no longer current are dropped.
                    if (webSocket == socket) {
                        handleFrame(text);
                    }
                }
            });
        }

        @Override
        public void onClosing(final WebSocket webSocket, final int code, final String reason) {
            // Answering with the same code completes the close handshake, so onClosed follows.
            webSocket.close(code, reason);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (eventListener != null) {
                        eventListener.onClosing(code, reason);
                    }
                }
            });
        }

        @Override
        public void onClosed(final WebSocket webSocket, final int code, final String reason) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    // The state is cleared before the listener runs, so the listener sees the
                    // connection as already dropped.
                    dropConnection(webSocket);
                    if (eventListener != null) {
                        eventListener.onClosed(code, reason);
                    }
                }
            });
        }

        @Override
        public void onFailure(final WebSocket webSocket, final Throwable t, final Response response) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    dropConnection(webSocket);
                    if (eventListener != null) {
                        eventListener.onFailure(t, response);
                    }
                }
            });
        }
    }
}

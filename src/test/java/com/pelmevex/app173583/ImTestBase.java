/*
 * Supports chat tests by creating user rows in the server store, logging the app in as one user
 * and connecting the shared QfImClient, and driving other users as raw WebSocket peers that log in
 * and exchange JSON frames. resetIm and closeIm close the process-wide client around each test, so
 * no connection or cached conversation carries over. logIn needs a row with user_id, and Peer
 * needs the im_password that newUser sets. Peer frames arrive on OkHttp's threads into a blocking
 * queue that next drains with a timeout, while app-side waits run the Robolectric main looper
 * through idleUntil.
 */
package com.pelmevex.app173583;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.UserManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import server.Store;

/**
 * Chat tests: users of the stand-in server, the app logged in as one of them with its IM client
 * connected, and other users connected from the test as plain IM sockets (Peer).
 */
public abstract class ImTestBase extends AppTestBase {
    @Before
    public void resetIm() {
        // AppContextHolder is pointed at this test's application before the IM client is touched.
        // Closing the client and resetting ConversationManager drops the previous test's socket
        // and cached conversations, since both are static singletons.
        AppContextHolder.init((Application) RuntimeEnvironment.getApplication());
        QfImClient.instance.close();
        ConversationManager.INSTANCE.reset();
    }

    /** The close handshake's callbacks come back through the main looper: they run while this app lives. */
    @After
    public void closeIm() throws InterruptedException {
        QfImClient.instance.close();
        // Thirty rounds of a 10 ms sleep followed by a looper idle give about 300 ms for callbacks
        // posted from the socket thread to reach the main looper and run.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Inserts the row and returns what insert gives back. The IM id is the user id as text, and
     * the name gets the id appended: with next id 7, newUser("amy") gives username amy-7 and im_id
     * 7.
     */
    protected static JsonObject newUser(String name) {
        Store store = server.store();
        // nextId and insert share one synchronized block, so other code that locks the store
        // cannot take the same id between them.
        synchronized (store) {
            int id = store.nextId("users", "user_id");
            JsonObject row = new JsonObject();
            row.addProperty("user_id", id);
            row.addProperty("username", name + "-" + id);
            row.addProperty("avatar", "");
            row.addProperty("gender", 1);
            row.addProperty("im_id", String.valueOf(id));
            row.addProperty("im_password", Store.digits(8));
            return store.insert("users", row);
        }
    }

    protected static String uid(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    protected static String name(JsonObject user) {
        return user.get("username").getAsString();
    }

    /** Stores a session of the user in the app and waits until its IM client is logged in. */
    protected static void logIn(JsonObject user) {
        // The token goes on a copy so the caller's row is left unchanged; Gson then maps the
        // copy's fields onto UserDataEntity for UserManager.
        JsonObject session = user.deepCopy();
        synchronized (server.store()) {
            session.addProperty("token", server.store().openSession(user.get("user_id").getAsInt()));
        }
        UserManager.getInstance().saveUser(new Gson().fromJson(session, UserDataEntity.class));
        // Closing first makes the onConnected below come from a fresh login as this user, not from
        // a connection left from an earlier logIn.
        QfImClient.instance.close();
        // A one-element array lets the anonymous listener set a flag that the idleUntil lambda can
        // read.
        final boolean[] connected = new boolean[1];
        QfImClient.MessageListener listener = new QfImClient.MessageListener() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }
        };
        QfImClient.instance.addMessageListener(listener);
        // The first call configures the client with the address and an AccountProvider that reads
        // UserManager on every call. Later calls only reopen, and the provider then hands over
        // whichever user was just saved.
        if (!QfImClient.instance.isConfigured()) {
            QfImClient.instance.connect(RuntimeEnvironment.getApplication(), "ws://localhost/im", "qianfan_173583",
                    new QfImClient.AccountProvider() {
                        public String getAccountId() {
                            return UserManager.getInstance().getAccountId();
                        }

                        public String getImId() {
                            return UserManager.getInstance().getImId();
                        }

                        public String getPassword() {
                            return UserManager.getInstance().getPassword();
                        }

                        public String getUid() {
                            return String.valueOf(UserManager.getInstance().getUid());
                        }

                        public String getUsername() {
                            return UserManager.getInstance().getUsername();
                        }
                    }, false);
        } else {
            QfImClient.instance.open();
        }
        // Blocks until onConnected fires. The listener is removed afterwards so listeners do not
        // pile up across repeated logIn calls within a test.
        idleUntil(() -> connected[0]);
        QfImClient.instance.removeMessageListener(listener);
    }

    /** Runs the main looper, timers included, until the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) {
        // Passes a 100 ms Duration to the base class's two-argument overload.
        idleUntil(condition, Duration.ofMillis(100));
    }

    /** Another user's app, as its IM socket: the frames it sends and those it gets. */
    protected static class Peer {
        public final JsonObject user;
        /**
         * Filled on OkHttp's listener thread and drained by next on the test thread, so it has to
         * be a thread-safe queue.
         */
        private final BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
        private final WebSocket socket;

        public Peer(JsonObject user) {
            this.user = user;
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url(server.url() + "im").build(),
                    new WebSocketListener() {
                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            frames.add(JsonParser.parseString(text).getAsJsonObject());
                        }
                    });
            // Logs in with user_id, not the row's im_id field, plus the stored im_password. The
            // constructor then waits for the login reply, so it returns only once one has arrived,
            // or it fails the test after ten seconds.
            JsonObject login = new JsonObject();
            login.addProperty("cmd", "login");
            login.addProperty("im_id", uid(user));
            login.addProperty("password", user.get("im_password").getAsString());
            socket.send(login.toString());
            next("login");
        }

        /** The next frame of this command it gets (others are skipped). */
        public JsonObject next(String cmd) {
            try {
                // The deadline is ten seconds of wall-clock time, checked between 50 ms polls.
                // Frames of other commands are taken off the queue and dropped, so a later next
                // for them will not find them.
                long end = System.currentTimeMillis() + 10000;
                while (System.currentTimeMillis() < end) {
                    JsonObject frame = frames.poll(50, TimeUnit.MILLISECONDS);
                    if (frame != null && cmd.equals(frame.get("cmd").getAsString())) {
                        return frame;
                    }
                }
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so that callers need no throws clause.
                throw new IllegalStateException(e);
            }
            // fail throws AssertionError, so the return below is never reached.
            fail("no " + cmd + " frame");
            return null;
        }

        /** Sends a message to the IM id and returns it once the server has acknowledged it. */
        public JsonObject send(String to, int type, String content, JsonObject ext) {
            JsonObject message = new JsonObject();
            // A random UUID gives each message a distinct id, which callers use to find it in the
            // app's store. ext is sent as a JSON string, {} when null.
            message.addProperty("id", UUID.randomUUID().toString());
            message.addProperty("chat_type", 1);
            // The sender is the row's im_id field, while the login above used user_id.
            message.addProperty("from", user.get("im_id").getAsString());
            message.addProperty("to", to);
            message.addProperty("type", type);
            message.addProperty("send_time", System.currentTimeMillis());
            message.addProperty("content", content);
            message.addProperty("ext", ext == null ? "{}" : ext.toString());
            JsonObject frame = new JsonObject();
            frame.addProperty("cmd", "send");
            frame.add("message", message);
            socket.send(frame.toString());
            // Waits for the next ack. Any message or other frames that arrive meanwhile are
            // discarded, so a following next("message") will not see them.
            assertNotNull(next("ack"));
            return message;
        }

        /**
         * Sends a ready-made frame as it is and waits for no reply.
         */
        public void send(JsonObject frame) {
            socket.send(frame.toString());
        }

        public void close() {
            // 1000 is the WebSocket normal-closure code.
            socket.close(1000, null);
        }
    }

    /** The message of this id in the conversation the app keeps with the user (by user id), or null. */
    protected static QfMessage stored(String conversation, String id) {
        // Does a linear scan of the type-1 conversation keyed by user id, comparing message ids.
        for (QfMessage message : ConversationManager.INSTANCE.getConversation(conversation, 1).getMessageList()) {
            if (id.equals(message.getId())) {
                return message;
            }
        }
        return null;
    }
}

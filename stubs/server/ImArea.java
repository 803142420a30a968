/*
 * Stand-in for the app's backend (see StandInServer): the IM server, one WebSocket per signed-in
 * app ("im"), with the frames written at the top of com.qianfan.qfim.core.QfImClient.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Logs an app in by its IM id and password (users.im_id, users.im_password; a second login of the
 * same id moves the session and the first app hears "kick"), routes messages between users and to
 * the members of a group, answers each with an ack, forwards read receipts and recalls, and keeps
 * what an app that is not connected should get until it logs in (table im_inbox). Sent messages are
 * kept in im_messages. Single-chat messages of a sender who is no member (users.meet_vip) beyond
 * object "im".free_messages to one user arrive limited. The rest of the backend pushes group notices and custom actions through
 * notice and action.
 */
public class ImArea implements Areas.Area {
    /** Connected apps of each server: IM id to socket. */
    private static final Map<Store, Map<String, WebSocket>> ONLINE = new WeakHashMap<>();

    @Override
    public void register(Router router) {
        router.socket("im", call -> new Connection(call.store()));
    }

    private static Map<String, WebSocket> online(Store store) {
        Map<String, WebSocket> map = ONLINE.get(store);
        if (map == null) {
            map = new HashMap<>();
            ONLINE.put(store, map);
        }
        return map;
    }

    /** The user of an IM id: its im_id, or its user id for a user without one. */
    static JsonObject user(Store store, String imId) {
        JsonObject user = store.find("users", "im_id", imId);
        return user != null ? user : store.find("users", "user_id", imId);
    }

    static String imId(JsonObject user) {
        String imId = Store.text(user, "im_id");
        return imId != null ? imId : Store.text(user, "user_id");
    }

    static String name(JsonObject user) {
        String name = Store.text(user, "nickname");
        return name != null ? name : Store.text(user, "username");
    }

    /** Sends the frame to the app of this IM id now, or keeps it until that app logs in. */
    static void deliver(Store store, String imId, JsonObject frame) {
        WebSocket socket = online(store).get(imId);
        if (socket == null || !socket.send(frame.toString())) {
            JsonObject row = new JsonObject();
            row.addProperty("im_id", imId);
            row.add("frame", frame);
            store.insert("im_inbox", row);
        }
    }

    private static JsonObject frame(String cmd) {
        JsonObject frame = new JsonObject();
        frame.addProperty("cmd", cmd);
        return frame;
    }

    /** A message the backend itself sends (no member wrote it). */
    private static JsonObject message(int chatType, String from, String to, int type, String content, JsonObject ext) {
        JsonObject message = new JsonObject();
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("chat_type", chatType);
        message.addProperty("from", from);
        message.addProperty("to", to);
        message.addProperty("type", type);
        message.addProperty("send_time", System.currentTimeMillis());
        message.addProperty("content", content);
        message.addProperty("ext", ext.toString());
        return message;
    }

    private static void send(Store store, String imId, JsonObject message) {
        JsonObject frame = frame("message");
        frame.add("message", message);
        deliver(store, imId, frame);
    }

    /** A custom action (ext.action and its values) for one user, as a command message. */
    public static void action(Store store, JsonObject user, JsonObject ext) {
        send(store, imId(user), message(1, "admin", imId(user), 0, "", ext));
    }

    /** A group notice line in the group's chat for every member. */
    static void notice(Store store, JsonObject group, String text) {
        JsonObject ext = new JsonObject();
        ext.addProperty("group_notice", 1);
        ext.addProperty("group_name", Store.text(group, "name"));
        JsonObject message = message(2, Store.text(group, "eid"), Store.text(group, "eid"), 1, text, ext);
        keep(store, message);
        for (JsonElement member : group.getAsJsonArray("members")) {
            JsonObject user = store.find("users", "user_id", member.getAsString());
            if (user != null) {
                send(store, imId(user), message);
            }
        }
    }

    private static void keep(Store store, JsonObject message) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(message, "id"));
        row.add("message", message);
        store.insert("im_messages", row);
    }

    private static class Connection extends WebSocketListener {
        private final Store store;
        private String imId;

        Connection(Store store) {
            this.store = store;
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (store) {
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                String cmd = Store.text(frame, "cmd");
                if ("login".equals(cmd)) {
                    login(socket, frame);
                } else if (imId == null || online(store).get(imId) != socket) {
                    JsonObject reply = frame("login");
                    reply.addProperty("code", ApiError.NEED_LOGIN);
                    reply.addProperty("text", "请先登录");
                    socket.send(reply.toString());
                } else if ("send".equals(cmd)) {
                    sendMessage(socket, frame.getAsJsonObject("message"));
                } else if ("read".equals(cmd)) {
                    JsonObject read = frame("read");
                    read.addProperty("id", Store.text(frame, "id"));
                    deliver(store, Store.text(frame, "to"), read);
                } else if ("recall".equals(cmd)) {
                    recall(frame);
                }
            }
        }

        private void login(WebSocket socket, JsonObject frame) {
            JsonObject user = user(store, Store.text(frame, "im_id"));
            String password = user == null ? null : Store.text(user, "im_password");
            JsonObject reply = frame("login");
            if (user == null || (password != null && !password.equals(Store.text(frame, "password")))) {
                reply.addProperty("code", ApiError.FAILED);
                reply.addProperty("text", "登录信息已失效，请重新登录");
                socket.send(reply.toString());
                return;
            }
            imId = imId(user);
            WebSocket before = online(store).put(imId, socket);
            if (before != null && before != socket) {
                JsonObject kick = frame("kick");
                kick.addProperty("code", 1);
                kick.addProperty("text", "您的账号已在其他设备登录");
                before.send(kick.toString());
                before.close(1000, "kick");
            }
            reply.addProperty("code", 0);
            socket.send(reply.toString());
            JsonArray inbox = store.table("im_inbox");
            for (int i = 0; i < inbox.size(); i++) {
                JsonObject row = inbox.get(i).getAsJsonObject();
                if (imId.equals(Store.text(row, "im_id"))) {
                    socket.send(row.get("frame").toString());
                    inbox.remove(i--);
                }
            }
        }

        private void ack(WebSocket socket, String id, int code, String text) {
            JsonObject ack = frame("ack");
            ack.addProperty("id", id);
            ack.addProperty("code", code);
            ack.addProperty("text", text);
            socket.send(ack.toString());
        }

        private void sendMessage(WebSocket socket, JsonObject message) {
            String id = Store.text(message, "id");
            JsonObject sender = user(store, imId);
            String to = Store.text(message, "to");
            if (id == null || !imId.equals(Store.text(message, "from"))) {
                ack(socket, id, ApiError.FAILED, "消息无效");
                return;
            }
            JsonElement given = message.get("ext");
            JsonObject ext = given == null || given.isJsonNull() ? new JsonObject() : given.isJsonObject()
                    ? given.getAsJsonObject() : JsonParser.parseString(given.getAsString()).getAsJsonObject();
            ext.addProperty("from_uid", Store.text(sender, "user_id"));
            ext.addProperty("from_nickname", name(sender));
            ext.addProperty("from_avatar", Store.text(sender, "avatar"));
            if (message.get("chat_type").getAsInt() == 2) {
                JsonObject group = store.find("chat_groups", "eid", to);
                if (group == null || !ChatGroupArea.isMember(group, sender)) {
                    ack(socket, id, ApiError.FAILED, "你已不在该群聊中");
                    return;
                }
                message.addProperty("ext", ext.toString());
                keep(store, message);
                for (JsonElement member : group.getAsJsonArray("members")) {
                    JsonObject user = store.find("users", "user_id", member.getAsString());
                    if (user != null && user != sender) {
                        send(store, imId(user), message);
                    }
                }
            } else {
                JsonObject receiver = user(store, to);
                if (receiver == null) {
                    ack(socket, id, ApiError.FAILED, "该用户不存在");
                    return;
                }
                if (limited(sender, to)) {
                    ext.addProperty("limited", 1);
                    ext.addProperty("limitedStr", "对方发来一条消息，开通会员后可查看");
                }
                message.addProperty("ext", ext.toString());
                keep(store, message);
                send(store, imId(receiver), message);
            }
            ack(socket, id, 0, "");
        }

        /** Whether the sender, not a VIP, has used up the free messages to this user. */
        private boolean limited(JsonObject sender, String to) {
            JsonElement free = store.object("im").get("free_messages");
            if (free == null || "1".equals(Store.text(sender, "meet_vip"))) {
                return false;
            }
            int sent = 0;
            for (JsonElement row : store.table("im_messages")) {
                JsonObject message = row.getAsJsonObject().getAsJsonObject("message");
                if (imId.equals(Store.text(message, "from")) && to.equals(Store.text(message, "to"))) {
                    sent++;
                }
            }
            return sent >= free.getAsInt();
        }

        private void recall(JsonObject frame) {
            JsonObject row = store.find("im_messages", "id", Store.text(frame, "id"));
            JsonObject message = row == null ? null : row.getAsJsonObject("message");
            if (message == null || !imId.equals(Store.text(message, "from"))) {
                return;
            }
            row.addProperty("recalled", true);
            JsonObject recall = frame("recall");
            recall.addProperty("id", Store.text(message, "id"));
            recall.addProperty("text", "\"" + name(user(store, imId)) + "\"撤回了一条消息");
            String to = Store.text(message, "to");
            JsonObject group = store.find("chat_groups", "eid", to);
            if (message.get("chat_type").getAsInt() != 2) {
                deliver(store, imId(user(store, to)), recall);
            } else if (group != null) {
                for (JsonElement member : group.getAsJsonArray("members")) {
                    JsonObject user = store.find("users", "user_id", member.getAsString());
                    if (user != null && !imId.equals(imId(user))) {
                        deliver(store, imId(user), recall);
                    }
                }
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            gone(socket);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            gone(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            gone(socket);
        }

        private void gone(WebSocket socket) {
            synchronized (store) {
                if (imId != null && online(store).get(imId) == socket) {
                    online(store).remove(imId);
                }
            }
        }
    }
}

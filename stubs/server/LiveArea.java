/*
 * Stand-in for the app's backend (see StandInServer): live rooms (app/api/LiveApi at the addresses of
 * app/live/LiveUrls) and the live-room WebSocket ("live?room_id=").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * live/live/create refuses an empty title. Tables: lives (live_id, which is also its room_id and
 * live_no; user_id of the host, title, cover,
 * introduce, city, address, longitude, latitude, type, status 1 on / 2 ended, started_at and ended_at
 * in ms, hot_num, look_num, like_num, gift_num), live_bullets (id, live_id, room_id, user_id, content,
 * play_time in ms of the live), live_gifts (what the gift service reported), live_products (live_id,
 * product_id) of store_products (id, title, price, cover). The sockets of a room get each bullet
 * (ext.type -1), gift (-2) and change of its figures (-3) as {"ext":{"type":..,"data":{..}}}.
 */
public class LiveArea implements Areas.Area {
    /** Open sockets of each server: room id to sockets. */
    private static final Map<Store, Map<Integer, Set<WebSocket>>> ROOMS = new WeakHashMap<>();

    @Override
    public void register(Router router) {
        router.http("live/live/create", this::create);
        router.http("live/live/update", this::update);
        router.http("live/live/view", call -> entity(call, live(call, call.str("live_no") != null ? "live_no" : "live_id")));
        router.http("live/live/delete", this::end);
        router.http("live/room/enter", this::enter);
        router.http("live/room/exit", call -> {
            live(call, "room_id");
            return null;
        });
        router.http("live/room/bullet", this::bullet);
        router.http("live/room/like", this::like);
        router.http("live/room/view-bullet", this::bullets);
        router.http("live/product/index", this::products);
        router.http("live/product/create", this::addProducts);
        router.http("live/product/delete", this::removeProduct);
        router.socket("live", call -> new RoomSocket(call.store(), call.integer("room_id", 0)));
    }

    private static Set<WebSocket> sockets(Store store, int roomId) {
        Map<Integer, Set<WebSocket>> rooms = ROOMS.computeIfAbsent(store, s -> new HashMap<>());
        return rooms.computeIfAbsent(roomId, id -> new LinkedHashSet<>());
    }

    /** How many apps have the room's socket open. */
    public static int online(Store store, int roomId) {
        synchronized (store) {
            return sockets(store, roomId).size();
        }
    }

    private static void broadcast(Store store, int roomId, String type, JsonObject data) {
        JsonObject ext = new JsonObject();
        ext.addProperty("type", type);
        ext.add("data", data);
        JsonObject frame = new JsonObject();
        frame.add("ext", ext);
        for (WebSocket socket : new ArrayList<>(sockets(store, roomId))) {
            socket.send(frame.toString());
        }
    }

    /** The live the parameter names, or an error. */
    private static JsonObject live(Call call, String param) throws ApiError {
        JsonObject live = call.store().find("lives", "live_id", call.str(param));
        if (live == null) {
            throw new ApiError(ApiError.FAILED, "直播不存在");
        }
        return live;
    }

    private static JsonObject ownLive(Call call, String param) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject live = live(call, param);
        if (live.get("user_id").getAsInt() != user.get("user_id").getAsInt()) {
            throw new ApiError(ApiError.FAILED, "这不是你的直播");
        }
        return live;
    }

    private static JsonObject onLive(Call call, String param) throws ApiError {
        JsonObject live = live(call, param);
        if (live.get("status").getAsInt() != 1) {
            throw new ApiError(ApiError.FAILED, "直播已结束");
        }
        return live;
    }

    private static JsonObject user(Store store, String userId) {
        JsonObject row = store.find("users", "user_id", userId);
        JsonObject user = new JsonObject();
        user.addProperty("uid", Integer.parseInt(userId));
        user.addProperty("username", row == null ? null : Store.text(row, "username"));
        user.addProperty("avatar", row == null ? null : Store.text(row, "avatar"));
        return user;
    }

    private static void add(JsonObject live, String field, int num) {
        live.addProperty(field, live.get(field).getAsInt() + num);
    }

    /** The live as the app reads it: its row, host, stream addresses and the host's count of lives. */
    private static JsonObject entity(Call call, JsonObject live) {
        Store store = call.store();
        JsonObject entity = live.deepCopy();
        String host = Store.text(live, "user_id");
        entity.add("user", user(store, host));
        entity.addProperty("gift_num", Store.text(live, "gift_num"));
        int lives = 0;
        for (JsonElement row : store.table("lives")) {
            lives += host.equals(Store.text(row.getAsJsonObject(), "user_id")) ? 1 : 0;
        }
        entity.addProperty("live_num", lives);
        String stream = call.root.replaceFirst("^http", "rtmp") + "stream/" + Store.text(live, "live_id");
        entity.addProperty("push_url", stream);
        entity.addProperty("play_url", live.get("status").getAsInt() == 1 ? stream : call.root + "replay/" + Store.text(live, "live_id") + ".mp4");
        return entity;
    }

    /** The room's figures now, to its sockets. */
    private static void figures(Store store, JsonObject live) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"room_id", "status", "hot_num", "look_num", "like_num"}) {
            data.add(field, live.get(field));
        }
        broadcast(store, live.get("room_id").getAsInt(), "-3", data);
    }

    Object create(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        Store store = call.store();
        JsonObject live = new JsonObject();
        int id = store.nextId("lives", "live_id");
        live.addProperty("live_id", id);
        live.addProperty("room_id", id);
        live.addProperty("live_no", id);
        live.add("user_id", user.get("user_id"));
        String title = call.str("title");
        if (title == null || title.trim().isEmpty()) {
            throw new ApiError(ApiError.FAILED, "请输入直播标题");
        }
        live.addProperty("title", title.trim());
        for (String field : new String[]{"cover", "introduce", "city", "address", "start_time"}) {
            live.addProperty(field, call.str(field) == null ? "" : call.str(field));
        }
        for (String field : new String[]{"longitude", "latitude"}) {
            String value = call.str(field);
            live.addProperty(field, value == null ? 0 : Double.parseDouble(value));
        }
        live.addProperty("type", call.integer("type", 0));
        live.addProperty("status", 1);
        live.addProperty("started_at", System.currentTimeMillis());
        for (String field : new String[]{"hot_num", "look_num", "like_num", "gift_num"}) {
            live.addProperty(field, 0);
        }
        return entity(call, store.insert("lives", live));
    }

    Object update(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject live = null;
        for (JsonElement row : call.store().table("lives")) {
            JsonObject r = row.getAsJsonObject();
            if (r.get("user_id").equals(user.get("user_id")) && r.get("status").getAsInt() == 1) {
                live = r;
            }
        }
        if (live == null) {
            throw new ApiError(ApiError.FAILED, "没有进行中的直播");
        }
        for (String field : new String[]{"title", "cover", "introduce"}) {
            if (call.str(field) != null) {
                live.addProperty(field, call.str(field));
            }
        }
        return entity(call, live);
    }

    /** The host ends the live: its figures stay for the summary and the replay. */
    Object end(Call call) throws ApiError {
        JsonObject live = ownLive(call, "room_id");
        if (live.get("status").getAsInt() == 1) {
            live.addProperty("status", 2);
            live.addProperty("ended_at", System.currentTimeMillis());
            figures(call.store(), live);
        }
        return entity(call, live);
    }

    Object enter(Call call) throws ApiError {
        JsonObject live = live(call, "room_id");
        add(live, "look_num", 1);
        add(live, "hot_num", Math.max(1, call.integer("num", 1)));
        figures(call.store(), live);
        return entity(call, live);
    }

    Object like(Call call) throws ApiError {
        call.requireUser();
        JsonObject live = onLive(call, "room_id");
        int num = Math.max(1, call.integer("num", 1));
        add(live, "like_num", num);
        add(live, "hot_num", num);
        figures(call.store(), live);
        return entity(call, live);
    }

    Object bullet(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject live = onLive(call, "room_id");
        Store store = call.store();
        int playTime = call.integer("play_time", 0);
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("live_bullets", "id"));
        row.add("live_id", live.get("live_id"));
        row.add("room_id", live.get("room_id"));
        row.add("user_id", user.get("user_id"));
        row.addProperty("content", call.required("content"));
        row.addProperty("play_time", playTime > 0 ? playTime : System.currentTimeMillis() - live.get("started_at").getAsLong());
        store.insert("live_bullets", row);
        broadcast(store, live.get("room_id").getAsInt(), "-1", bulletOf(store, row));
        return null;
    }

    private static JsonObject bulletOf(Store store, JsonObject row) {
        JsonObject bullet = row.deepCopy();
        bullet.add("user", user(store, Store.text(row, "user_id")));
        return bullet;
    }

    /** The live's bullets from play_time (ms) on, by play time. */
    Object bullets(Call call) throws ApiError {
        JsonObject live = live(call, "live_id");
        long from = call.integer("play_time", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store().table("live_bullets")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("live_id").equals(live.get("live_id")) && row.get("play_time").getAsLong() >= from) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(a.get("play_time").getAsLong(), b.get("play_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(bulletOf(call.store(), row));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /**
     * What the gift service reports of a gift sent in a live room (the paid sending itself is that
     * service's): it counts to the live's gifts and heat and goes to the room's sockets.
     */
    public static void gift(Store store, int roomId, JsonObject sender, String cover, int num, String hint) {
        synchronized (store) {
            JsonObject live = store.find("lives", "room_id", String.valueOf(roomId));
            JsonObject gift = new JsonObject();
            gift.addProperty("id", store.nextId("live_gifts", "id"));
            gift.addProperty("room_id", roomId);
            gift.addProperty("num", num);
            gift.addProperty("cover", cover);
            gift.addProperty("send_hint", hint);
            gift.add("send_user", user(store, Store.text(sender, "user_id")));
            store.insert("live_gifts", gift);
            add(live, "gift_num", num);
            add(live, "hot_num", num);
            broadcast(store, roomId, "-2", gift);
            figures(store, live);
        }
    }

    Object products(Call call) throws ApiError {
        JsonObject live = live(call, "live_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().table("live_products")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("live_id").equals(live.get("live_id"))) {
                list.add(call.store().find("store_products", "id", Store.text(row, "product_id")));
            }
        }
        return list;
    }

    /** Binds one product (store_product_id) or several (store_product_ids[]) to the host's live. */
    Object addProducts(Call call) throws ApiError {
        JsonObject live = ownLive(call, "live_id");
        List<String> ids = all(call, "store_product_ids[]");
        if (call.str("store_product_id") != null) {
            ids.add(call.str("store_product_id"));
        }
        Store store = call.store();
        for (String id : ids) {
            if (store.find("store_products", "id", id) == null) {
                throw new ApiError(ApiError.FAILED, "商品不存在");
            }
        }
        for (String id : ids) {
            if (product(store, live, id) == null) {
                JsonObject row = new JsonObject();
                row.add("live_id", live.get("live_id"));
                row.addProperty("product_id", Integer.parseInt(id));
                store.insert("live_products", row);
            }
        }
        return null;
    }

    Object removeProduct(Call call) throws ApiError {
        JsonObject live = ownLive(call, "live_id");
        JsonObject row = product(call.store(), live, call.required("store_product_id"));
        if (row != null) {
            call.store().remove("live_products", row);
        }
        return null;
    }

    private static JsonObject product(Store store, JsonObject live, String id) {
        for (JsonElement e : store.table("live_products")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("live_id").equals(live.get("live_id")) && id.equals(Store.text(row, "product_id"))) {
                return row;
            }
        }
        return null;
    }

    /** Every value of a form field sent more than once. */
    private static List<String> all(Call call, String name) {
        String form = new String(call.body, StandardCharsets.UTF_8);
        return new ArrayList<>(HttpUrl.get("http://form/?" + form).queryParameterValues(name));
    }

    /** One app's socket in a room: it only listens. */
    private static class RoomSocket extends WebSocketListener {
        private final Store store;
        private final int roomId;

        RoomSocket(Store store, int roomId) {
            this.store = store;
            this.roomId = roomId;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (store) {
                sockets(store, roomId).add(socket);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            gone(socket);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            gone(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            gone(socket);
        }

        private void gone(WebSocket socket) {
            synchronized (store) {
                sockets(store, roomId).remove(socket);
            }
        }
    }
}

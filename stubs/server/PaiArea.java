/*
 * Stand-in for the app's backend (see StandInServer): pai (moments) posts (api/PaiApi, the share
 * config of api/ShareConfigApi and the user's replies of api/MakeFriendsApi.topicVo).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Uploads, publish, detail with replies, reply, like, collect, delete, the active feed and the hot
 * list. Tables: pai_files (uploads), pais (user_id, content, tab_id, attaches, like_uids,
 * collect_uids, active, created_at in seconds),
 * pai_replies (pai_id, user_id, content, reply_id); object "share_package" (share_status).
 * Lists are module lists: a pai is module 121 (124 on its detail page), a reply module 123.
 */
public class PaiArea implements Areas.Area {
    static final int PAGE = 10;
    /** The detail of a pai that is gone: the app shows the text in place of the page. */
    static final int PAI_GONE = 1202;
    private static long clock;

    @Override
    public void register(Router router) {
        router.http("pai/upload", this::upload);
        router.http("pai/publish", this::publish);
        router.http("pai/detail", this::detail);
        router.http("pai/reply-list", this::replyList);
        router.http("pai/reply", this::reply);
        router.http("pai/like", this::like);
        router.http("pai/collect", this::collect);
        router.http("pai/delete", this::delete);
        router.http("pai/active-list", this::activeList);
        router.http("pai/hot-list", this::hotList);
        router.http("forum/my-reply-list", this::myReplies);
        router.http("share/package-config", call -> {
            JsonObject reply = new JsonObject();
            JsonElement status = call.store().object("share_package").get("share_status");
            reply.addProperty("share_status", status == null ? 0 : status.getAsInt());
            return reply;
        });
    }

    /** Increases with every change, so "newest first" holds within one millisecond too. */
    private static long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    Object upload(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String name = call.required("name");
        if (call.body.length == 0) {
            throw new ApiError(ApiError.FAILED, "文件为空");
        }
        Store store = call.store();
        int id = store.nextId("pai_files", "id");
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("user_id", user.get("user_id").getAsInt());
        file.addProperty("name", name);
        file.addProperty("size", call.body.length);
        file.addProperty("url", "pai-files/" + id + "/" + name);
        store.insert("pai_files", file);
        return file;
    }

    Object publish(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        Store store = call.store();
        String content = call.str("content");
        JsonArray attaches = new JsonArray();
        if (call.str("attaches") != null) {
            for (JsonElement e : JsonParser.parseString(call.str("attaches")).getAsJsonArray()) {
                JsonObject attach = e.getAsJsonObject();
                String url = Store.text(attach, "url");
                if (url == null || !url.startsWith("http") && store.find("pai_files", "url", url) == null) {
                    throw new ApiError(ApiError.FAILED, "文件未上传");
                }
                attaches.add(attach);
            }
        }
        if (content == null && attaches.size() == 0) {
            throw new ApiError(ApiError.FAILED, "内容不能为空");
        }
        JsonObject pai = new JsonObject();
        pai.addProperty("id", store.nextId("pais", "id"));
        pai.addProperty("user_id", user.get("user_id").getAsInt());
        pai.addProperty("content", content == null ? "" : content);
        pai.addProperty("tab_id", call.integer("tab_id", 0));
        pai.addProperty("address", call.str("address"));
        pai.add("attaches", attaches);
        pai.add("like_uids", new JsonArray());
        pai.add("collect_uids", new JsonArray());
        pai.addProperty("active", now());
        pai.addProperty("created_at", pai.get("active").getAsLong() / 1000);
        store.insert("pais", pai);
        return detailData(store, pai, user, 0);
    }

    private static JsonObject pai(Call call) throws ApiError {
        JsonObject pai = call.store().find("pais", "id", call.required("id"));
        if (pai == null) {
            throw new ApiError(PAI_GONE, "该内容不存在或已被删除");
        }
        return pai;
    }

    private static int uid(JsonObject user) {
        return user == null ? 0 : user.get("user_id").getAsInt();
    }

    private static boolean has(JsonArray uids, int uid) {
        for (JsonElement e : uids) {
            if (e.getAsInt() == uid) {
                return true;
            }
        }
        return false;
    }

    /** Adds the uid when absent, else removes it; true when it is there afterwards. */
    private static boolean toggle(JsonArray uids, int uid) {
        for (int i = 0; i < uids.size(); i++) {
            if (uids.get(i).getAsInt() == uid) {
                uids.remove(i);
                return false;
            }
        }
        uids.add(uid);
        return true;
    }

    /** A user as the app's CommonUserEntity; is_followed says whether the viewer follows them. */
    static JsonObject author(Store store, int userId, JsonObject viewer) {
        JsonObject user = store.find("users", "user_id", String.valueOf(userId));
        JsonObject author = new JsonObject();
        author.addProperty("uid", userId);
        author.addProperty("user_id", userId);
        author.addProperty("username", user == null ? "" : Store.text(user, "username"));
        author.addProperty("avatar", user == null ? "" : Store.text(user, "avatar"));
        author.addProperty("gender", user == null || !user.has("gender") ? 0 : user.get("gender").getAsInt());
        int followed = 0;
        for (JsonElement e : store.table("follows")) {
            JsonObject link = e.getAsJsonObject();
            if (link.get("user_id").getAsInt() == uid(viewer) && link.get("target_id").getAsInt() == userId) {
                followed = 1;
            }
        }
        author.addProperty("is_followed", followed);
        return author;
    }

    private static int replyCount(Store store, String field, int id) {
        int count = 0;
        for (JsonElement e : store.table("pai_replies")) {
            if (e.getAsJsonObject().get(field).getAsInt() == id) {
                count++;
            }
        }
        return count;
    }

    /** A pai as the app's PaiNewDetailEntity (and InfoFlowPaiEntity) reads it, seen by the viewer. */
    static JsonObject paiJson(Store store, JsonObject pai, JsonObject viewer) {
        int id = pai.get("id").getAsInt();
        JsonArray attaches = new JsonArray();
        boolean video = false;
        for (JsonElement e : pai.getAsJsonArray("attaches")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject attach = new JsonObject();
            int type = a.has("type") ? a.get("type").getAsInt() : 0;
            video |= type != 0;
            attach.addProperty("type", type);
            attach.addProperty("url", Store.text(a, "url"));
            attach.addProperty("origin_url", Store.text(a, "url"));
            attach.addProperty("play_url", type != 0 ? Store.text(a, "url") : null);
            attach.addProperty("thumb_url", Store.text(a, "url"));
            attach.addProperty("width", a.has("width") ? a.get("width").getAsInt() : 0);
            attach.addProperty("height", a.has("height") ? a.get("height").getAsInt() : 0);
            attaches.add(attach);
        }
        JsonArray likers = new JsonArray();
        for (JsonElement e : pai.getAsJsonArray("like_uids")) {
            likers.add(author(store, e.getAsInt(), viewer));
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("type", video ? 127 : 0);
        json.addProperty("status", 1);
        json.addProperty("view_style", 1);
        json.addProperty("target_id", id);
        json.addProperty("target_type", 2);
        json.addProperty("user_id", pai.get("user_id").getAsInt());
        json.add("author", author(store, pai.get("user_id").getAsInt(), viewer));
        json.addProperty("content", Store.text(pai, "content"));
        json.add("attaches", attaches);
        json.addProperty("address", Store.text(pai, "address"));
        json.addProperty("like_num", likers.size());
        json.addProperty("is_liked", has(pai.getAsJsonArray("like_uids"), uid(viewer)) ? 1 : 0);
        json.add("liked_users", likers);
        json.addProperty("reply_num", replyCount(store, "pai_id", id));
        json.addProperty("is_collected", has(pai.getAsJsonArray("collect_uids"), uid(viewer)) ? 1 : 0);
        JsonObject share = new JsonObject();
        share.addProperty("title", Store.text(pai, "content"));
        share.addProperty("content", Store.text(pai, "content"));
        share.addProperty("image", attaches.size() > 0 ? Store.text(attaches.get(0).getAsJsonObject(), "url") : null);
        json.add("share", share);
        return json;
    }

    static JsonObject module(int type, JsonObject data) {
        JsonObject module = new JsonObject();
        module.addProperty("type", type);
        module.add("data", data);
        return module;
    }

    private static JsonObject replyJson(Store store, JsonObject reply) {
        int id = reply.get("id").getAsInt();
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("pai_id", reply.get("pai_id").getAsInt());
        json.addProperty("content", Store.text(reply, "content"));
        json.addProperty("reply_num", String.valueOf(replyCount(store, "reply_id", id)));
        json.add("user", author(store, reply.get("user_id").getAsInt(), null));
        return json;
    }

    /** Up to one page of the pai's replies (to the pai itself) after the cursor, as modules. */
    private static JsonArray replies(Store store, int paiId, int after, int only) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("pai_replies")) {
            JsonObject reply = e.getAsJsonObject();
            int id = reply.get("id").getAsInt();
            boolean wanted = only != 0 ? id == only
                    : reply.get("reply_id").getAsInt() == 0 && id > after;
            if (reply.get("pai_id").getAsInt() == paiId && wanted && list.size() < PAGE) {
                list.add(module(123, replyJson(store, reply)));
            }
        }
        return list;
    }

    private static String cursor(JsonArray replies, String before) {
        if (replies.size() == 0) {
            return before;
        }
        JsonObject last = replies.get(replies.size() - 1).getAsJsonObject();
        return last.getAsJsonObject("data").get("id").getAsString();
    }

    /** The detail page: the pai as module 124, its first replies (or the one asked for) below. */
    static JsonObject detailData(Store store, JsonObject pai, JsonObject viewer, int replyId) {
        JsonObject data = new JsonObject();
        JsonArray feed = new JsonArray();
        feed.add(module(124, paiJson(store, pai, viewer)));
        data.add("feed", feed);
        JsonArray foot = replies(store, pai.get("id").getAsInt(), 0, replyId);
        data.add("foot", foot);
        JsonObject ext = new JsonObject();
        ext.addProperty("reply_num", replyCount(store, "pai_id", pai.get("id").getAsInt()));
        data.add("ext", ext);
        data.addProperty("cursors", cursor(foot, "0"));
        return data;
    }

    Object detail(Call call) throws ApiError {
        return detailData(call.store(), pai(call), call.user(), call.integer("reply_id", 0));
    }

    Object replyList(Call call) throws ApiError {
        JsonObject pai = pai(call);
        int after = call.integer("cursors", 0);
        JsonArray feed = replies(call.store(), pai.get("id").getAsInt(), after, 0);
        JsonObject data = new JsonObject();
        data.add("feed", feed);
        data.addProperty("cursors", cursor(feed, String.valueOf(after)));
        return data;
    }

    /** A reply to the pai, or to one of its replies (reply_id); answers the new reply module. */
    Object reply(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject pai = pai(call);
        Store store = call.store();
        String content = call.required("content");
        int replyTo = call.integer("reply_id", 0);
        if (replyTo != 0 && store.find("pai_replies", "id", String.valueOf(replyTo)) == null) {
            throw new ApiError(ApiError.FAILED, "回复的评论不存在");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", store.nextId("pai_replies", "id"));
        reply.addProperty("pai_id", pai.get("id").getAsInt());
        reply.addProperty("user_id", uid(user));
        reply.addProperty("content", content);
        reply.addProperty("reply_id", replyTo);
        store.insert("pai_replies", reply);
        pai.addProperty("active", now());
        JsonObject result = new JsonObject();
        result.add("reply", module(123, replyJson(store, reply)));
        return result;
    }

    Object like(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        toggle(pai(call).getAsJsonArray("like_uids"), uid(user));
        return null;
    }

    Object collect(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject reply = new JsonObject();
        reply.addProperty("favorite", toggle(pai(call).getAsJsonArray("collect_uids"), uid(user)) ? 1 : 0);
        return reply;
    }

    Object delete(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject pai = pai(call);
        if (pai.get("user_id").getAsInt() != uid(user)) {
            throw new ApiError(ApiError.FAILED, "只能删除自己发布的内容");
        }
        Store store = call.store();
        store.remove("pais", pai);
        JsonArray replies = store.table("pai_replies");
        for (int i = replies.size() - 1; i >= 0; i--) {
            if (replies.get(i).getAsJsonObject().get("pai_id").getAsInt() == pai.get("id").getAsInt()) {
                replies.remove(i);
            }
        }
        return null;
    }

    /** The pais of a tab (0: every tab), the most recently active first, a page at a time. */
    Object activeList(Call call) {
        Store store = call.store();
        int tab = call.integer("tab_id", 0);
        int page = Math.max(1, call.integer("page", 1));
        java.util.List<JsonObject> pais = new java.util.ArrayList<>();
        for (JsonElement e : store.table("pais")) {
            JsonObject pai = e.getAsJsonObject();
            if (tab == 0 || pai.has("tab_id") && pai.get("tab_id").getAsInt() == tab) {
                pais.add(pai);
            }
        }
        pais.sort((a, b) -> Long.compare(b.get("active").getAsLong(), a.get("active").getAsLong()));
        JsonArray feed = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(pais.size(), page * PAGE); i++) {
            feed.add(module(121, paiJson(store, pais.get(i), call.user())));
        }
        JsonObject data = new JsonObject();
        data.add("feed", feed);
        return data;
    }

    /**
     * The pais made in the last week (period 1) or month (period 2), the most liked first (then the
     * most recently active), a page at a time.
     */
    Object hotList(Call call) {
        Store store = call.store();
        long since = System.currentTimeMillis() / 1000 - (call.integer("period", 2) == 1 ? 7 : 30) * 86400L;
        java.util.List<JsonObject> pais = new java.util.ArrayList<>();
        for (JsonElement e : store.table("pais")) {
            JsonObject pai = e.getAsJsonObject();
            if (pai.has("created_at") && pai.get("created_at").getAsLong() >= since) {
                pais.add(pai);
            }
        }
        pais.sort(java.util.Comparator.comparingInt((JsonObject p) -> p.getAsJsonArray("like_uids").size())
                .thenComparingLong(p -> p.has("active") ? p.get("active").getAsLong() : 0).reversed());
        JsonObject data = new JsonObject();
        data.add("feed", ChannelArea.page(pais, call.integer("page", 1), p -> module(121, paiJson(store, p, call.user()))));
        return data;
    }

    /** The signed-in user's replies to pais (type 1), newest first, a page at a time. */
    Object myReplies(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        if (call.integer("type", 1) != 1) {
            throw new ApiError(ApiError.FAILED, "不支持的类型");
        }
        Store store = call.store();
        int page = Math.max(1, call.integer("page", 1));
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonElement e : store.table("pai_replies")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == uid(user)) {
                mine.add(0, e.getAsJsonObject());
            }
        }
        JsonArray feed = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(mine.size(), page * PAGE); i++) {
            feed.add(module(123, replyJson(store, mine.get(i))));
        }
        JsonObject data = new JsonObject();
        data.add("feed", feed);
        return data;
    }
}

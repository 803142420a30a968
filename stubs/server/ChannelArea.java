/*
 * Stand-in for the app's backend (see StandInServer): the home channels, their columns, forum boards,
 * tags and the daily recommendation, all as module lists (app/api/HomeChannelApi,
 * DailyRecommendApi; api/ColumnService, HomeService, ForumApi, ModuleDataApi).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Tables: channels (cid, title, modules: module rows {type, line, data fields...}, tabs: columns
 * {tab_id, tab_name, type "forum" (fid) or "news" (source_type)}), forums (fid, name, logo, desc,
 * channel, is_sort, sorts {sortid, name, order: a thread field, highest first}, types {typeid,
 * typename}, tabs {tab_id, tab_name, digest}), threads (tid, fid, user_id, title, typeid, digest,
 * attaches: picture urls, created_at in seconds, replies, views, last_reply_at), ads (id, title,
 * image, direct, need_login, advert_show, place "channel:cid"), tags (tag_id, tag_name; a pai lists
 * its tag_ids). A channel's module rows come as written, except that these are filled from the data:
 * 101 (the ads of the channel), 211, 218, 122 (users), 214 (forums), 132 (the signed-in user). A channel's feed is the threads
 * of its forums (111 no picture, 112 one, 113 three), a board's or forum column's feed the board's
 * threads as article rows (108).
 */
public class ChannelArea implements Areas.Area {
    static final int PAGE = 10;
    /** Links in the app's own scheme (its R.string.app_name_pinyin). */
    static final String LINK = "app173583://";

    @Override
    public void register(Router router) {
        router.http("home/channel", this::channel);
        router.http("home/tab-data", this::tabData);
        router.http("column/data", this::columnData);
        router.http("home/forum", this::homeForum);
        router.http("forum/forum-plate", this::forumPlate);
        router.http("tag/detail", this::tag);
        router.http("message/daily-recommend", this::dailyRecommend);
    }

    static int num(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    static JsonArray list(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || !v.isJsonArray() ? new JsonArray() : v.getAsJsonArray();
    }

    static JsonObject module(int type, int line, JsonObject data) {
        JsonObject module = PaiArea.module(type, data);
        module.addProperty("line", line);
        return module;
    }

    /** Rows of a table that pass, in the table's order or else the highest order field first. */
    static List<JsonObject> rows(Store store, String table, Predicate<JsonObject> filter, String order) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        if (order != null) {
            rows.sort(Comparator.comparingLong((JsonObject row) -> row.has(order) ? row.get(order).getAsLong() : 0).reversed());
        }
        return rows;
    }

    /** One page (from 1) of the rows as modules. */
    static JsonArray page(List<JsonObject> rows, int page, Function<JsonObject, JsonObject> toModule) {
        JsonArray feed = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE; i < Math.min(rows.size(), Math.max(page, 1) * PAGE); i++) {
            feed.add(toModule.apply(rows.get(i)));
        }
        return feed;
    }

    static String time(JsonObject thread) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(num(thread, "created_at") * 1000L));
    }

    private static JsonObject find(Store store, String table, String field, String value, String what) throws ApiError {
        JsonObject row = store.find(table, field, value);
        if (row == null) {
            throw new ApiError(ApiError.FAILED, what + "不存在");
        }
        return row;
    }

    /** A thread as a list entry (111, 112 or 113 by its pictures). */
    static JsonObject threadModule(Store store, JsonObject thread) {
        JsonObject forum = store.find("forums", "fid", Store.text(thread, "fid"));
        JsonObject user = store.find("users", "user_id", Store.text(thread, "user_id"));
        JsonObject data = new JsonObject();
        data.addProperty("info_flow_id", Store.text(thread, "tid"));
        data.addProperty("title", Store.text(thread, "title"));
        data.addProperty("direct", LINK + "thread?tid=" + Store.text(thread, "tid"));
        data.addProperty("title_tag_text", forum == null ? "" : Store.text(forum, "name"));
        data.addProperty("desc", user == null ? "" : Store.text(user, "username"));
        data.addProperty("publishState", num(thread, "replies") + "回复");
        data.addProperty("time_text", time(thread));
        JsonArray attaches = new JsonArray();
        for (JsonElement url : list(thread, "attaches")) {
            JsonObject attach = new JsonObject();
            attach.add("url", url);
            attaches.add(attach);
        }
        data.addProperty("attach_num", attaches.size());
        data.add("attaches", attaches);
        return module(attaches.size() == 0 ? 111 : attaches.size() < 3 ? 112 : 113, 1, data);
    }

    /** A thread as an article row (108). */
    static JsonObject articleModule(Store store, JsonObject thread) {
        JsonObject data = threadModule(store, thread).getAsJsonObject("data");
        JsonObject type = null;
        JsonObject forum = store.find("forums", "fid", Store.text(thread, "fid"));
        for (JsonElement e : list(forum == null ? new JsonObject() : forum, "types")) {
            if (num(e.getAsJsonObject(), "typeid") == num(thread, "typeid")) {
                type = e.getAsJsonObject();
            }
        }
        data.addProperty("title_tag_text", type == null ? "" : Store.text(type, "typename"));
        data.addProperty("desc_tag_text", data.get("desc").getAsString());
        data.addProperty("desc", num(thread, "replies") + "回复 " + num(thread, "views") + "浏览");
        return module(108, 1, data);
    }

    private static JsonObject user(JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("uid", num(row, "user_id"));
        item.addProperty("username", Store.text(row, "username"));
        item.addProperty("avatar", Store.text(row, "avatar"));
        item.addProperty("desc", Store.text(row, "sign"));
        item.addProperty("direct", LINK + "user?uid=" + num(row, "user_id"));
        return item;
    }

    /** A module row of a channel or column, with what its type takes from the data (132: the viewer). */
    static JsonObject buildModule(Store store, String place, JsonObject row, JsonObject viewer) {
        JsonObject data = row.deepCopy();
        int type = num(row, "type");
        data.remove("type");
        data.remove("line");
        JsonArray items = new JsonArray();
        if (type == 101) {
            data.addProperty("type", row.has("ad_type") ? num(row, "ad_type") : 1);
            for (JsonObject ad : rows(store, "ads", ad -> place.equals(Store.text(ad, "place")), null)) {
                items.add(ad);
            }
        } else if (type == 211 || type == 218 || type == 122) {
            for (JsonObject user : rows(store, "users", u -> true, null)) {
                items.add(user(user));
            }
        } else if (type == 214) {
            for (JsonObject forum : rows(store, "forums", f -> true, null)) {
                JsonObject item = new JsonObject();
                item.addProperty("title", Store.text(forum, "name"));
                item.addProperty("image", Store.text(forum, "logo"));
                item.addProperty("desc", Store.text(forum, "desc"));
                item.addProperty("direct", LINK + "forumplate?fid=" + num(forum, "fid"));
                items.add(item);
            }
        } else {
            if (type == 132 && viewer != null) {
                JsonObject me = user(viewer);
                data.add("username", me.get("username"));
                data.add("avatar", me.get("avatar"));
                data.add("signature", me.get("desc"));
                data.add("direct", me.get("direct"));
            }
            return module(type, num(row, "line"), data);
        }
        data.add("items", items);
        return module(type, num(row, "line"), data);
    }

    private static JsonObject channelRow(Call call, String cid) throws ApiError {
        return find(call.store(), "channels", "cid", cid, "频道");
    }

    /** The threads of the channel's forums, the newest first. */
    private static List<JsonObject> channelThreads(Store store, String cid) {
        return rows(store, "threads", t -> {
            JsonObject forum = store.find("forums", "fid", Store.text(t, "fid"));
            return forum != null && cid.equals(Store.text(forum, "channel"));
        }, "created_at");
    }

    private static String cursor(JsonArray feed) {
        return feed.size() == 0 ? "0" : feed.get(feed.size() - 1).getAsJsonObject().getAsJsonObject("data").get("info_flow_id").getAsString();
    }

    /** A channel: its modules, the first page of its feed, and its title and columns. */
    Object channel(Call call) throws ApiError {
        Store store = call.store();
        String cid = call.required("cid");
        JsonObject channel = channelRow(call, cid);
        JsonArray head = new JsonArray();
        for (JsonElement e : list(channel, "modules")) {
            JsonObject module = buildModule(store, "channel:" + cid, e.getAsJsonObject(), call.user());
            JsonElement items = module.getAsJsonObject("data").get("items");
            if (items == null || items.getAsJsonArray().size() > 0) {
                head.add(module);
            }
        }
        JsonArray feed = page(channelThreads(store, cid), 1, t -> threadModule(store, t));
        JsonObject ext = new JsonObject();
        ext.addProperty("title", Store.text(channel, "title"));
        ext.add("tabs", list(channel, "tabs"));
        JsonObject data = new JsonObject();
        data.add("head", head);
        data.add("feed", feed);
        data.addProperty("cursors", cursor(feed));
        data.addProperty("cursor", Integer.parseInt(cursor(feed)));
        data.add("ext", ext);
        return data;
    }

    /** A later page of a channel's feed (tab 0) or of one of its forum columns. */
    Object tabData(Call call) throws ApiError {
        Store store = call.store();
        String cid = call.required("channel_id");
        channelRow(call, cid);
        int tab = call.integer("tab_id", 0);
        String fid = tab == 0 ? null : Store.text(column(call, tab), "fid");
        List<JsonObject> threads = tab == 0 ? channelThreads(store, cid)
                : rows(store, "threads", t -> fid != null && fid.equals(Store.text(t, "fid")), "created_at");
        JsonArray feed = page(threads, call.integer("page", 1), t -> threadModule(store, t));
        JsonObject data = new JsonObject();
        data.add("feed", feed);
        data.addProperty("cursors", cursor(feed));
        data.addProperty("cursor", Integer.parseInt(cursor(feed)));
        return data;
    }

    /** A column of a channel, by its tab_id. */
    private static JsonObject column(Call call, int tabId) throws ApiError {
        for (JsonElement c : call.store().table("channels")) {
            for (JsonElement tab : list(c.getAsJsonObject(), "tabs")) {
                if (num(tab.getAsJsonObject(), "tab_id") == tabId) {
                    return tab.getAsJsonObject();
                }
            }
        }
        throw new ApiError(ApiError.FAILED, "栏目不存在");
    }

    /** A column's settings (content_type: the news source) and its modules. */
    Object columnData(Call call) throws ApiError {
        JsonObject column = column(call, call.integer("tab_id", 0));
        JsonArray head = new JsonArray();
        for (JsonElement e : list(column, "modules")) {
            head.add(buildModule(call.store(), "column:" + num(column, "tab_id"), e.getAsJsonObject(), call.user()));
        }
        JsonObject ext = new JsonObject();
        ext.addProperty("content_type", num(column, "source_type"));
        // a cloud content column (TopNovelOrVideoFragment): its provider, its web page and name
        ext.addProperty("target_id", num(column, "target_id"));
        ext.addProperty("link", Store.text(column, "link"));
        ext.addProperty("title", Store.text(column, "tab_name"));
        JsonObject data = new JsonObject();
        data.add("head", head);
        data.add("feed", new JsonArray());
        data.add("ext", ext);
        return data;
    }

    /** A forum column: its board's threads and the board's entrance above them. */
    Object homeForum(Call call) throws ApiError {
        Store store = call.store();
        JsonObject column = column(call, call.integer("tab_id", 0));
        JsonObject forum = find(store, "forums", "fid", Store.text(column, "fid"), "版块");
        JsonArray feed = page(rows(store, "threads", t -> Store.text(forum, "fid").equals(Store.text(t, "fid")), "created_at"),
                call.integer("page", 1), t -> articleModule(store, t));
        JsonObject info = new JsonObject();
        info.addProperty("fid", num(forum, "fid"));
        info.addProperty("fname", Store.text(forum, "name"));
        info.addProperty("descrip", Store.text(forum, "desc"));
        info.addProperty("logo", Store.text(forum, "logo"));
        info.addProperty("show_entrance", 1);
        JsonObject ext = new JsonObject();
        ext.add("forumInfo", info);
        JsonObject data = new JsonObject();
        data.add("feed", feed);
        data.addProperty("cursors", cursor(feed));
        data.add("ext", ext);
        return data;
    }

    /**
     * A board: its threads of one tab (digest tabs only the digest ones) and theme type, in the order
     * of the chosen sort (by default the newest first), with the board's settings.
     */
    Object forumPlate(Call call) throws ApiError {
        Store store = call.store();
        JsonObject forum = find(store, "forums", "fid", call.required("fid"), "版块");
        JsonArray tabs = list(forum, "tabs");
        if (tabs.size() == 0) {
            JsonObject all = new JsonObject();
            all.addProperty("tab_id", 1);
            all.addProperty("tab_name", "全部");
            tabs.add(all);
        }
        int tabId = call.integer("tab_id", 0);
        JsonObject tab = tabs.get(0).getAsJsonObject();
        for (JsonElement e : tabs) {
            if (num(e.getAsJsonObject(), "tab_id") == tabId) {
                tab = e.getAsJsonObject();
            }
        }
        String order = "created_at";
        for (JsonElement e : list(forum, "sorts")) {
            if (num(e.getAsJsonObject(), "sortid") == call.integer("sortid", 0) && e.getAsJsonObject().has("order")) {
                order = Store.text(e.getAsJsonObject(), "order");
            }
        }
        int typeId = call.integer("typeid", 0);
        boolean digest = num(tab, "digest") == 1;
        List<JsonObject> threads = rows(store, "threads", t -> Store.text(forum, "fid").equals(Store.text(t, "fid"))
                && (typeId == 0 || num(t, "typeid") == typeId) && (!digest || num(t, "digest") == 1), order);
        JsonArray feed = page(threads, call.integer("page", 1), t -> articleModule(store, t));
        JsonObject info = new JsonObject();
        info.addProperty("fid", num(forum, "fid"));
        info.addProperty("name", Store.text(forum, "name"));
        info.addProperty("logo", Store.text(forum, "logo"));
        info.addProperty("is_sort", num(forum, "is_sort"));
        info.addProperty("isfavor", 0);
        info.add("sort", list(forum, "sorts"));
        JsonObject types = new JsonObject();
        types.add("types", list(forum, "types"));
        info.add("type", types);
        JsonObject share = new JsonObject();
        share.addProperty("title", Store.text(forum, "name"));
        share.addProperty("desc", Store.text(forum, "desc"));
        share.addProperty("image", Store.text(forum, "logo"));
        share.addProperty("url", call.root + "forum/" + num(forum, "fid"));
        share.addProperty("direct", LINK + "forumplate?fid=" + num(forum, "fid"));
        JsonObject ext = new JsonObject();
        ext.add("forum", info);
        ext.add("tabs", tabs);
        ext.addProperty("tabid", num(tab, "tab_id"));
        ext.add("share", share);
        JsonObject data = new JsonObject();
        data.add("head", new JsonArray());
        data.add("feed", feed);
        data.addProperty("cursors", cursor(feed));
        data.add("ext", ext);
        return data;
    }

    /** The pais under a tag (121), the most recently active first. */
    Object tag(Call call) throws ApiError {
        Store store = call.store();
        JsonObject tag = find(store, "tags", "tag_id", call.required("tag_id"), "标签");
        List<JsonObject> pais = rows(store, "pais", p -> list(p, "tag_ids").contains(tag.get("tag_id")), "active");
        JsonArray feed = page(pais, call.integer("page", 1), p -> PaiArea.module(121, PaiArea.paiJson(store, p, call.user())));
        JsonObject ext = new JsonObject();
        ext.addProperty("tag_name", Store.text(tag, "tag_name"));
        JsonObject data = new JsonObject();
        data.add("feed", feed);
        data.add("ext", ext);
        return data;
    }

    /** Threads of the last day, the most replied first. */
    Object dailyRecommend(Call call) {
        Store store = call.store();
        long since = System.currentTimeMillis() / 1000 - 24 * 3600;
        JsonArray list = new JsonArray();
        for (JsonElement e : page(rows(store, "threads", t -> num(t, "created_at") >= since, "replies"),
                call.integer("page", 1), t -> threadModule(store, t))) {
            JsonObject data = e.getAsJsonObject().getAsJsonObject("data");
            JsonObject item = new JsonObject();
            item.add("id", data.get("info_flow_id"));
            item.add("title", data.get("title"));
            item.add("desc", data.get("publishState"));
            item.addProperty("image", data.getAsJsonArray("attaches").size() == 0 ? null
                    : Store.text(data.getAsJsonArray("attaches").get(0).getAsJsonObject(), "url"));
            item.add("direct", data.get("direct"));
            list.add(item);
        }
        return list;
    }
}

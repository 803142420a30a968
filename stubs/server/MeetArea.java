/*
 * Stand-in for the app's backend (see StandInServer): dating, "meet" (app/api/MeetApi, MeetUserApi).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dating profiles, the hot list and the ranks, gifts, visits, likes, the dating black list, chat
 * unlocks and dating nicknames, all from the users and these tables (times "at" in ms):
 * meet_likes, meet_skips, meet_visits (times), meet_gifts (name, num, gold), meet_notices
 * (from_uid, to_uid); meet_blacks (user_id, black_uid); meet_unlocks,
 * meet_reminders, meet_declaration_likes (user_id, target_uid); meet_names (name: nickname
 * suggestions); object "meet" (notice: the hot list's top notice; free_hi_per_day).
 * A user's dating fields: meet_nickname, age, height, job, education, last_login, is_online,
 * hot_tag, unlock_cards (free chat unlock cards), meet_vip (1: a paying member; only the data file
 * or a test sets it, nothing here sells it).
 */
public class MeetArea implements Areas.Area {
    static final long DAY = 24 * 3600 * 1000L;
    static final int PAGE = 10;
    private static final String[] RANK_TABLES = {"meet_likes", "meet_gifts"};

    @Override
    public void register(Router router) {
        router.http("meet/profile", this::profile);
        router.http("meet/chat-unlock", this::unlockChat);
        router.http("meet/nickname-info", this::nicknameInfo);
        router.http("meet/nickname-save", this::saveNickname);
        router.http("meet/black-add", this::addBlack);
        router.http("meet/black-remove", this::removeBlack);
        router.http("meet/black-list", this::blackList);
        router.http("meet/rank-list", this::rankList);
        router.http("meet/hot-list", this::hotList);
        router.http("meet/mygift-receive", call -> gifts(call, "to_uid", "from_uid"));
        router.http("meet/mygift-send", call -> gifts(call, "from_uid", "to_uid"));
        router.http("meet/visitor-record", this::visitors);
        router.http("meet/declaration-like", this::likeDeclaration);
        router.http("meet/online-reminder", this::onlineReminder);
        router.http("meet/match-notify", this::notifyMatch);
        router.http("meet/drop-like", this::dropLike);
        router.http("meet/my-meet", this::myMeet);
    }

    // ---- shared with PaiFriendArea ----

    static int id(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    static String str(JsonObject row, String field) {
        String value = Store.text(row, field);
        return value == null ? "" : value;
    }

    static int num(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsInt();
    }

    static boolean vip(JsonObject user) {
        return num(user, "meet_vip") == 1;
    }

    /** The name dating shows: the dating nickname, else the user's nickname or username. */
    static String name(JsonObject user) {
        for (String field : new String[]{"meet_nickname", "nickname", "username"}) {
            if (!str(user, field).isEmpty()) {
                return str(user, field);
            }
        }
        return "";
    }

    static String age(JsonObject user) {
        return num(user, "age") > 0 ? num(user, "age") + "岁" : "";
    }

    static String height(JsonObject user) {
        return num(user, "height") > 0 ? num(user, "height") + "cm" : "";
    }

    /** The user named by the parameter, or an error. */
    static JsonObject target(Call call, String param) throws ApiError {
        JsonObject user = call.store().find("users", "user_id", call.required(param));
        if (user == null) {
            throw new ApiError(ApiError.FAILED, "用户不存在");
        }
        return user;
    }

    /** A user the viewer may greet or like: not the viewer, and not one who blocked the viewer. */
    static JsonObject other(Call call, JsonObject me, String param) throws ApiError {
        JsonObject user = target(call, param);
        if (id(user) == id(me)) {
            throw new ApiError(ApiError.FAILED, "不能对自己操作哦");
        }
        if (link(call.store(), "meet_blacks", "user_id", id(user), "black_uid", id(me)) != null) {
            throw new ApiError(ApiError.FAILED, "对方已将你拉黑");
        }
        return user;
    }

    /** The row of the table that joins a to b, or null. */
    static JsonObject link(Store store, String table, String aField, int a, String bField, int b) {
        for (JsonElement e : store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (num(row, aField) == a && num(row, bField) == b) {
                return row;
            }
        }
        return null;
    }

    static JsonObject addLink(Store store, String table, String aField, int a, String bField, int b) {
        JsonObject row = new JsonObject();
        row.addProperty(aField, a);
        row.addProperty(bField, b);
        row.addProperty("at", System.currentTimeMillis());
        return store.insert(table, row);
    }

    static boolean likes(Store store, int from, int to) {
        return link(store, "meet_likes", "from_uid", from, "to_uid", to) != null;
    }

    /** Rows of the table whose field is the value, newest first. */
    static List<JsonObject> rows(Store store, String table, String field, int value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            if (num(e.getAsJsonObject(), field) == value) {
                result.add(e.getAsJsonObject());
            }
        }
        result.sort((a, b) -> Long.compare(at(b), at(a)));
        return result;
    }

    static long at(JsonObject row) {
        JsonElement at = row.get("at");
        return at == null || at.isJsonNull() ? 0 : at.getAsLong();
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static JsonObject user(Store store, int userId) {
        return store.find("users", "user_id", String.valueOf(userId));
    }

    static String ago(long at) {
        long minutes = (System.currentTimeMillis() - at) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        return minutes < 60 ? minutes + "分钟前" : minutes < 1440 ? minutes / 60 + "小时前" : minutes / 1440 + "天前";
    }

    /** A dating profile head (DatingHomeHeaderEntity). */
    static JsonObject header(JsonObject user) {
        JsonObject head = new JsonObject();
        head.addProperty("user_id", str(user, "user_id"));
        head.addProperty("username", name(user));
        head.addProperty("avatar", str(user, "avatar"));
        head.addProperty("gender", num(user, "gender"));
        head.addProperty("age", age(user));
        head.addProperty("height", height(user));
        head.addProperty("job", str(user, "job"));
        head.addProperty("education", str(user, "education"));
        head.addProperty("last_login", str(user, "last_login"));
        head.addProperty("hot_tag", num(user, "hot_tag"));
        head.addProperty("is_vip", vip(user) ? 1 : 0);
        head.addProperty("is_online", num(user, "is_online"));
        return head;
    }

    // ---- profile and chat unlock ----

    Object profile(Call call) throws ApiError {
        Store store = call.store();
        JsonObject user = target(call, "uid");
        JsonObject me = call.user();
        if (me != null && id(me) != id(user)) {
            JsonObject visit = link(store, "meet_visits", "from_uid", id(me), "to_uid", id(user));
            if (visit == null) {
                visit = addLink(store, "meet_visits", "from_uid", id(me), "to_uid", id(user));
            }
            visit.addProperty("times", num(visit, "times") + 1);
            visit.addProperty("at", System.currentTimeMillis());
        }
        JsonObject chat = new JsonObject();
        chat.addProperty("user_id", str(user, "user_id"));
        chat.addProperty("username", name(user));
        chat.addProperty("avatar", str(user, "avatar"));
        JsonObject ext = new JsonObject();
        ext.add("chat_info", chat);
        ext.addProperty("login_vip", me != null && vip(me) ? 1 : 0);
        ext.addProperty("chat_unlock", me != null && link(store, "meet_unlocks", "user_id", id(me), "target_uid", id(user)) != null ? 1 : 0);
        ext.addProperty("chat_unlock_card", me == null ? 0 : num(me, "unlock_cards"));
        JsonObject top = new JsonObject();
        top.addProperty("type", 154);
        top.add("data", header(user));
        JsonObject reply = new JsonObject();
        reply.add("ext", ext);
        JsonArray tops = new JsonArray();
        tops.add(top);
        reply.add("top", tops);
        reply.add("head", new JsonArray());
        return reply;
    }

    /** A free unlock card opens the chat with one user for good; members need none. */
    Object unlockChat(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        JsonObject user = other(call, me, "user_id");
        if (vip(me) || link(call.store(), "meet_unlocks", "user_id", id(me), "target_uid", id(user)) != null) {
            return null;
        }
        if (num(me, "unlock_cards") <= 0) {
            throw new ApiError(ApiError.FAILED, "没有免费解锁卡了，开通会员即可畅聊");
        }
        me.addProperty("unlock_cards", num(me, "unlock_cards") - 1);
        addLink(call.store(), "meet_unlocks", "user_id", id(me), "target_uid", id(user));
        return null;
    }

    // ---- dating nickname ----

    Object nicknameInfo(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        JsonObject reply = new JsonObject();
        reply.addProperty("need_change", str(me, "meet_nickname").isEmpty() ? 1 : 0);
        reply.addProperty("nickname", name(me));
        JsonArray free = new JsonArray();
        for (JsonElement e : call.store().table("meet_names")) {
            String name = str(e.getAsJsonObject(), "name");
            if (call.store().find("users", "meet_nickname", name) == null && free.size() < PAGE) {
                free.add(name);
            }
        }
        reply.add("list", free);
        return reply;
    }

    Object saveNickname(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        String name = call.required("name").trim();
        if (name.length() < 2 || name.length() > 12) {
            throw new ApiError(ApiError.FAILED, "昵称为2-12个字");
        }
        JsonObject owner = call.store().find("users", "meet_nickname", name);
        if (owner != null && owner != me) {
            throw new ApiError(ApiError.FAILED, "该昵称已被使用");
        }
        me.addProperty("meet_nickname", name);
        return null;
    }

    // ---- black list ----

    Object addBlack(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        JsonObject user = target(call, "user_id");
        if (id(user) == id(me)) {
            throw new ApiError(ApiError.FAILED, "不能拉黑自己");
        }
        if (link(call.store(), "meet_blacks", "user_id", id(me), "black_uid", id(user)) == null) {
            addLink(call.store(), "meet_blacks", "user_id", id(me), "black_uid", id(user));
        }
        return null;
    }

    Object removeBlack(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        call.required("user_id");
        JsonObject row = link(call.store(), "meet_blacks", "user_id", id(me), "black_uid", call.integer("user_id", 0));
        if (row == null) {
            throw new ApiError(ApiError.FAILED, "对方不在黑名单中");
        }
        call.store().remove("meet_blacks", row);
        return null;
    }

    Object blackList(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject row : page(rows(call.store(), "meet_blacks", "user_id", id(me)), call.integer("page", 1))) {
            JsonObject user = user(call.store(), num(row, "black_uid"));
            JsonObject item = new JsonObject();
            item.addProperty("user_id", id(user));
            item.addProperty("username", name(user));
            item.addProperty("avatar", str(user, "avatar"));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    // ---- hot list and ranks ----

    /**
     * Rank types: 0 charm this week, 1 charm in all (a like received counts 1, a gift received its
     * gold); 2 gifts received this week, 3 in all (their gold). Ties go by user id.
     */
    Object rankList(Call call) {
        Store store = call.store();
        int type = call.integer("type", 0);
        long since = type % 2 == 0 ? System.currentTimeMillis() - 7 * DAY : 0;
        Map<Integer, Integer> values = new HashMap<>();
        for (String table : RANK_TABLES) {
            if (type >= 2 && table.equals("meet_likes")) {
                continue;
            }
            for (JsonElement e : store.table(table)) {
                JsonObject row = e.getAsJsonObject();
                if (at(row) >= since) {
                    int value = table.equals("meet_gifts") ? num(row, "gold") * Math.max(1, num(row, "num")) : 1;
                    values.merge(num(row, "to_uid"), value, Integer::sum);
                }
            }
        }
        List<Integer> ranked = new ArrayList<>(values.keySet());
        ranked.sort((a, b) -> values.get(b).equals(values.get(a)) ? a - b : values.get(b) - values.get(a));
        JsonArray list = new JsonArray();
        int page = call.integer("page", 1);
        for (Integer userId : page(ranked, page)) {
            JsonObject user = user(store, userId);
            JsonObject item = new JsonObject();
            item.addProperty("rank", ranked.indexOf(userId) + 1);
            item.addProperty("user_id", userId);
            item.addProperty("username", name(user));
            item.addProperty("avatar", str(user, "avatar"));
            item.addProperty("value", values.get(userId));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        JsonObject me = call.user();
        if (me != null) {
            JsonObject own = new JsonObject();
            own.addProperty("rank", String.valueOf(ranked.indexOf(id(me)) + 1));
            own.addProperty("avatar", str(me, "avatar"));
            own.addProperty("username", name(me));
            reply.add("user_send", own);
        }
        return reply;
    }

    /**
     * The dating list: every other user (type 1 men, 2 women, else all) but those blocked either
     * way, hottest first (likes and visits received); the first page starts with the top notice.
     */
    Object hotList(Call call) {
        Store store = call.store();
        JsonObject me = call.user();
        int viewer = me != null ? id(me) : call.integer("uid", 0);
        int gender = call.integer("type", 0);
        Map<Integer, Integer> heat = new HashMap<>();
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : store.table("users")) {
            JsonObject user = e.getAsJsonObject();
            int userId = id(user);
            if (userId == viewer || (gender > 0 && num(user, "gender") != gender)
                    || link(store, "meet_blacks", "user_id", viewer, "black_uid", userId) != null
                    || link(store, "meet_blacks", "user_id", userId, "black_uid", viewer) != null) {
                continue;
            }
            users.add(user);
            heat.put(userId, rows(store, "meet_likes", "to_uid", userId).size()
                    + rows(store, "meet_visits", "to_uid", userId).size());
        }
        users.sort((a, b) -> heat.get(id(b)).equals(heat.get(id(a))) ? id(a) - id(b) : heat.get(id(b)) - heat.get(id(a)));
        int page = call.integer("page", 1);
        JsonArray feed = new JsonArray();
        for (JsonObject user : page(users, page)) {
            feed.add(module(154, header(user)));
        }
        JsonArray top = new JsonArray();
        JsonObject meet = store.object("meet");
        if (page == 1 && meet.has("notice")) {
            top.add(module(2108, meet.get("notice")));
        }
        JsonObject reply = new JsonObject();
        reply.add("top", top);
        reply.add("feed", feed);
        return reply;
    }

    private static JsonObject module(int type, JsonElement data) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.add("data", data);
        return item;
    }

    // ---- gifts, visits, likes ----

    private Object gifts(Call call, String mine, String theirs) throws ApiError {
        JsonObject me = call.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject row : page(rows(call.store(), "meet_gifts", mine, id(me)), call.integer("page", 1))) {
            JsonObject user = user(call.store(), num(row, theirs));
            JsonObject item = new JsonObject();
            item.addProperty("user_id", id(user));
            item.addProperty("username", name(user));
            item.addProperty("avatar", str(user, "avatar"));
            item.addProperty("name", str(row, "name"));
            item.addProperty("num", Math.max(1, num(row, "num")));
            item.addProperty("gold", num(row, "gold"));
            item.addProperty("time", ago(at(row)));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** Type 1: who visited my dating page; 2: whose pages I visited. */
    Object visitors(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        boolean visitors = call.integer("type", 1) == 1;
        JsonArray list = new JsonArray();
        List<JsonObject> visits = rows(call.store(), "meet_visits", visitors ? "to_uid" : "from_uid", id(me));
        for (JsonObject row : page(visits, call.integer("page", 1))) {
            JsonObject user = new JsonObject();
            user.add("data", header(user(call.store(), num(row, visitors ? "from_uid" : "to_uid"))));
            JsonObject item = new JsonObject();
            item.add("user", user);
            item.addProperty("times_desc", (visitors ? "来访" : "看过") + num(row, "times") + "次");
            item.addProperty("last_access_desc", ago(at(row)));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    Object likeDeclaration(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        JsonObject user = other(call, me, "user_id");
        Store store = call.store();
        JsonObject row = link(store, "meet_declaration_likes", "user_id", id(me), "target_uid", id(user));
        if (row != null) {
            store.remove("meet_declaration_likes", row);
        } else {
            addLink(store, "meet_declaration_likes", "user_id", id(me), "target_uid", id(user));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("is_like", row == null ? 1 : 0);
        reply.addProperty("like_num", rows(store, "meet_declaration_likes", "target_uid", id(user)).size());
        return reply;
    }

    /** Being told when a user comes online is a members' privilege; a second call turns it off. */
    Object onlineReminder(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        JsonObject user = other(call, me, "user_id");
        if (!vip(me)) {
            throw new ApiError(ApiError.FAILED, "开通会员后才能设置上线提醒");
        }
        Store store = call.store();
        JsonObject row = link(store, "meet_reminders", "user_id", id(me), "target_uid", id(user));
        if (row != null) {
            store.remove("meet_reminders", row);
        } else {
            addLink(store, "meet_reminders", "user_id", id(me), "target_uid", id(user));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", row == null ? 1 : 0);
        return reply;
    }

    /** Tells a user who liked me back that we are a pair. */
    Object notifyMatch(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        JsonObject user = other(call, me, "user_id");
        if (!likes(call.store(), id(me), id(user)) || !likes(call.store(), id(user), id(me))) {
            throw new ApiError(ApiError.FAILED, "你们还没有互相喜欢");
        }
        addLink(call.store(), "meet_notices", "from_uid", id(me), "to_uid", id(user));
        return null;
    }

    Object dropLike(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        JsonObject row = link(call.store(), "meet_likes", "from_uid", id(me), "to_uid", call.integer("uid", 0));
        if (row == null) {
            throw new ApiError(ApiError.FAILED, "你还没有喜欢对方");
        }
        call.store().remove("meet_likes", row);
        return null;
    }

    /**
     * Type 1: whom I like; 2: who likes me; status 1 keeps the pairs only. Mode 1 (members) shows
     * online states and allows messaging them.
     */
    Object myMeet(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        Store store = call.store();
        boolean mine = call.integer("type", 1) == 1;
        List<JsonObject> likes = rows(store, "meet_likes", mine ? "from_uid" : "to_uid", id(me));
        JsonArray list = new JsonArray();
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : likes) {
            int other = num(row, mine ? "to_uid" : "from_uid");
            if (call.integer("status", 0) != 1 || (mine ? likes(store, other, id(me)) : likes(store, id(me), other))) {
                kept.add(row);
            }
        }
        for (JsonObject row : page(kept, call.integer("page", 1))) {
            JsonObject item = new JsonObject();
            item.add("data", header(user(store, num(row, mine ? "to_uid" : "from_uid"))));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("mode", vip(me) ? 1 : 0);
        return reply;
    }
}

/*
 * Stand-in for the app's backend (see StandInServer): person pages (api/MakeFriendsApi: home page,
 * its content tabs and album, follow, fans, blacklist, make-friends data) and saying hi
 * (app/api/PaiFriendApi hi-list, say-hi).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Tables: follows and blacklist (rows {user_id, target_id}), hi_texts (greetings {id, text}),
 * greetings (what was said). A user row may hold "meet" (its make-friends profile: join_status,
 * privacy_status 0 open / 1 friends only / 2 private, review_status, declaration, audio, photos,
 * tags, info, visible), "groups" (its tags), "birthday" (yyyy-MM-dd, for the constellation),
 * "privacy", "is_user" (0: an enterprise page), "is_logoff", and MeetArea's dating fields (age,
 * height, job, education, meet_vip). Object "meet": admin_need_vip 1 hides the profile from members
 * that aren't VIP. Greetings follow PaiFriendArea's dating rules. A user's posts are the threads
 * (ChannelArea) and pais (PaiArea) whose user_id is theirs, the newest first (created_at in seconds;
 * a pai without one counts from its last activity).
 */
public class PersonArea implements Areas.Area {
    /** The viewer has blacklisted the user whose page was asked for. */
    public static final int IN_BLACKLIST = 10006;
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    @Override
    public void register(Router router) {
        router.http("user/homepage", this::homepage);
        router.http("user/blend", this::blend);
        router.http("user/album", this::album);
        router.http("user/follow", this::follow);
        router.http("user/remove-fans", this::removeFans);
        router.http("user/blacklist", this::blacklist);
        router.http("user/make-friends-data", this::makeFriendsData);
        router.http("meet/hi-list", this::hiList);
        router.http("meet/say-hi", this::sayHi);
    }

    private static int id(JsonObject user) {
        return user == null ? 0 : user.get("user_id").getAsInt();
    }

    private static JsonObject target(Call call, String param) throws ApiError {
        JsonObject user = call.store().find("users", "user_id", call.str(param));
        if (user == null) {
            throw new ApiError(ApiError.FAILED, "用户不存在");
        }
        return user;
    }

    private static JsonObject other(Call call, JsonObject me, String param) throws ApiError {
        JsonObject target = target(call, param);
        if (id(target) == id(me)) {
            throw new ApiError(ApiError.FAILED, "不能对自己这样做");
        }
        return target;
    }

    /** The row of table linking user to target, or null. */
    private static JsonObject link(Store store, String table, int user, int target) {
        for (JsonElement e : store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("user_id").getAsInt() == user && row.get("target_id").getAsInt() == target) {
                return row;
            }
        }
        return null;
    }

    private static boolean has(Store store, String table, int user, int target) {
        return link(store, table, user, target) != null;
    }

    private static void setLink(Store store, String table, int user, int target, boolean on) {
        JsonObject row = link(store, table, user, target);
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("user_id", user);
            row.addProperty("target_id", target);
            store.insert(table, row);
        } else if (!on && row != null) {
            store.remove(table, row);
        }
    }

    private static int count(Store store, String table, String field, int value) {
        int n = 0;
        for (JsonElement e : store.table(table)) {
            n += e.getAsJsonObject().get(field).getAsInt() == value ? 1 : 0;
        }
        return n;
    }

    private static JsonObject obj(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static int num(JsonObject row, String field, int def) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static String str(JsonObject row, String field) {
        String value = Store.text(row, field);
        return value == null ? "" : value;
    }

    /** 1 joined the make-friends circle, 0 not (a row without a profile hasn't). */
    private static int joinStatus(JsonObject user) {
        return user == null || !user.has("meet") ? 0 : num(obj(user, "meet"), "join_status", 1);
    }

    Object homepage(Call call) throws ApiError {
        Store store = call.store();
        JsonObject me = call.user();
        JsonObject user = target(call, "uid");
        int uid = id(user);
        int myId = id(me);
        int isFollow = has(store, "follows", myId, uid) ? 1 : 0;
        int beFollowed = has(store, "follows", uid, myId) ? 1 : 0;
        if (has(store, "blacklist", myId, uid)) {
            JsonObject data = new JsonObject();
            data.addProperty("user_id", uid);
            data.addProperty("username", str(user, "username"));
            data.addProperty("is_follow", isFollow);
            data.addProperty("is_be_followed", beFollowed);
            data.addProperty("in_blacklist", 1);
            throw new ApiError(IN_BLACKLIST, "你已将对方拉黑，无法查看其主页", data);
        }
        int joined = joinStatus(user);

        JsonObject head = new JsonObject();
        JsonObject headUser = new JsonObject();
        headUser.addProperty("uid", uid);
        headUser.addProperty("user_id", uid);
        headUser.addProperty("username", str(user, "username"));
        headUser.addProperty("avatar", str(user, "avatar"));
        headUser.addProperty("gender", num(user, "gender", 0));
        headUser.addProperty("is_vip", MeetArea.vip(user) ? 1 : 0);
        headUser.addProperty("is_followed", isFollow);
        JsonObject tags = new JsonObject();
        tags.addProperty("is_join_meet", joined == 1 ? 1 : 0);
        tags.add("groups", user.has("groups") ? user.get("groups") : new JsonArray());
        headUser.add("tags", tags);
        head.add("user", headUser);
        head.addProperty("fans", String.valueOf(count(store, "follows", "target_id", uid)));
        head.addProperty("follows", String.valueOf(count(store, "follows", "user_id", uid)));
        JsonObject top = new JsonObject();
        top.addProperty("type", 134);
        top.addProperty("line", 0);
        top.add("data", head);
        JsonArray tops = new JsonArray();
        tops.add(top);
        List<JsonObject> posts = posts(store, uid);
        if (!posts.isEmpty()) {
            int threads = 0;
            for (JsonObject post : posts) {
                threads += post.has("tid") ? 1 : 0;
            }
            JsonArray nums = new JsonArray();
            nums.add(work("帖子", threads, threads > 0 ? ChannelArea.LINK + "contentWorks?uid=" + uid : ""));
            nums.add(work("动态", posts.size() - threads, ""));
            JsonObject works = new JsonObject();
            works.add("nums", nums);
            tops.add(ChannelArea.module(152, 0, works));
        }
        for (JsonObject post : posts) {
            if (post.has("tid")) {
                tops.add(ChannelArea.articleModule(store, post));
                break;
            }
        }

        JsonObject ext = new JsonObject();
        JsonObject extUser = new JsonObject();
        extUser.addProperty("user_id", uid);
        extUser.addProperty("username", str(user, "username"));
        extUser.addProperty("avatar", str(user, "avatar"));
        extUser.addProperty("hx_id", str(user, "im_id"));
        ext.add("user", extUser);
        ext.addProperty("remark_name", "");
        ext.addProperty("is_user", num(user, "is_user", 1));
        ext.addProperty("is_follow", isFollow);
        ext.addProperty("is_be_followed", beFollowed);
        ext.addProperty("in_blacklist", 0);
        ext.addProperty("in_her_blacklist", has(store, "blacklist", uid, myId) ? 1 : 0);
        ext.addProperty("is_service_account", 0);
        ext.addProperty("is_join_meet", joined == 1 ? 1 : 0);
        ext.addProperty("is_logoff", num(user, "is_logoff", 0));
        ext.addProperty("login_uid", myId);
        JsonObject privacy = obj(user, "privacy");
        JsonObject homePrivacy = new JsonObject();
        homePrivacy.addProperty("user_list_who", num(privacy, "user_list_who", 0));
        homePrivacy.addProperty("user_list_how_long", num(privacy, "user_list_how_long", 0));
        ext.add("home_page_privacy", homePrivacy);
        JsonObject share = new JsonObject();
        String url = call.root + "wap-view/homepage/profile/" + uid;
        share.addProperty("title", "");
        share.addProperty("content", str(user, "sign"));
        share.addProperty("url", url);
        share.addProperty("direct", url);
        share.addProperty("pic", str(user, "avatar"));
        ext.add("share", share);
        JsonArray tabs = new JsonArray();
        tabs.add(tab(1, "动态"));
        if (joined == 1) {
            tabs.add(tab(3, "资料"));
        }
        tabs.add(tab(2, "相册"));
        ext.add("tabs", tabs);

        JsonObject data = new JsonObject();
        data.add("top", tops);
        data.add("head", new JsonArray());
        data.add("feed", new JsonArray());
        data.add("ext", ext);
        return data;
    }

    /** The user's threads and pais, the newest first. */
    private static List<JsonObject> posts(Store store, int uid) {
        List<JsonObject> posts = new ArrayList<>();
        for (String table : new String[]{"threads", "pais"}) {
            for (JsonElement e : store.table(table)) {
                if (num(e.getAsJsonObject(), "user_id", 0) == uid) {
                    posts.add(e.getAsJsonObject());
                }
            }
        }
        posts.sort(Comparator.comparingLong((JsonObject post) -> post.has("created_at") ? post.get("created_at").getAsLong()
                : post.has("active") ? post.get("active").getAsLong() / 1000 : 0).reversed());
        return posts;
    }

    private static JsonObject work(String title, int count, String direct) {
        JsonObject work = new JsonObject();
        work.addProperty("title", title);
        work.addProperty("sub_title", "共");
        work.addProperty("num", String.valueOf(count));
        work.addProperty("icon", "");
        work.addProperty("mark_show", 0);
        work.addProperty("direct", direct);
        return work;
    }

    /** A content tab of the page: type 1 the user's posts (threads 108, pais 121), 4 and 5 none. */
    Object blend(Call call) throws ApiError {
        Store store = call.store();
        int uid = id(target(call, "uid"));
        int type = call.integer("type", 0);
        if (type != 1 && type != 4 && type != 5) {
            throw new ApiError(ApiError.FAILED, "不支持的类型");
        }
        List<JsonObject> posts = type == 1 ? posts(store, uid) : new ArrayList<>();
        JsonObject data = new JsonObject();
        data.add("feed", ChannelArea.page(posts, call.integer("page", 1), post -> post.has("tid")
                ? ChannelArea.articleModule(store, post) : PaiArea.module(121, PaiArea.paiJson(store, post, call.user()))));
        return data;
    }

    /**
     * The pictures of the user's posts, the newest post first: content the picture, side_id its
     * number in the post, direct the post's link (threads have one).
     */
    Object album(Call call) throws ApiError {
        JsonArray album = new JsonArray();
        for (JsonObject post : posts(call.store(), id(target(call, "uid")))) {
            int side = 0;
            for (JsonElement attach : ChannelArea.list(post, "attaches")) {
                boolean picture = attach.isJsonPrimitive() || num(attach.getAsJsonObject(), "type", 0) == 0;
                if (picture) {
                    JsonObject row = new JsonObject();
                    row.addProperty("content", attach.isJsonPrimitive() ? attach.getAsString() : str(attach.getAsJsonObject(), "url"));
                    row.addProperty("side_id", ++side);
                    row.addProperty("direct", post.has("tid") ? ChannelArea.LINK + "thread?tid=" + str(post, "tid") : "");
                    album.add(row);
                }
            }
        }
        return album;
    }

    private static JsonObject tab(int type, String text) {
        JsonObject tab = new JsonObject();
        tab.addProperty("type", type);
        tab.addProperty("text", text);
        tab.addProperty("url", "");
        return tab;
    }

    Object follow(Call call) throws ApiError {
        Store store = call.store();
        JsonObject me = call.requireUser();
        JsonObject user = other(call, me, "uid");
        boolean on = call.integer("follow", 1) == 1;
        if (on && has(store, "blacklist", id(user), id(me))) {
            throw new ApiError(ApiError.FAILED, "对方拒绝了你的关注");
        }
        if (on && has(store, "blacklist", id(me), id(user))) {
            throw new ApiError(ApiError.FAILED, "请先将对方移出黑名单");
        }
        setLink(store, "follows", id(me), id(user), on);
        return null;
    }

    Object removeFans(Call call) throws ApiError {
        Store store = call.store();
        JsonObject me = call.requireUser();
        JsonObject fan = other(call, me, "target_id");
        if (!has(store, "follows", id(fan), id(me))) {
            throw new ApiError(ApiError.FAILED, "对方不是你的粉丝");
        }
        setLink(store, "follows", id(fan), id(me), false);
        return null;
    }

    /** type 0 puts uid on the viewer's blacklist (ending follows both ways), 1 takes it off. */
    Object blacklist(Call call) throws ApiError {
        Store store = call.store();
        JsonObject me = call.requireUser();
        JsonObject user = other(call, me, "uid");
        boolean add = call.integer("type", -1) == 0;
        if (!add && !has(store, "blacklist", id(me), id(user))) {
            throw new ApiError(ApiError.FAILED, "对方不在你的黑名单中");
        }
        setLink(store, "blacklist", id(me), id(user), add);
        if (add) {
            setLink(store, "follows", id(me), id(user), false);
            setLink(store, "follows", id(user), id(me), false);
        }
        return null;
    }

    Object makeFriendsData(Call call) throws ApiError {
        Store store = call.store();
        JsonObject me = call.user();
        JsonObject user = target(call, "uid");
        int uid = id(user);
        int myId = id(me);
        JsonObject meet = obj(user, "meet");
        JsonObject data = new JsonObject();
        data.addProperty("join_status", joinStatus(user));
        data.addProperty("join_status_me", joinStatus(me));
        boolean blocked = has(store, "blacklist", uid, myId) || has(store, "blacklist", myId, uid);
        boolean mutual = has(store, "follows", uid, myId) && has(store, "follows", myId, uid);
        data.addProperty("is_friend", blocked ? 2 : mutual ? 1 : 0);
        data.addProperty("privacy_status", num(meet, "privacy_status", 0));
        data.addProperty("review_status_me", me == null ? -1 : num(obj(me, "meet"), "review_status", 1));
        data.addProperty("admin_need_vip", num(store.object("meet"), "admin_need_vip", 0));
        data.addProperty("is_meet_vip", me != null && MeetArea.vip(me) ? 1 : 0);

        JsonObject info = obj(meet, "info");
        JsonObject list = new JsonObject();
        int gender = num(user, "gender", 0);
        list.addProperty("gender", gender == 1 ? "男" : gender == 2 ? "女" : "保密");
        list.addProperty("age", num(user, "age", 0) + "岁");
        list.addProperty("constellation", sign(Store.text(user, "birthday")));
        list.addProperty("height", MeetArea.height(user));
        list.addProperty("education", str(user, "education"));
        list.addProperty("job", str(user, "job"));
        for (String field : new String[]{"weight", "income", "house", "car", "marital_status"}) {
            list.addProperty(field, str(info, field));
        }
        data.add("list", list);
        data.add("list_visible", meet.has("visible") ? meet.get("visible") : null);
        JsonObject auths = new JsonObject();
        auths.addProperty("is_join_meet", joinStatus(user) == 1 ? 1 : 0);
        auths.add("groups", user.has("groups") ? user.get("groups") : new JsonArray());
        data.add("auths", auths);
        JsonArray photos = meet.has("photos") ? meet.getAsJsonArray("photos") : new JsonArray();
        data.add("photos", photos);
        data.addProperty("photos_num", photos.size());
        data.addProperty("declaration", str(meet, "declaration"));
        data.add("audio", meet.has("audio") ? meet.get("audio") : new JsonObject());
        JsonArray tags = new JsonArray();
        if (meet.has("tags")) {
            for (JsonElement tag : meet.getAsJsonArray("tags")) {
                JsonObject t = new JsonObject();
                t.addProperty("name", tag.getAsString());
                tags.add(t);
            }
        }
        data.add("tags", tags);
        data.addProperty("distance", "");
        return data;
    }

    private static String sign(String birthday) {
        if (birthday == null || birthday.length() < 10) {
            return "";
        }
        int month = Integer.parseInt(birthday.substring(5, 7));
        int day = Integer.parseInt(birthday.substring(8, 10));
        return SIGNS[day < SIGN_START[month - 1] ? month - 1 : month];
    }

    Object hiList(Call call) throws ApiError {
        other(call, call.requireUser(), "uid");
        return call.store().table("hi_texts");
    }

    Object sayHi(Call call) throws ApiError {
        Store store = call.store();
        JsonObject me = call.requireUser();
        JsonObject user = other(call, me, "uid");
        if (has(store, "blacklist", id(user), id(me))) {
            throw new ApiError(ApiError.FAILED, "对方拒绝了你的招呼");
        }
        JsonObject hi = PaiFriendArea.hiText(store, call.str("notifytext_id"));
        if (hi == null) {
            throw new ApiError(ApiError.FAILED, "请选择招呼语");
        }
        PaiFriendArea.checkGreeting(store, me, user);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", id(me));
        row.addProperty("target_id", id(user));
        row.addProperty("text", str(hi, "text"));
        row.addProperty("time", System.currentTimeMillis());
        store.insert("greetings", row);
        JsonObject reply = new JsonObject();
        reply.addProperty("uid", id(user));
        reply.addProperty("message", str(hi, "text"));
        reply.addProperty("say_hi_alert", PaiFriendArea.greetingAlert(store, me));
        return reply;
    }
}

/*
 * Stand-in for the app's backend (see StandInServer): make friends (app/api/PaiFriendApi).
 */
package server;

import static server.MeetArea.addLink;
import static server.MeetArea.age;
import static server.MeetArea.height;
import static server.MeetArea.id;
import static server.MeetArea.likes;
import static server.MeetArea.link;
import static server.MeetArea.name;
import static server.MeetArea.num;
import static server.MeetArea.other;
import static server.MeetArea.page;
import static server.MeetArea.str;
import static server.MeetArea.vip;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The recommended users, the cards to like or skip (a like back makes a pair), the notice of new
 * greetings and pairs, and the dating rules of greetings (meet/hi-list and meet/say-hi are served
 * by PersonArea, which asks checkGreeting, hiText and greetingAlert here). Tables (see MeetArea):
 * meet_likes, meet_skips, meet_notices, meet_recommend_ads; PersonArea's hi_texts and greetings;
 * users' latitude and longitude (set by meet/notice) give distances, "recommend" 1 marks the
 * recommended ones. Non-members have free_hi_per_day greetings a day (object "meet", 3 by default).
 */
public class PaiFriendArea implements Areas.Area {
    private static final String ALERT = "今日免费打招呼次数已用完，开通会员可无限打招呼";

    @Override
    public void register(Router router) {
        router.http("meet/list", this::recommended);
        router.http("meet/view", call -> cards(call, false));
        router.http("meet/view-again", call -> cards(call, true));
        router.http("meet/choice", this::choice);
        router.http("meet/recommend-ad", call -> call.store().table("meet_recommend_ads"));
        router.http("meet/notice", this::notice);
    }

    private static String distance(JsonObject a, JsonObject b) {
        if (a == null || !a.has("latitude") || !b.has("latitude")) {
            return "";
        }
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLng = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
        return String.format(Locale.ROOT, "%.1fkm", km);
    }

    /** Users the viewer may meet: not the viewer, none blocked either way. */
    private static List<JsonObject> others(Store store, JsonObject me) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : store.table("users")) {
            JsonObject user = e.getAsJsonObject();
            if (me == null || (id(user) != id(me)
                    && link(store, "meet_blacks", "user_id", id(me), "black_uid", id(user)) == null
                    && link(store, "meet_blacks", "user_id", id(user), "black_uid", id(me)) == null)) {
                result.add(user);
            }
        }
        return result;
    }

    private static int likesOf(Store store, JsonObject user) {
        return MeetArea.rows(store, "meet_likes", "to_uid", id(user)).size();
    }

    /** Most liked first; gender 1 or 2 keeps that gender, is_recommend 1 the recommended ones. */
    Object recommended(Call call) {
        Store store = call.store();
        JsonObject me = call.user();
        int gender = call.integer("gender", 0);
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject user : others(store, me)) {
            if ((gender == 0 || num(user, "gender") == gender)
                    && (call.integer("is_recommend", 0) != 1 || num(user, "recommend") == 1)) {
                users.add(user);
            }
        }
        users.sort((a, b) -> likesOf(store, b) != likesOf(store, a) ? likesOf(store, b) - likesOf(store, a) : id(a) - id(b));
        JsonArray list = new JsonArray();
        for (JsonObject user : page(users, call.integer("page", 1))) {
            JsonObject item = new JsonObject();
            item.addProperty("user_id", id(user));
            item.addProperty("user_name", name(user));
            item.addProperty("avatar", str(user, "avatar"));
            item.addProperty("avatar_type", num(user, "avatar_type"));
            item.addProperty("have_audio", num(user, "have_audio"));
            item.addProperty("age", num(user, "age") + "岁");
            item.addProperty("height", height(user));
            item.addProperty("distance", distance(me, user));
            item.addProperty("like_times_total", String.valueOf(likesOf(store, user)));
            list.add(item);
        }
        return list;
    }

    /**
     * Cards to choose from: users of the other gender (when the viewer's is known) not liked or
     * skipped yet, after last_user_id; again: the skipped ones.
     */
    Object cards(Call call, boolean again) throws ApiError {
        JsonObject me = call.requireUser();
        Store store = call.store();
        int after = again ? 0 : call.integer("last_user_id", 0);
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject user : others(store, me)) {
            boolean skipped = link(store, "meet_skips", "from_uid", id(me), "to_uid", id(user)) != null;
            boolean chosen = skipped || likes(store, id(me), id(user));
            int gender = num(me, "gender");
            if ((again ? skipped : !chosen) && id(user) > after
                    && (gender == 0 || num(user, "gender") != gender)) {
                users.add(user);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject user : after > 0 ? users.subList(0, Math.min(users.size(), MeetArea.PAGE)) : page(users, call.integer("page", 1))) {
            JsonObject card = new JsonObject();
            card.addProperty("user_id", id(user));
            card.addProperty("user_name", name(user));
            card.addProperty("user_avatar", str(user, "avatar"));
            card.addProperty("user_avatar_type", num(user, "avatar_type"));
            card.addProperty("age", num(user, "age") + "岁");
            card.addProperty("height", height(user));
            card.addProperty("distance", distance(me, user));
            card.addProperty("constellation", str(user, "constellation"));
            card.addProperty("like_times_total", String.valueOf(likesOf(store, user)));
            list.add(card);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** Type 1 likes the user, 2 skips; a like of one who likes the viewer is a pair. */
    Object choice(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        JsonObject user = other(call, me, "user_id");
        Store store = call.store();
        JsonObject skip = link(store, "meet_skips", "from_uid", id(me), "to_uid", id(user));
        boolean like = call.integer("type", 1) == 1;
        if (like) {
            if (skip != null) {
                store.remove("meet_skips", skip);
            }
            if (!likes(store, id(me), id(user))) {
                addLink(store, "meet_likes", "from_uid", id(me), "to_uid", id(user));
            }
        } else if (skip == null && !likes(store, id(me), id(user))) {
            addLink(store, "meet_skips", "from_uid", id(me), "to_uid", id(user));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("is_pair", like && likes(store, id(user), id(me)) ? 1 : 0);
        reply.addProperty("user_id", id(user));
        reply.addProperty("user_name", name(user));
        reply.addProperty("user_avatar", str(user, "avatar"));
        reply.addProperty("age", age(user));
        reply.addProperty("height", height(user));
        reply.addProperty("distance", distance(me, user));
        return reply;
    }

    /** The greeting text of this id, or the first one when no id is given (MeetApi.sayHi). */
    static JsonObject hiText(Store store, String id) {
        JsonArray texts = store.table("hi_texts");
        return id == null ? texts.size() > 0 ? texts.get(0).getAsJsonObject() : null : store.find("hi_texts", "id", id);
    }

    private static int sentToday(Store store, JsonObject me) {
        long today = System.currentTimeMillis() / MeetArea.DAY * MeetArea.DAY;
        int sent = 0;
        for (JsonElement e : store.table("greetings")) {
            JsonObject row = e.getAsJsonObject();
            sent += num(row, "user_id") == id(me) && row.get("time").getAsLong() >= today ? 1 : 0;
        }
        return sent;
    }

    private static int freePerDay(Store store) {
        JsonObject meet = store.object("meet");
        return meet.has("free_hi_per_day") ? meet.get("free_hi_per_day").getAsInt() : 3;
    }

    /**
     * Before a greeting (PersonArea's meet/say-hi): none to one who blocked the viewer from dating,
     * and a non-member has free_hi_per_day a day.
     */
    static void checkGreeting(Store store, JsonObject me, JsonObject user) throws ApiError {
        if (link(store, "meet_blacks", "user_id", id(user), "black_uid", id(me)) != null) {
            throw new ApiError(ApiError.FAILED, "对方已将你拉黑");
        }
        if (!vip(me) && sentToday(store, me) >= freePerDay(store)) {
            throw new ApiError(ApiError.FAILED, ALERT);
        }
    }

    /** After a greeting: a non-member who used the last free one is offered membership. */
    static String greetingAlert(Store store, JsonObject me) {
        return !vip(me) && sentToday(store, me) >= freePerDay(store) ? ALERT : "";
    }

    /** New greetings and pairs since the last ask; the place sent is kept for distances. */
    Object notice(Call call) throws ApiError {
        JsonObject me = call.requireUser();
        if (call.str("latitude") != null && call.str("longitude") != null) {
            me.addProperty("latitude", Double.parseDouble(call.str("latitude")));
            me.addProperty("longitude", Double.parseDouble(call.str("longitude")));
        }
        long since = me.has("notice_at") ? me.get("notice_at").getAsLong() : 0;
        int number = 0;
        for (JsonObject row : MeetArea.rows(call.store(), "meet_notices", "to_uid", id(me))) {
            number += MeetArea.at(row) > since ? 1 : 0;
        }
        for (JsonElement e : call.store().table("greetings")) {
            JsonObject row = e.getAsJsonObject();
            number += num(row, "target_id") == id(me) && row.get("time").getAsLong() > since ? 1 : 0;
        }
        me.addProperty("notice_at", System.currentTimeMillis());
        JsonObject reply = new JsonObject();
        reply.addProperty("number", number);
        reply.addProperty("txt", number > 0 ? number + "条新的交友消息" : "");
        return reply;
    }
}

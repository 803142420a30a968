/*
 * Stand-in for the app's backend (see StandInServer): party branches ("tribes", app/api/TribeApi).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Tables: tribes (tribe_id, name, logo, member_ids, subjects {tab_id, tab_name}), tribe_modules (id,
 * tribe_id, subject_id, type, data fields...: a tribe page's module list, the newest first),
 * tribe_activities (activity_id, tribe_id, cate_id, title, user_ids, created_at).
 */
public class TribeArea implements Areas.Area {
    static final int PAGE = 10;

    @Override
    public void register(Router router) {
        router.http("tribe/my-tribe-status", this::myStatus);
        router.http("tribe/view", this::view);
        router.http("tribe/index", this::index);
        router.http("tribe/rank", this::rank);
        router.http("tribe/activity-user-list", this::activityUsers);
        router.http("home/activities", this::activities);
    }

    private static JsonObject tribe(Store store, String id) throws ApiError {
        JsonObject tribe = store.find("tribes", "tribe_id", id);
        if (tribe == null) {
            throw new ApiError(ApiError.FAILED, "支部不存在");
        }
        return tribe;
    }

    private static boolean has(JsonObject row, String field, JsonObject user) {
        return user != null && ChannelArea.list(row, field).contains(user.get("user_id"));
    }

    /** The branch the user belongs to (tribe_id 0 and a notice when none). */
    Object myStatus(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject status = new JsonObject();
        for (JsonObject tribe : ChannelArea.rows(call.store(), "tribes", t -> has(t, "member_ids", user), null)) {
            status.addProperty("tribe_id", ChannelArea.num(tribe, "tribe_id"));
            return status;
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("message", "你还没有加入支部");
        alert.add("buttons", new JsonArray());
        status.addProperty("tribe_id", 0);
        status.add("alert_obj", alert);
        return status;
    }

    /** A branch's page: its name and its subjects as tabs. */
    Object view(Call call) throws ApiError {
        JsonObject tribe = tribe(call.store(), call.required("side_id"));
        JsonObject ext = new JsonObject();
        ext.addProperty("title", Store.text(tribe, "name"));
        ext.addProperty("target_id", ChannelArea.num(tribe, "tribe_id"));
        ext.add("tabs", ChannelArea.list(tribe, "subjects"));
        JsonObject data = new JsonObject();
        data.add("head", new JsonArray());
        data.add("feed", new JsonArray());
        data.add("ext", ext);
        return data;
    }

    /**
     * A page of a branch's modules (of one subject; -1 or none: all), the newest first: the first page
     * from the top, a later one after the cursor, the id of the last module sent.
     */
    Object index(Call call) throws ApiError {
        JsonObject tribe = tribe(call.store(), call.required("tribe_id"));
        int subject = call.integer("subject_id", -1);
        int cursor = call.integer("page", 1) <= 1 ? Integer.MAX_VALUE : call.integer("cursor", 0);
        List<JsonObject> rows = ChannelArea.rows(call.store(), "tribe_modules", m -> ChannelArea.num(m, "tribe_id") == ChannelArea.num(tribe, "tribe_id")
                && (subject == -1 || ChannelArea.num(m, "subject_id") == subject) && ChannelArea.num(m, "id") < cursor, "id");
        JsonArray feed = new JsonArray();
        String next = String.valueOf(cursor == Integer.MAX_VALUE ? 0 : cursor);
        for (JsonObject row : rows.subList(0, Math.min(PAGE, rows.size()))) {
            JsonObject moduleData = row.deepCopy();
            for (String field : new String[]{"id", "tribe_id", "subject_id", "type"}) {
                moduleData.remove(field);
            }
            feed.add(PaiArea.module(ChannelArea.num(row, "type"), moduleData));
            next = Store.text(row, "id");
        }
        JsonObject data = new JsonObject();
        data.add("head", new JsonArray());
        data.add("feed", feed);
        data.addProperty("cursors", next);
        return data;
    }

    /** Branches whose name holds the text, the most members first. */
    Object rank(Call call) {
        String name = call.str("name") == null ? "" : call.str("name");
        int perPage = Math.max(1, call.integer("perPage", PAGE));
        List<JsonObject> tribes = ChannelArea.rows(call.store(), "tribes", t -> Store.text(t, "name").contains(name), null);
        tribes.sort((a, b) -> ChannelArea.list(b, "member_ids").size() - ChannelArea.list(a, "member_ids").size());
        JsonArray list = new JsonArray();
        for (int i = (Math.max(1, call.integer("page", 1)) - 1) * perPage; i < Math.min(tribes.size(), Math.max(1, call.integer("page", 1)) * perPage); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("rank", i + 1);
            item.addProperty("tribe_id", ChannelArea.num(tribes.get(i), "tribe_id"));
            item.addProperty("name", Store.text(tribes.get(i), "name"));
            item.addProperty("logo", Store.text(tribes.get(i), "logo"));
            item.addProperty("member_num", ChannelArea.list(tribes.get(i), "member_ids").size());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The users who joined an activity, a page of them in one user list module (122). */
    Object activityUsers(Call call) throws ApiError {
        JsonObject activity = call.store().find("tribe_activities", "activity_id", call.required("activity_id"));
        if (activity == null) {
            throw new ApiError(ApiError.FAILED, "活动不存在");
        }
        JsonArray ids = ChannelArea.list(activity, "user_ids");
        JsonArray items = new JsonArray();
        int page = Math.max(1, call.integer("page", 1));
        for (int i = (page - 1) * PAGE; i < Math.min(ids.size(), page * PAGE); i++) {
            JsonObject user = call.store().find("users", "user_id", ids.get(i).getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("uid", ids.get(i).getAsInt());
            item.addProperty("username", user == null ? "" : Store.text(user, "username"));
            item.addProperty("avatar", user == null ? "" : Store.text(user, "avatar"));
            items.add(item);
        }
        JsonObject users = new JsonObject();
        users.add("items", items);
        JsonObject data = new JsonObject();
        data.add("feed", new JsonArray());
        if (items.size() > 0) {
            data.getAsJsonArray("feed").add(ChannelArea.module(122, 1, users));
        }
        return data;
    }

    /** Activities (of a branch, of a category, or those the user joined: me=1), the newest first, as article rows (108). */
    Object activities(Call call) throws ApiError {
        JsonObject user = "1".equals(call.str("me")) ? call.requireUser() : null;
        String tribeId = call.str("tribe_id");
        String cateId = call.str("cate_id");
        List<JsonObject> rows = ChannelArea.rows(call.store(), "tribe_activities", a -> (tribeId == null || tribeId.equals(Store.text(a, "tribe_id")))
                && (cateId == null || cateId.equals(Store.text(a, "cate_id"))) && (user == null || has(a, "user_ids", user)), "created_at");
        JsonArray feed = ChannelArea.page(rows, call.integer("page", 1), a -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", ChannelArea.num(a, "activity_id"));
            item.addProperty("title", Store.text(a, "title"));
            item.addProperty("desc", ChannelArea.list(a, "user_ids").size() + "人参加");
            return ChannelArea.module(108, 1, item);
        });
        JsonObject data = new JsonObject();
        data.add("feed", feed);
        return data;
    }
}

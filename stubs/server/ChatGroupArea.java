/*
 * Stand-in for the app's backend (see StandInServer): group chats (app/api/ChatGroupApi, qfim/sync
 * GroupIdsApi), the user's location, and the image host's files with their image info.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Table chat_groups: gid, eid (its IM id, "g" + gid), name, cover, desc, owner (user id), members
 * (user ids), notice, closed, and huanxin_id for a group of the old IM. Table group_notices: what a
 * user was told about groups (user_id, gid, text). Object "chatgroup": create_limit (groups one
 * user may own, 5 when absent), max_members (200). Members hear what happens in the group as group
 * notices in its chat (ImArea.notice). Table files: path, data (Base64) of images the image host
 * serves; "path?imageInfo" answers their format, size and dimensions.
 */
public class ChatGroupArea implements Areas.Area {

    @Override
    public void register(Router router) {
        router.http("chatgroup/can-create", call -> canCreate(call.store(), call.requireUser()));
        router.http("chatgroup/create", this::create);
        router.http("chatgroup/info", call -> info(group(call, call.str("eid") != null ? "eid" : "im_group_id")));
        router.http("chatgroup/my-group", this::myGroups);
        router.http("chatgroup/my-all-group", this::myGroups);
        router.http("chatgroup/invite-user", this::invite);
        router.http("chatgroup/del-user", this::deleteUsers);
        router.http("chatgroup/quit", this::quit);
        router.http("chatgroup/group-user-list", this::members);
        router.http("chatgroup/modify-notice", this::modifyNotice);
        router.http("chatgroup/group-notice", this::notices);
        router.http("chatgroup/is-forbid", this::isForbid);
        router.http("chatgroup/im-group-ids", this::imGroupIds);
        router.http("user/del-lbs-info", this::deleteLbs);
        router.raw(this::file);
    }

    static boolean isMember(JsonObject group, JsonObject user) {
        for (JsonElement member : group.getAsJsonArray("members")) {
            if (member.getAsString().equals(Store.text(user, "user_id"))) {
                return true;
            }
        }
        return false;
    }

    private static int setting(Store store, String name, int def) {
        JsonElement value = store.object("chatgroup").get(name);
        return value == null ? def : value.getAsInt();
    }

    private static JsonObject canCreate(Store store, JsonObject user) throws ApiError {
        int now = 0;
        for (JsonElement row : store.table("chat_groups")) {
            if (Store.text(user, "user_id").equals(Store.text(row.getAsJsonObject(), "owner"))) {
                now++;
            }
        }
        int limit = setting(store, "create_limit", 5);
        if (now >= limit) {
            throw new ApiError(ApiError.FAILED, "你创建的群聊已达上限");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("limit", limit);
        reply.addProperty("max", setting(store, "max_members", 200));
        reply.addProperty("now", now);
        return reply;
    }

    Object create(Call call) throws ApiError {
        Store store = call.store();
        JsonObject user = call.requireUser();
        canCreate(store, user);
        int gid = store.nextId("chat_groups", "gid");
        JsonObject group = new JsonObject();
        group.addProperty("gid", gid);
        group.addProperty("eid", "g" + gid);
        group.addProperty("name", call.required("name"));
        group.addProperty("cover", call.str("cover"));
        group.addProperty("desc", call.str("desc"));
        group.addProperty("owner", Store.text(user, "user_id"));
        group.add("members", new JsonArray());
        group.getAsJsonArray("members").add(Store.text(user, "user_id"));
        group.addProperty("notice", "");
        group.addProperty("closed", 0);
        store.insert("chat_groups", group);
        ImArea.notice(store, group, "你创建了群聊\"" + Store.text(group, "name") + "\"");
        return info(group);
    }

    /** The group the request names by gid (or by the given id field), or an error. */
    private static JsonObject group(Call call, String field) throws ApiError {
        JsonObject group = call.store().find("chat_groups", field.equals("im_group_id") ? "eid" : field,
                call.required(field));
        if (group == null) {
            throw new ApiError(ApiError.FAILED, "该群聊不存在");
        }
        return group;
    }

    private static JsonObject memberGroup(Call call) throws ApiError {
        JsonObject group = group(call, "gid");
        if (!isMember(group, call.requireUser())) {
            throw new ApiError(ApiError.FAILED, "你不是该群成员");
        }
        return group;
    }

    private static JsonObject ownGroup(Call call) throws ApiError {
        JsonObject group = memberGroup(call);
        if (!Store.text(call.user(), "user_id").equals(Store.text(group, "owner"))) {
            throw new ApiError(ApiError.FAILED, "只有群主可以这样做");
        }
        return group;
    }

    private static JsonObject info(JsonObject group) {
        JsonObject reply = group.deepCopy();
        reply.remove("members");
        reply.addProperty("user_num", group.getAsJsonArray("members").size());
        return reply;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject reply = new JsonObject();
        reply.add("list", items);
        return reply;
    }

    Object myGroups(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonArray items = new JsonArray();
        for (JsonElement row : call.store().table("chat_groups")) {
            if (isMember(row.getAsJsonObject(), user)) {
                items.add(info(row.getAsJsonObject()));
            }
        }
        return list(items);
    }

    /** The users named in "uids" (user ids, comma separated). */
    private static JsonArray users(Call call) throws ApiError {
        JsonArray users = new JsonArray();
        for (String uid : call.required("uids").split(",")) {
            JsonObject user = call.store().find("users", "user_id", uid.trim());
            if (user == null) {
                throw new ApiError(ApiError.FAILED, "用户不存在");
            }
            users.add(user);
        }
        return users;
    }

    private static String names(JsonArray users) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement user : users) {
            sb.append(sb.length() == 0 ? "" : "、").append(ImArea.name(user.getAsJsonObject()));
        }
        return sb.toString();
    }

    Object invite(Call call) throws ApiError {
        Store store = call.store();
        JsonObject group = memberGroup(call);
        JsonArray users = users(call);
        JsonArray members = group.getAsJsonArray("members");
        for (JsonElement user : users) {
            if (isMember(group, user.getAsJsonObject())) {
                throw new ApiError(ApiError.FAILED, ImArea.name(user.getAsJsonObject()) + "已在群聊中");
            }
        }
        if (members.size() + users.size() > setting(store, "max_members", 200)) {
            throw new ApiError(ApiError.FAILED, "群聊人数已达上限");
        }
        String inviter = ImArea.name(call.user());
        for (JsonElement user : users) {
            members.add(Store.text(user.getAsJsonObject(), "user_id"));
            JsonObject notice = new JsonObject();
            notice.addProperty("user_id", Store.text(user.getAsJsonObject(), "user_id"));
            notice.addProperty("gid", Store.text(group, "gid"));
            notice.addProperty("text", inviter + "邀请你加入了群聊\"" + Store.text(group, "name") + "\"");
            store.insert("group_notices", notice);
        }
        ImArea.notice(store, group, inviter + "邀请" + names(users) + "加入了群聊");
        return info(group);
    }

    private static void remove(JsonObject group, JsonObject user) {
        JsonArray members = group.getAsJsonArray("members");
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getAsString().equals(Store.text(user, "user_id"))) {
                members.remove(i);
                return;
            }
        }
    }

    Object deleteUsers(Call call) throws ApiError {
        JsonObject group = ownGroup(call);
        JsonArray users = users(call);
        for (JsonElement user : users) {
            if (!isMember(group, user.getAsJsonObject()) || user.getAsJsonObject() == call.user()) {
                throw new ApiError(ApiError.FAILED, "不能移出" + ImArea.name(user.getAsJsonObject()));
            }
        }
        ImArea.notice(call.store(), group, names(users) + "已被移出群聊");
        for (JsonElement user : users) {
            remove(group, user.getAsJsonObject());
        }
        return null;
    }

    Object quit(Call call) throws ApiError {
        JsonObject group = memberGroup(call);
        if (Store.text(call.user(), "user_id").equals(Store.text(group, "owner"))) {
            throw new ApiError(ApiError.FAILED, "群主不能退出群聊");
        }
        remove(group, call.user());
        ImArea.notice(call.store(), group, ImArea.name(call.user()) + "退出了群聊");
        return null;
    }

    Object members(Call call) throws ApiError {
        JsonObject group = memberGroup(call);
        JsonArray items = new JsonArray();
        for (JsonElement member : group.getAsJsonArray("members")) {
            JsonObject user = call.store().find("users", "user_id", member.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("user_id", member.getAsString());
            item.addProperty("nickname", ImArea.name(user));
            item.addProperty("avatar", Store.text(user, "avatar"));
            item.addProperty("is_owner", member.getAsString().equals(Store.text(group, "owner")) ? 1 : 0);
            items.add(item);
        }
        return list(items);
    }

    Object modifyNotice(Call call) throws ApiError {
        JsonObject group = ownGroup(call);
        group.addProperty("notice", call.required("notice"));
        ImArea.notice(call.store(), group, "群公告：" + Store.text(group, "notice"));
        return null;
    }

    Object notices(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonArray items = new JsonArray();
        for (JsonElement row : call.store().table("group_notices")) {
            if (Store.text(user, "user_id").equals(Store.text(row.getAsJsonObject(), "user_id"))) {
                items.add(row);
            }
        }
        return list(items);
    }

    Object isForbid(Call call) throws ApiError {
        JsonObject group = group(call, call.str("eid") != null ? "eid" : "im_group_id");
        JsonObject reply = new JsonObject();
        boolean member = isMember(group, call.requireUser());
        reply.addProperty("gid", group.get("gid").getAsInt());
        reply.addProperty("me_relative", member ? 1 : 0);
        reply.addProperty("is_forbid", member ? 0 : 1);
        reply.addProperty("forbid_reason", member ? "" : "你已不在该群聊中");
        reply.addProperty("is_close", group.get("closed").getAsInt());
        reply.addProperty("user_num", group.getAsJsonArray("members").size());
        return reply;
    }

    Object imGroupIds(Call call) throws ApiError {
        call.requireUser();
        JsonObject reply = new JsonObject();
        HttpUrl url = HttpUrl.get("http://h/?" + call.query);
        for (String legacy : url.queryParameterValues("huanxin_group_ids[]")) {
            JsonObject group = call.store().find("chat_groups", "huanxin_id", legacy);
            if (group != null) {
                reply.addProperty(legacy, Store.text(group, "eid"));
            }
        }
        return reply;
    }

    Object deleteLbs(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        user.remove("longitude");
        user.remove("latitude");
        return null;
    }

    /** A stored file, or its image info; null when the path names no file. */
    MockResponse file(Call call) {
        JsonObject file = call.store().find("files", "path", call.path);
        if (file == null) {
            return null;
        }
        byte[] data = Base64.getDecoder().decode(Store.text(file, "data"));
        if (call.query == null || !call.query.endsWith("imageInfo")) {
            return new MockResponse().setBody(new Buffer().write(data));
        }
        JsonObject info = new JsonObject();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            ImageReader reader = readers.next();
            reader.setInput(in);
            BufferedImage image = reader.read(0);
            info.addProperty("format", reader.getFormatName().toLowerCase());
            info.addProperty("width", image.getWidth());
            info.addProperty("height", image.getHeight());
            info.addProperty("size", data.length);
        } catch (IOException | RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody("{\"error\":\"unsupported format\"}");
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(info.toString());
    }
}

/*
 * Stand-in for the app's backend (see StandInServer): writing forum threads (api/ForumApi's publish
 * endpoints) and the upload of a thread's pictures.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;

/**
 * A board's publish settings, the boards one may post in, the page data of one's own thread to edit
 * it, and publishing. Reads the forums rows (fid, name, types {typeid, typename}, type_required 1:
 * a type must be chosen, need_cash: the price when the board offers paid viewing) and writes the
 * threads rows that ChannelArea lists (tid, fid, user_id, title, typeid, attaches: picture urls,
 * created_at, plus the blocks, content, summary, address, show_range and need_cash). An uploaded
 * picture goes into the files table (id, user_id, path, data: Base64) that the image host serves.
 */
public class ForumPublishArea implements Areas.Area {
    @Override
    public void register(Router router) {
        router.http("forum/publish-init-config", this::initConfig);
        router.http("forum/publish-forums", this::forums);
        router.http("forum/publish-page", this::page);
        router.http("forum/publish", this::publish);
        router.http("forum/upload", this::upload);
    }

    private static JsonObject forum(Store store, String fid) throws ApiError {
        JsonObject forum = store.find("forums", "fid", fid);
        if (forum == null) {
            throw new ApiError(ApiError.FAILED, "版块不存在");
        }
        return forum;
    }

    private static JsonObject forumType(JsonObject forum) {
        JsonObject type = new JsonObject();
        type.addProperty("required", ChannelArea.num(forum, "type_required"));
        type.add("types", ChannelArea.list(forum, "types"));
        return type;
    }

    /** Who may see a thread of the board: everyone, followers, only me, and paid when it asks a price. */
    private static JsonArray showRanges(JsonObject forum) {
        JsonArray ranges = new JsonArray();
        for (String type : new String[]{"0", "1", "2", "3"}) {
            if (type.equals("3") && Store.text(forum, "need_cash") == null) {
                continue;
            }
            JsonObject range = new JsonObject();
            range.addProperty("type", type);
            if (type.equals("3")) {
                range.addProperty("need_cash", Store.text(forum, "need_cash"));
            }
            ranges.add(range);
        }
        return ranges;
    }

    /** Keeps the file under forum-files/; its key there (the part after qiniu_prefix) as url. */
    Object upload(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String name = call.required("name");
        if (call.body.length == 0) {
            throw new ApiError(ApiError.FAILED, "文件为空");
        }
        JsonObject file = new JsonObject();
        file.addProperty("id", call.store().nextId("files", "id"));
        file.addProperty("user_id", user.get("user_id").getAsInt());
        String key = file.get("id") + "/" + name;
        file.addProperty("path", "forum-files/" + key);
        file.addProperty("data", Base64.getEncoder().encodeToString(call.body));
        call.store().insert("files", file);
        JsonObject reply = new JsonObject();
        reply.addProperty("url", key);
        return reply;
    }

    Object initConfig(Call call) throws ApiError {
        JsonObject forum = forum(call.store(), call.required("fid"));
        JsonObject config = new JsonObject();
        config.addProperty("forum_name", Store.text(forum, "name"));
        config.add("forum_type", forumType(forum));
        config.add("show_range", showRanges(forum));
        config.addProperty("qiniu_prefix", call.root + "forum-files/");
        return config;
    }

    Object forums(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().table("forums")) {
            JsonObject forum = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("fid", Store.text(forum, "fid"));
            item.addProperty("name", Store.text(forum, "name"));
            item.add("forum_type", forumType(forum));
            list.add(item);
        }
        return list;
    }

    private static JsonObject ownThread(Call call, JsonObject user, String tid) throws ApiError {
        JsonObject thread = call.store().find("threads", "tid", tid);
        if (thread == null) {
            throw new ApiError(ApiError.FAILED, "帖子不存在");
        }
        if (ChannelArea.num(thread, "user_id") != user.get("user_id").getAsInt()) {
            throw new ApiError(ApiError.FAILED, "只能编辑自己的帖子");
        }
        return thread;
    }

    /** One's own thread as the editor holds it. */
    Object page(Call call) throws ApiError {
        JsonObject thread = ownThread(call, call.requireUser(), call.required("tid"));
        JsonObject page = new JsonObject();
        page.addProperty("target_id", ChannelArea.num(thread, "tid"));
        page.addProperty("target_fid", ChannelArea.num(thread, "fid"));
        page.addProperty("target_sid", ChannelArea.num(thread, "typeid"));
        for (String field : new String[]{"title", "summary", "address"}) {
            page.addProperty(field, Store.text(thread, field));
        }
        page.addProperty("show_range", thread.has("show_range") ? Store.text(thread, "show_range") : "0");
        page.add("items_data", ChannelArea.list(thread, "items_data"));
        return page;
    }

    /** A new thread, or one's own thread (target_id) changed, from the editor's page data. */
    Object publish(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        Store store = call.store();
        JsonObject data = JsonParser.parseString(call.required("data")).getAsJsonObject();
        JsonObject forum = forum(store, Store.text(data, "target_fid"));
        String title = Store.text(data, "title");
        if (title == null || title.trim().isEmpty()) {
            throw new ApiError(ApiError.FAILED, "请输入标题");
        }
        int typeId = ChannelArea.num(data, "target_sid");
        boolean typeFound = false;
        for (JsonElement type : ChannelArea.list(forum, "types")) {
            typeFound |= ChannelArea.num(type.getAsJsonObject(), "typeid") == typeId;
        }
        if (typeId == 0 ? ChannelArea.num(forum, "type_required") == 1 : !typeFound) {
            throw new ApiError(ApiError.FAILED, "请选择分类");
        }
        String range = Store.text(data, "show_range") == null ? "0" : Store.text(data, "show_range");
        JsonObject chosen = null;
        for (JsonElement e : showRanges(forum)) {
            chosen = range.equals(Store.text(e.getAsJsonObject(), "type")) ? e.getAsJsonObject() : chosen;
        }
        if (chosen == null) {
            throw new ApiError(ApiError.FAILED, "该版块不支持此查看权限");
        }
        StringBuilder content = new StringBuilder();
        JsonArray blocks = new JsonArray();
        JsonArray pictures = new JsonArray();
        for (JsonElement e : ChannelArea.list(data, "items_data")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject block = new JsonObject();
            block.addProperty("type", 7);
            block.addProperty("content", Store.text(item, "content"));
            block.add("attaches", ChannelArea.list(item, "attaches"));
            blocks.add(block);
            if (Store.text(item, "content") != null && !Store.text(item, "content").trim().isEmpty()) {
                content.append(content.length() == 0 ? "" : "\n").append(Store.text(item, "content"));
            }
            for (JsonElement attach : ChannelArea.list(item, "attaches")) {
                pictures.add(attach.getAsJsonObject().get("url"));
            }
        }
        if (content.length() == 0 && pictures.size() == 0) {
            throw new ApiError(ApiError.FAILED, "请输入内容");
        }
        int targetId = ChannelArea.num(data, "target_id");
        JsonObject thread = targetId > 0 ? ownThread(call, user, String.valueOf(targetId)) : new JsonObject();
        if (targetId <= 0) {
            thread.addProperty("tid", store.nextId("threads", "tid"));
            thread.addProperty("user_id", user.get("user_id").getAsInt());
            thread.addProperty("created_at", System.currentTimeMillis() / 1000);
            thread.addProperty("replies", 0);
            thread.addProperty("views", 0);
            store.insert("threads", thread);
        }
        thread.addProperty("fid", ChannelArea.num(forum, "fid"));
        thread.addProperty("typeid", typeId);
        thread.addProperty("title", title.trim());
        thread.addProperty("content", content.toString());
        thread.add("items_data", blocks);
        thread.add("attaches", pictures);
        thread.addProperty("show_range", range);
        thread.add("need_cash", chosen.get("need_cash"));
        thread.addProperty("summary", Store.text(data, "summary"));
        thread.addProperty("address", Store.text(data, "address"));
        JsonObject reply = new JsonObject();
        reply.addProperty("tid", ChannelArea.num(thread, "tid"));
        return reply;
    }
}

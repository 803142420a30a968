/*
 * Stand-in for the app's backend (see StandInServer): what a thread's share sheet does to it
 * (api/ForumApi collectThread, deleteThread).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * On ChannelArea's threads (tid, fid, user_id, ...): collect_uids, who collected the thread. A
 * thread is deleted by its author or by a user whose row has is_admin 1.
 */
public class ThreadShareArea implements Areas.Area {
    @Override
    public void register(Router router) {
        router.http("forum/collect", this::collect);
        router.http("forum/delete-thread", this::delete);
    }

    private static JsonObject thread(Call call) throws ApiError {
        JsonObject thread = call.store().find("threads", "tid", call.required("tid"));
        if (thread == null) {
            throw new ApiError(ApiError.FAILED, "帖子不存在");
        }
        return thread;
    }

    /** State 1 collects, 0 takes it back; favorite: how many threads the user has collected now. */
    Object collect(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject thread = thread(call);
        if (!thread.has("collect_uids")) {
            thread.add("collect_uids", new JsonArray());
        }
        JsonArray uids = thread.getAsJsonArray("collect_uids");
        uids.remove(user.get("user_id"));
        if (call.integer("state", 1) == 1) {
            uids.add(user.get("user_id"));
        }
        int favorite = 0;
        for (JsonElement e : call.store().table("threads")) {
            JsonElement collected = e.getAsJsonObject().get("collect_uids");
            favorite += collected != null && collected.getAsJsonArray().contains(user.get("user_id")) ? 1 : 0;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("favorite", favorite);
        return reply;
    }

    Object delete(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject thread = thread(call);
        if (WalletArea.num(thread, "user_id") != WalletArea.id(user) && WalletArea.num(user, "is_admin") != 1) {
            throw new ApiError(ApiError.FAILED, "没有删除权限");
        }
        call.store().remove("threads", thread);
        return null;
    }
}

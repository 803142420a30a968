/*
 * Stand-in for the app's backend (see StandInServer): cloud content (app/api/CloudContentApi).
 */
package server;

import com.google.gson.JsonObject;

/**
 * The cloud game link for the signed-in user, from the object cloud_game (link: the game site's
 * entry, "" when the site has none), and the cloud content card of a module (table cloud_cards:
 * module, title, ...).
 */
public class CloudContentArea implements Areas.Area {
    @Override
    public void register(Router router) {
        router.http("third-part/thunder-game-index-link", this::gameLink);
        router.http("search/cloud-content", this::card);
    }

    Object gameLink(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String site = Store.text(call.store().object("cloud_game"), "link");
        JsonObject data = new JsonObject();
        data.addProperty("link", site == null ? "" : site + (site.contains("?") ? "&" : "?") + "uid=" + user.get("user_id").getAsInt()
                + "&show_type=" + call.integer("show_type", 0) + "&history=" + call.integer("history", 0));
        return data;
    }

    Object card(Call call) throws ApiError {
        JsonObject card = call.store().find("cloud_cards", "module", call.required("module"));
        if (card == null) {
            throw new ApiError(ApiError.FAILED, "没有该模块的内容");
        }
        return card;
    }
}

/*
 * Stand-in for the news feed service, another vendor's host that the app reaches through its
 * external host setting (shared.app.core.api.BaiduFlowService): served by this server under feed/,
 * in that service's own envelope {"code","text","data"}.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;

/**
 * An access token (table feed_tokens: token, expire in seconds, two hours), pages of the feed for a
 * valid token (table news: id, title, source, url, read_counts, update_time, images, big_pic,
 * cat, video {duration, play_counts, video_size} for a video; content_type narrows a row to that
 * feed), and the reports of the show and click URLs each item carries (table feed_reports: id, type).
 */
public class NewsFeedArea implements Areas.Area {
    static final long TOKEN_LIFETIME = 7200;

    @Override
    public void register(Router router) {
        router.raw(call -> {
            switch (call.path) {
                case "feed/access-token":
                    return reply(200, 0, token(call));
                case "feed/info-flow":
                    return feed(call);
                case "feed/report":
                    return report(call);
                default:
                    return null;
            }
        });
    }

    private static MockResponse reply(int httpCode, int code, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("text", code == 0 ? "" : "error");
        body.add("data", data);
        return new MockResponse().setResponseCode(httpCode)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(new Gson().toJson(body));
    }

    private static JsonObject token(Call call) {
        JsonObject token = new JsonObject();
        token.addProperty("token", Store.digits(16));
        token.addProperty("expire", System.currentTimeMillis() / 1000 + TOKEN_LIFETIME);
        call.store().insert("feed_tokens", token);
        return token;
    }

    private static MockResponse feed(Call call) {
        Store store = call.store();
        JsonObject token = store.find("feed_tokens", "token", call.headers.get("access-token"));
        if (token == null || token.get("expire").getAsLong() < System.currentTimeMillis() / 1000) {
            return reply(401, 401, null);
        }
        JsonObject request = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonObject();
        int page = Math.max(1, request.get("page").getAsInt());
        int size = request.get("size").getAsInt();
        int contentType = request.get("content_type").getAsInt();
        JsonArray items = new JsonArray();
        int index = 0;
        for (JsonElement e : store.table("news")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("content_type") && row.get("content_type").getAsInt() != contentType) {
                continue;
            }
            if (index++ >= (page - 1) * size && items.size() < size) {
                items.add(item(call, row));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", String.valueOf(contentType));
        data.add("items", items);
        return reply(200, 0, data);
    }

    private static JsonObject item(Call call, JsonObject row) {
        String id = Store.text(row, "id");
        JsonObject item = new JsonObject();
        item.addProperty("item_type", row.has("video") ? 30 : 0);
        item.addProperty("id", id);
        item.addProperty("title", Store.text(row, "title"));
        item.addProperty("source", Store.text(row, "source"));
        item.addProperty("detailUrl", Store.text(row, "url"));
        item.addProperty("readCounts", ChannelArea.num(row, "read_counts"));
        item.addProperty("updateTime", Store.text(row, "update_time"));
        item.add("images", ChannelArea.list(row, "images"));
        item.addProperty("bigPicUrl", Store.text(row, "big_pic"));
        JsonObject cat = new JsonObject();
        cat.addProperty("name", Store.text(row, "cat"));
        item.add("catInfo", cat);
        if (row.has("video")) {
            JsonObject extend = new JsonObject();
            extend.add("video", row.get("video"));
            item.add("extend", extend);
        }
        item.add("showDc", reportUrls(call, "show", id));
        item.add("clickDc", reportUrls(call, "click", id));
        return item;
    }

    private static JsonArray reportUrls(Call call, String type, String id) {
        JsonArray urls = new JsonArray();
        urls.add(call.root + "feed/report?type=" + type + "&id=" + id);
        return urls;
    }

    private static MockResponse report(Call call) {
        JsonObject report = new JsonObject();
        report.addProperty("id", call.str("id"));
        report.addProperty("type", call.str("type"));
        call.store().insert("feed_reports", report);
        return reply(200, 0, null);
    }
}

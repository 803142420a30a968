/*
 * Stand-in for the app's backend (see StandInServer): the base settings the app loads at start.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * GET init/base-setting: the site's settings (object "settings": switches such as start_ad_type and
 * start_ad_interval, and layout_setting.modules, the main screen's tabs), plus "start_ad", the start
 * screen's ad as a module of type 500, when table start_ads has one whose start_at..expire_at (in
 * seconds) holds the present time.
 * GET wap/privacy and wap/service: the privacy policy and the service agreement that the consent
 * dialog links to, plain pages of the text that object "pages" holds under "privacy" / "service".
 */
public class StartArea implements Areas.Area {
    @Override
    public void register(Router router) {
        router.http("init/base-setting", this::baseSetting);
        router.raw(call -> {
            String[] page = call.path.equals("wap/privacy") ? new String[]{"privacy", "隐私政策"}
                    : call.path.equals("wap/service") ? new String[]{"service", "服务协议"} : null;
            if (page == null) {
                return null;
            }
            String text = Store.text(call.store().object("pages"), page[0]);
            String html = "<html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title></head><body><p>"
                    + (text == null ? page[1] : text) + "</p></body></html>";
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
        });
    }

    Object baseSetting(Call call) {
        Store store = call.store();
        JsonObject data = store.object("settings").deepCopy();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : store.table("start_ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (seconds(ad, "start_at") <= now && now <= seconds(ad, "expire_at")) {
                JsonObject module = new JsonObject();
                module.addProperty("type", 500);
                module.add("data", ad);
                data.add("start_ad", module);
                break;
            }
        }
        return data;
    }

    private static long seconds(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }
}

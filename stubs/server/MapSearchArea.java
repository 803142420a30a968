/*
 * Stand-in for the map service's place search (Tianditu's v2/search), another vendor's host that
 * the app reaches through its external host setting (FreeMapAddressSearchActivity, SearchApi):
 * served by this server under v2/search, in that service's own reply {"pois", "count", "status"}.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

/**
 * A keyword search (type=query, a key in tk, the query in postStr: keyWord, specify (a city, may be
 * empty), start, count) over the places of table map_pois (name, address, lonlat "lng,lat", city):
 * those whose name or address holds the keyword, in the city when one is given. No key or a query
 * that can't be read answers a status without places.
 */
public class MapSearchArea implements Areas.Area {
    @Override
    public void register(Router router) {
        router.raw(call -> "v2/search".equals(call.path) ? search(call) : null);
    }

    private static MockResponse search(Call call) {
        JsonObject query;
        try {
            query = JsonParser.parseString(call.str("postStr")).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(status(300, "参数错误"));
        }
        if (call.str("tk") == null) {
            return reply(status(1001, "缺少密钥"));
        }
        if (!"query".equals(call.str("type")) || !query.has("keyWord")) {
            return reply(status(300, "参数错误"));
        }
        String keyword = query.get("keyWord").getAsString();
        String city = query.has("specify") ? query.get("specify").getAsString() : "";
        int start = query.has("start") ? query.get("start").getAsInt() : 0;
        int count = query.has("count") ? query.get("count").getAsInt() : 10;
        JsonArray pois = new JsonArray();
        int total = 0;
        for (JsonElement e : call.store().table("map_pois")) {
            JsonObject row = e.getAsJsonObject();
            String name = Store.text(row, "name");
            String address = Store.text(row, "address");
            boolean match = name != null && name.contains(keyword) || address != null && address.contains(keyword);
            if (!match || !city.isEmpty() && !city.equals(Store.text(row, "city"))) {
                continue;
            }
            if (total++ >= start && pois.size() < count) {
                JsonObject poi = new JsonObject();
                poi.addProperty("name", name);
                poi.addProperty("address", address);
                poi.addProperty("lonlat", Store.text(row, "lonlat"));
                pois.add(poi);
            }
        }
        JsonObject body = status(1000, "服务正常");
        body.addProperty("resultType", 1);
        body.addProperty("count", total);
        body.addProperty("keyWord", keyword);
        body.add("pois", pois);
        return reply(body);
    }

    private static JsonObject status(int code, String text) {
        JsonObject status = new JsonObject();
        status.addProperty("infocode", code);
        status.addProperty("cndesc", text);
        JsonObject body = new JsonObject();
        body.add("status", status);
        return body;
    }

    private static MockResponse reply(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(new Gson().toJson(body));
    }
}

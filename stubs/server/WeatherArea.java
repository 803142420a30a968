/*
 * Stand-in for the app's backend (see StandInServer): the weather forecast (m8.CcbTokenService).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The forecast of a city, day by day in date order (table weather: city, date "yyyy-MM-dd",
 * weather, temperature). A city without any day is an error.
 */
public class WeatherArea implements Areas.Area {
    @Override
    public void register(Router router) {
        router.http("weather/fifteen-days", this::fifteenDays);
    }

    Object fifteenDays(Call call) throws ApiError {
        String city = call.required("city");
        List<JsonObject> days = new ArrayList<>();
        for (JsonElement e : call.store().table("weather")) {
            if (city.equals(Store.text(e.getAsJsonObject(), "city"))) {
                days.add(e.getAsJsonObject());
            }
        }
        if (days.isEmpty()) {
            throw new ApiError(ApiError.FAILED, "暂无" + city + "的天气");
        }
        days.sort((a, b) -> Store.text(a, "date").compareTo(Store.text(b, "date")));
        JsonArray data = new JsonArray();
        for (JsonObject day : days) {
            JsonObject item = new JsonObject();
            item.addProperty("date", Store.text(day, "date"));
            item.addProperty("weather", Store.text(day, "weather"));
            item.addProperty("temperature", Store.text(day, "temperature"));
            data.add(item);
        }
        return data;
    }
}

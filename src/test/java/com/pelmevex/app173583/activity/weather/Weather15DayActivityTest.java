/*
 * Checks that the 15-day forecast screen ends its first load with the loading view still shown
 * when the city has no weather rows. After rows are added, clicking that view reloads and lists
 * exactly 15 days in date order.
 */
package com.pelmevex.app173583.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The 15-day forecast of the city the "city_name" extra names. */
public class Weather15DayActivityTest extends PersonTestBase {

    @Test
    public void failsForACityWithoutForecastThenShowsItsFirst15DaysOnRetry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Weather15DayActivity.class).putExtra("city_name", "杭州");
        Weather15DayActivity activity = Robolectric.buildActivity(Weather15DayActivity.class, intent).setup().get();
        // Waits for the first request to end; the loading view stays shown because the store has
        // nothing for this city.
        idleUntil(() -> !activity.mLoadingView.isLoading());
        assertTrue(activity.mLoadingView.isShowing());

        Store store = server.store();
        synchronized (store) {
            // Sixteen rows are inserted latest day first. The screen still shows 15 rows led by
            // day 1, so it orders by date and caps the count. Day 1 is odd, so it gets the odd-day
            // weather, and 20 + 1 gives 21℃.
            for (int day = 16; day >= 1; day--) {
                JsonObject row = new JsonObject();
                row.addProperty("city", "杭州");
                row.addProperty("date", String.format("2026-07-%02d", day));
                row.addProperty("weather", day % 2 == 0 ? "晴" : "小雨");
                row.addProperty("temperature", (20 + day) + "℃");
                store.insert("weather", row);
            }
        }
        // Clicking the loading view starts the request again.
        activity.mLoadingView.performClick();
        ViewGroup days = activity.findViewById(R.id.weather15DayView);
        idleUntil(() -> days.getChildCount() > 0);
        assertEquals(View.GONE, activity.mLoadingView.getVisibility());
        assertEquals(15, days.getChildCount());
        assertEquals("2026-07-01  小雨  21℃", ((TextView) days.getChildAt(0)).getText().toString());
    }
}

/*
 * Tests the place search of the location picker. It puts three places with the same keyword into
 * the store's map_pois table, two in Hangzhou and one in Suzhou. It opens the search for Hangzhou
 * through startWithCallBack and searches "西湖". The test checks that only that city's places are
 * listed, and that tapping one hands the chosen place to the callback with a converted latitude
 * and closes the screen.
 */
package com.pelmevex.app173583.freemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;
import com.qianfanyun.base.entity.MapAddressResultData;

import org.junit.Test;
import org.robolectric.Robolectric;

import coordinate.CoordinateConverter;
import server.Store;

/** The place search of the location picker, against the map service's stand-in. */
public class FreeMapAddressSearchActivityTest extends PersonTestBase {

    /**
     * Adds one place row; lonlat is "longitude,latitude", as in "120.16,30.28" below.
     */
    private static void place(String name, String address, String lonlat, String city) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("address", address);
        row.addProperty("lonlat", lonlat);
        row.addProperty("city", city);
        Store store = server.store();
        synchronized (store) {
            store.insert("map_pois", row);
        }
    }

    @Test
    public void listsThePlacesOfTheCityForAKeywordAndReturnsThePickedOne() {
        place("西湖公园", "杭州市西湖区", "120.14,30.25", "杭州市");
        place("西湖文化广场", "杭州市下城区", "120.16,30.28", "杭州市");
        // Matches the keyword but lies in another city, so it must not be listed.
        place("西湖大酒店", "苏州市姑苏区", "120.60,31.30", "苏州市");
        // An array lets the lambda store the picked place where the test can read it.
        MapAddressResultData[] picked = new MapAddressResultData[1];
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FreeMapAddressSearchActivity.startWithCallBack(caller, "杭州市", data -> picked[0] = data);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        FreeMapAddressSearchActivity search = Robolectric.buildActivity(FreeMapAddressSearchActivity.class, intent).setup().get();

        search.searchForumBar.getSearchEditText().setText("西湖");
        search.searchForumBar.search();
        idleUntil(() -> search.adapter.getItemCount() > 0);
        // Two results in insertion order, so the second Hangzhou place is at index 1.
        assertEquals(2, search.adapter.getItemCount());
        assertEquals("西湖文化广场", search.adapter.getData().get(1).getName());

        // Measures and lays out the list so that a view holder exists for position 1 and can be
        // clicked.
        search.recyclerView.measure(0, 0);
        search.recyclerView.layout(0, 0, 480, 800);
        search.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("西湖文化广场", picked[0].poi_name);
        assertEquals("杭州市下城区", picked[0].address);
        // The latitude handed back is the first value that CoordinateConverter returns for 30.28,
        // 120.16, turned into a string, not the raw 30.28.
        assertEquals(String.valueOf(new CoordinateConverter().convert(30.28, 120.16).get(0)), picked[0].latitude);
        assertTrue(search.isFinishing());
    }
}

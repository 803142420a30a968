/*
 * Inserts pai rows into the server store and mounts PaiActiveFragment for one tab id in a bare
 * FragmentActivity. It checks that only that tab's pais are listed, with the highest active value
 * first, and that tapping a row starts PaiDetailActivity with the pai's id. It also mounts
 * PaiCustomFragment_New and checks that its scrollable view is a vertical list backed by
 * PaiCustomFragment_New_Adapter. pai() builds each row under the store's lock and returns the id
 * it took.
 */
package com.pelmevex.app173583.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Pai.PaiDetailActivity;
import com.pelmevex.app173583.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.pelmevex.app173583.wedgit.QfPullRefreshRecycleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Store;

public class PaiActiveFragmentTest extends PersonTestBase {

    /**
     * tab is stored as tab_id, which the fragment filters on. active is the value the listing
     * orders by.
     */
    private static int pai(JsonObject author, int tab, String content, long active) {
        Store store = server.store();
        synchronized (store) {
            JsonObject row = new JsonObject();
            row.addProperty("id", store.nextId("pais", "id"));
            row.addProperty("user_id", id(author));
            row.addProperty("content", content);
            row.addProperty("tab_id", tab);
            // The attach, like and collect lists start empty, so a new row has no attachments,
            // likes or collections.
            row.add("attaches", new JsonArray());
            row.add("like_uids", new JsonArray());
            row.add("collect_uids", new JsonArray());
            row.addProperty("active", active);
            store.insert("pais", row);
            return row.get("id").getAsInt();
        }
    }

    private static PaiActiveFragment open(int tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiActiveFragment fragment = PaiActiveFragment.newInstance(tab);
        // commitNow attaches the fragment synchronously, so its view exists by the time it is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theActiveTabListsTheTabsPaisMostRecentlyActiveFirst() {
        JsonObject author = newUser("active");
        // Tab 7001 gets pais with active values now and now+2, and tab 7002 gets one with now+1.
        // The expected rows are therefore "刚刚的" (now+2) and then "早一点的", with the 7002 pai left
        // out.
        long now = System.currentTimeMillis() + 100000;
        pai(author, 7001, "早一点的", now);
        pai(author, 7002, "别的标签", now + 1);
        pai(author, 7001, "刚刚的", now + 2);

        PaiActiveFragment fragment = open(7001);
        RecyclerView list = ((QfPullRefreshRecycleView) fragment.getView().findViewById(R.id.recyclerView)).getRecycleView();
        // Waits for the loading view to close and for more than one child. Only TextView children
        // are collected, so other kinds of row do not enter the compared list.
        idleUntil(() -> !fragment.mLoadingView.isShowing() && list.getChildCount() > 1);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView) {
                rows.add(((TextView) list.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(List.of("刚刚的", "早一点的"), rows);
    }

    @Test
    public void aTapOnAPaiRowOpensItsDetail() {
        int id = pai(newUser("active"), 7003, "点我看看", 1);
        PaiActiveFragment fragment = open(7003);
        idleUntil(() -> withText(fragment.getView(), "点我看看") != null);
        withText(fragment.getView(), "点我看看").performClick();
        // The started intent is read from the application's shadow, and its "id" extra is the pai
        // id as a string.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(id), detail.getStringExtra("id"));
    }

    /** The custom pai tab (a placeholder page): a plain top-to-bottom list of its adapter. */
    @Test
    public void theCustomPaiTabIsAVerticalListOfItsAdapter() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiCustomFragment_New fragment = PaiCustomFragment_New.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The scrollable view is cast to a RecyclerView, and its layout manager to a
        // LinearLayoutManager, before the adapter and orientation are checked.
        RecyclerView list = (RecyclerView) fragment.getScrollableView();
        assertTrue(list.getAdapter() instanceof PaiCustomFragment_New_Adapter);
        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
    }
}

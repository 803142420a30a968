/*
 * Checks that the my-replies list shows only the logged-in user's replies. A pai by one author is
 * seeded in the store, then replies are posted through the PaiApi client: one by the author and
 * two by a second user who stays logged in. MyReplyForumListFragment is then hosted in a plain
 * FragmentActivity, and the test checks that both of the second user's replies appear and the
 * author's does not.
 */
package com.pelmevex.app173583.activity.My.myforums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import api.PaiApi;
import network.ApiClient;
import server.Store;

public class MyReplyForumListFragmentTest extends PersonTestBase {

    @Test
    public void listsTheUsersOwnReplies() {
        JsonObject author = newUser("poster");
        Store store = server.store();
        int paiId;
        // The id is reserved and the row inserted under one lock, so nextId hands out an id no
        // other insert can take in between.
        synchronized (store) {
            JsonObject pai = new JsonObject();
            paiId = store.nextId("pais", "id");
            pai.addProperty("id", paiId);
            pai.addProperty("user_id", id(author));
            pai.addProperty("content", "问个问题");
            pai.add("attaches", new JsonArray());
            pai.add("like_uids", new JsonArray());
            pai.add("collect_uids", new JsonArray());
            pai.addProperty("active", 0L);
            store.insert("pais", pai);
        }
        // The client is created once; each reply is sent as whoever is logged in at that moment,
        // which is the author for the first and the replier for the next two.
        PaiApi api = ApiClient.getInstance().create(PaiApi.class);
        logIn(author);
        assertEquals(0, send(api.reply(paiId, 0, "楼主自己的回复")).ret);
        logIn(newUser("replier"));
        assertEquals(0, send(api.reply(paiId, 0, "我的第一条")).ret);
        assertEquals(0, send(api.reply(paiId, 0, "我的第二条")).ret);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyReplyForumListFragment fragment = new MyReplyForumListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits for the loading view to hide and the loading flag to clear, then idles once more
        // so the rows are bound before they are searched.
        idleUntil(() -> !fragment.loadingView.isShowing() && !fragment.loading);
        idleUntil(() -> true);
        assertNotNull(withText(fragment.recyclerView, "我的第一条"));
        assertNotNull(withText(fragment.recyclerView, "我的第二条"));
        assertNull(withText(fragment.recyclerView, "楼主自己的回复"));
    }
}

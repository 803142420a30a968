/*
 * Seeds two meet_blacks rows for one user and opens the black list. The row added with 1 must be
 * listed before the row added with 2. A tap on the remove control of one row must then update both
 * the adapter and the server's rows. The list is read through MeetBlackListAdapter.items, and each
 * wait lets the load or the removal finish first.
 */
package com.pelmevex.app173583.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.adapter.MeetBlackListAdapter;

import org.junit.Test;

/** The dating black list lists the blocked users, newest first, and takes one off. */
public class MeetBlackListActivityTest extends DatingTestBase {

    @Test
    public void listsTheBlockedUsersAndRemovesOne() {
        JsonObject me = newUser("blocker");
        JsonObject first = newUser("pest");
        JsonObject second = newUser("spam");
        add("meet_blacks", me, first, 2);
        add("meet_blacks", me, second, 1);
        logIn(me);

        MeetBlackListActivity activity = launch(MeetBlackListActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        MeetBlackListAdapter adapter = (MeetBlackListAdapter) list.getAdapter();
        idleUntil(() -> adapter.items.size() == 2);
        assertEquals(id(second), adapter.items.get(0).user_id);
        assertEquals(id(first), adapter.items.get(1).user_id);

        // The row is found through its name text, whose parent view holds that row's remove
        // control, so this relies on the name view sitting directly in the row layout.
        View row = (View) withText(list, name(second)).getParent();
        row.findViewById(R.id.tv_remove_meet_black).performClick();
        idleUntil(() -> adapter.items.size() == 1);
        assertEquals(id(first), adapter.items.get(0).user_id);
        // Only the removed pair's store row is gone; the other pair's row must remain.
        assertNull(row("meet_blacks", "user_id", me, "black_uid", second));
        assertNotNull(row("meet_blacks", "user_id", me, "black_uid", first));
    }
}

/*
 * Seeds users, visits, likes and a notice in the server store and mounts PaiFriendFragment in a
 * bare FragmentActivity. It checks the hot list order against the visit counts, closing the
 * notice, the hi dialog's greeting, a card tap opening DatingHomeActivity, and that liking an
 * admirer's card starts PairSuccessActivity. That last step stores a like and a notice row but no
 * skip. hot() makes a gender-2 user with a chosen number of visit rows. The notice sits on the
 * store's "meet" object only until the first load has run.
 */
package com.pelmevex.app173583.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.DatingHomeActivity;
import com.pelmevex.app173583.activity.PairSuccessActivity;
import com.pelmevex.app173583.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app173583.wedgit.dialog.PaiHiDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The make-friend tab: the notice, the hot list in the server's order with its buttons, the cards. */
public class PaiFriendFragmentTest extends DatingTestBase {

    /**
     * Adds one meet_visits row per visit, each from an object whose user_id is 0. With 60 and 50
     * visits, "hotter" should rank above "hot".
     */
    private static JsonObject hot(String name, int visits) {
        JsonObject user = newUser(name);
        set(user, "gender", 2);
        JsonObject nobody = new JsonObject();
        nobody.addProperty("user_id", 0);
        for (int i = 0; i < visits; i++) {
            add("meet_visits", nobody, user, 0, "times", 1);
        }
        return user;
    }

    /** A tall screen: the cards above the list (other tests' users among them) leave it room for two rows. */
    @Config(qualifiers = "h1200dp")
    @Test
    public void theHotListShowsTheServersRecordsAndItsButtonsWork() {
        JsonObject me = newUser("seeker");
        JsonObject hotter = hot("hotter", 60);
        JsonObject hot = hot("hot", 50);
        // The greeting and the notice text both carry the new user's id, so matching them on
        // screen cannot pick up text left by another test.
        String text = "你好呀" + id(me);
        hiText(text);
        synchronized (server.store()) {
            JsonObject notice = new JsonObject();
            notice.addProperty("content", "文明交友" + id(me));
            notice.addProperty("show_close", 1);
            // show_close 1 is set on the notice, and the test later clicks the close icon.
            server.store().object("meet").add("notice", notice);
        }
        logIn(me);
        FragmentActivity host = launch(FragmentActivity.class, new Intent());
        PaiFriendFragment tab = new PaiFriendFragment();
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            // The notice is removed in finally, even if the wait fails, so no later test sees it.
            // By then the fragment has already loaded it.
            idleUntil(() -> tab.jiaoyouAdapter.items.size() >= 2);
        } finally {
            synchronized (server.store()) {
                server.store().object("meet").remove("notice");
            }
        }
        // The hot list keeps the server's order: 60 visits before 50.
        assertEquals(String.valueOf(id(hotter)), tab.jiaoyouAdapter.items.get(0).getUser_id());
        assertEquals(String.valueOf(id(hot)), tab.jiaoyouAdapter.items.get(1).getUser_id());

        // the notice shows until it is closed
        View top = tab.getView().findViewById(R.id.rv_top_pai_friend);
        idleUntil(() -> withText(top, "文明交友" + id(me)) != null);
        top.findViewById(R.id.iv_close_tip_jiaoyou).performClick();
        idleUntil(() -> withText(top, "文明交友" + id(me)) == null);

        // hi on the second card sends the chosen greeting to that user
        RecyclerView list = tab.getView().findViewById(R.id.rv_jiaoyou_pai_friend);
        // Position 1 is the second card, the user "hot".
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        tap(second.findViewById(R.id.iv_hi_item_jiaoyou));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PaiHiDialog && ShadowDialog.getLatestDialog().isShowing());
        // Picking the greeting in PaiHiDialog stores a greetings row from this user to "hot" that
        // carries the chosen text.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        idleUntil(() -> row("greetings", "user_id", me, "target_id", hot) != null);
        assertEquals(text, row("greetings", "user_id", me, "target_id", hot).get("text").getAsString());

        // the card opens that user's dating page
        tap(second);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(String.valueOf(id(hot)), page.getStringExtra("user_id"));
    }

    @Test
    public void likingTheCardOfOneWhoLikesMeMakesAPair() {
        JsonObject me = newUser("lonely");
        JsonObject admirer = newUser("admirer");
        set(admirer, "gender", 2);
        // The admirer already likes this user, so a like back completes a pair.
        add("meet_likes", admirer, me, 0);
        logIn(me);
        FragmentActivity host = launch(FragmentActivity.class, new Intent());
        PaiFriendFragment tab = new PaiFriendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idleUntil(() -> !tab.cards.isEmpty());
        int index = -1;
        // Keeps the index of the last card whose user_id matches the admirer, and stays -1 if none
        // does.
        for (PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList card : tab.cards) {
            index = card.user_id == id(admirer) ? tab.cards.indexOf(card) : index;
        }
        assertTrue(index >= 0);
        // Shows the admirer's card before the like button is clicked, so the like goes to that
        // card.
        tab.cardsView.setDisplayedChild(index);
        tab.getView().findViewById(R.id.tv_like_pai_friend).performClick();

        Intent[] pair = new Intent[1];
        // The assignment inside the lambda keeps the first intent that appears.
        idleUntil(() -> (pair[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(PairSuccessActivity.class.getName(), pair[0].getComponent().getClassName());
        assertEquals(id(admirer), pair[0].getIntExtra("uid", 0));
        assertNotNull(row("meet_likes", "from_uid", me, "to_uid", admirer));
        idleUntil(() -> row("meet_notices", "from_uid", me, "to_uid", admirer) != null);
        // Liking stores a meet_likes row and a meet_notices row for the pair, but no meet_skips
        // row.
        assertNull(row("meet_skips", "from_uid", me, "to_uid", admirer));
    }
}

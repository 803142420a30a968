/*
 * Exercises the footprint and meet-record screens against rows seeded in the server's store. It
 * covers visitors listed with their visit counts, the greeting button on a visitor row, and the
 * row tap that opens a dating home page. In MyMeetActivity it covers the membership gate on
 * messaging someone who likes me and dropping one of my own likes by long press. The row helper
 * returns a bound item view, since records arrive asynchronously.
 */
package com.pelmevex.app173583.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.DatingHomeActivity;
import com.pelmevex.app173583.wedgit.dialog.PaiHiDialog;
import com.pelmevex.app173583.wedgit.dialog.PayTipDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My footprints and visitors, and my meet records, as the server keeps them, and their buttons. */
public class DatingRecordsTest extends DatingTestBase {

    /**
     * Overloads the store lookup row with a view lookup; a position has a view holder only after
     * layout, so findViewHolderForAdapterPosition is polled until it is non-null.
     */
    private static View row(RecyclerView list, int position) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void visitorsShowTheServersRecordsAndHiAndTheRowDoWhatTheySay() {
        JsonObject me = newUser("visited");
        JsonObject early = newUser("early");
        JsonObject late = newUser("late");
        // The visit added with 0 is expected first and the one added with 3 second, and its times
        // value of 4 must render as the text 来访4次.
        add("meet_visits", early, me, 3, "times", 4);
        add("meet_visits", late, me, 0, "times", 1);
        String text = "来聊聊" + id(me);
        hiText(text);
        logIn(me);

        // Type 1 opens the visitors view, whose records list the users whose visits to me were
        // seeded.
        DatingFootprintActivity activity = launch(DatingFootprintActivity.class, new Intent().putExtra("type", "1"));
        idleUntil(() -> activity.records.size() == 2);
        // The record nests the visitor's id as a string in user.data.user_id, hence the
        // String.valueOf on the expected side.
        assertEquals(String.valueOf(id(late)), activity.records.get(0).user.data.user_id);
        assertEquals("来访4次", activity.records.get(1).times_desc);
        RecyclerView list = activity.findViewById(R.id.rv_dating_list);
        assertNotNull(withText(row(list, 1), name(early)));

        // The row's option button opens the greeting picker, and choosing the seeded text must
        // store a greeting from me to early.
        tap(row(list, 1).findViewById(R.id.tv_option_dating_footprint));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PaiHiDialog && ShadowDialog.getLatestDialog().isShowing());
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        idleUntil(() -> row("greetings", "user_id", me, "target_id", early) != null);

        // Row 0 holds late's record, so tapping it must open DatingHomeActivity with late's id as
        // the user_id string extra.
        tap(row(list, 0));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(String.valueOf(id(late)), page.getStringExtra("user_id"));
    }

    @Test
    public void whoLikesMeNeedsMembershipToMessageAndMyLikesCanBeDropped() {
        JsonObject me = newUser("popular");
        JsonObject fan = newUser("fan");
        JsonObject crush = newUser("crush");
        add("meet_likes", fan, me, 0);
        add("meet_likes", me, crush, 0);
        logIn(me);

        // Type 2 lists who likes me; type 1, used further down, lists my own likes.
        MyMeetActivity likesMe = launch(MyMeetActivity.class, new Intent().putExtra("type", "2"));
        idleUntil(() -> likesMe.records.size() == 1);
        RecyclerView list = likesMe.findViewById(R.id.rv_dating_list);
        assertNotNull(withText(row(list, 0), name(fan)));
        withText(row(list, 0), "发消息").performClick();
        // Without meet_vip, the message button shows PayTipDialog and starts no chat.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayTipDialog);
        assertNull(shadowOf(likesMe).getNextStartedActivity());

        set(me, "meet_vip", 1);
        // A fresh activity is launched after meet_vip is set to 1, so the membership is read anew
        // rather than taken from the first screen.
        MyMeetActivity asMember = launch(MyMeetActivity.class, new Intent().putExtra("type", "2"));
        idleUntil(() -> asMember.records.size() == 1);
        withText(row(asMember.findViewById(R.id.rv_dating_list), 0), "发消息").performClick();
        Intent chat = shadowOf(asMember).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(id(fan)), chat.getStringExtra("uid"));

        MyMeetActivity myLikes = launch(MyMeetActivity.class, new Intent().putExtra("type", "1"));
        idleUntil(() -> myLikes.records.size() == 1);
        RecyclerView mine = myLikes.findViewById(R.id.rv_dating_list);
        // Rows in my own likes offer the greeting button rather than the message button.
        assertNotNull(withText(row(mine, 0), "打招呼"));
        // A long press prepares dropDialog, and confirming it must delete the meet_likes row for
        // me and crush.
        row(mine, 0).performLongClick();
        myLikes.dropDialog.getConfirmButton().performClick();
        // The server row is awaited first and then the local list, which empties only after the
        // delete has gone through.
        idleUntil(() -> row("meet_likes", "from_uid", me, "to_uid", crush) == null);
        idleUntil(() -> myLikes.records.isEmpty());
    }
}

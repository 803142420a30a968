/*
 * Checks the dating home page against the test server's store. A meetprofile link opens the page
 * for the seeded user and records a visit, and the gift flag opens a gift dialog aimed at her. The
 * chat button either spends an unlock card, asks for payment, or opens chat directly for a member.
 * Each test starts from seed, which creates a viewer and a profile user and logs the viewer in;
 * open launches the page and waits for her nickname to render before any tap. The greeting test
 * lowers the daily free-greeting limit in the shared store and removes it again in finally.
 */
package com.pelmevex.app173583.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.wedgit.dialog.PaiHiDialog;
import com.pelmevex.app173583.wedgit.dialog.PayTipDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The dating home page of a user: the profile, the chat gate (unlock card or payment), saying hi. */
public class DatingHomeActivityTest extends DatingTestBase {
    /**
     * These JSON user records are what set, row and logIn take, and fields such as unlock_cards
     * are read back from me after server calls.
     */
    private JsonObject me;
    private JsonObject her;

    @Before
    public void seed() {
        me = newUser("viewer");
        // Her age, height and job are asserted later as rendered text: 26 must appear as 26岁 and
        // 165 as 165cm.
        her = newUser("dater");
        set(her, "meet_nickname", "小雨" + id(her));
        set(her, "age", 26);
        set(her, "height", 165);
        set(her, "job", "教师");
        logIn(me);
    }

    private DatingHomeActivity open() {
        DatingHomeActivity activity = launch(DatingHomeActivity.class, new Intent().putExtra("user_id", String.valueOf(id(her))));
        // Waiting for the nickname text means the profile has been fetched and bound, so the
        // clicks that follow act on loaded data.
        idleUntil(() -> withText(activity.getWindow().getDecorView(), "小雨" + id(her)) != null);
        return activity;
    }

    /**
     * getNextStartedActivity pops the recorded intent, so each call returns a later start, or null
     * if nothing more was started.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aMeetProfileLinkShowsThatUsersDatingProfile() throws Exception {
        // The link scheme comes from the app_name_pinyin string resource, so the URL is built in
        // the same form JumpHelper receives from real links.
        String scheme = RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin);
        JumpHelper.jump(RuntimeEnvironment.getApplication(), scheme + "://meetprofile?uid=" + id(her), false);
        Activity activity = next();
        assertTrue(activity instanceof DatingHomeActivity);
        idleUntil(() -> withText(activity.getWindow().getDecorView(), "26岁") != null);
        assertNotNull(withText(activity.getWindow().getDecorView(), "小雨" + id(her)));
        assertNotNull(withText(activity.getWindow().getDecorView(), "165cm"));
        assertNotNull(withText(activity.getWindow().getDecorView(), "教师"));
        // the visit is recorded for her footprints
        assertEquals(1, row("meet_visits", "from_uid", me, "to_uid", her).get("times").getAsInt());
    }

    @Test
    public void openedToGiveAGiftTheGiftIsForHer() {
        DatingHomeActivity activity = launch(DatingHomeActivity.class,
                new Intent().putExtra("user_id", String.valueOf(id(her))).putExtra("isShowGift", true));
        // The gift dialog arrives asynchronously, so the fragment manager is polled for its
        // GiftDialog tag rather than checked right after launch.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null);
        GiftDialog gift = (GiftDialog) activity.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        // Comparing the dialog's target user with her shows that the gift goes to the profile
        // owner, not to the logged-in viewer.
        assertEquals(id(her), gift.source.getToUid());
    }

    @Test
    public void aFreeCardUnlocksTheChatThroughTheServerThenChatOpens() {
        set(me, "unlock_cards", 1);
        DatingHomeActivity activity = open();
        // With one unlock card, the chat tap shows a confirm dialog instead of opening chat.
        activity.findViewById(R.id.chat_button).performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        dialog.getConfirmButton().performClick();
        // The toast only shows that the client saw success. The asserts after it check the server
        // side: an unlock row exists, and unlock_cards went from 1 to 0.
        idleUntil(() -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(row("meet_unlocks", "user_id", me, "target_uid", her));
        assertEquals(0, me.get("unlock_cards").getAsInt());
        // once the page has reloaded, chat opens with her
        Intent[] chat = new Intent[1];
        // The tap is repeated inside the poll because early taps may still meet the page's
        // pre-unlock state. The one-element array lets the lambda keep the first started intent,
        // since a lambda cannot assign a captured local.
        idleUntil(() -> {
            activity.findViewById(R.id.chat_button).performClick();
            return (chat[0] = nextStarted(activity)) != null;
        });
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals(String.valueOf(id(her)), chat[0].getStringExtra("uid"));
    }

    @Test
    public void withoutACardTheChatAsksForPaymentWhichTheStandInRefuses() throws Exception {
        DatingHomeActivity activity = open();
        // With no card and no membership, the tap shows PayTipDialog and starts nothing until its
        // confirm button is pressed.
        activity.findViewById(R.id.chat_button).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof PayTipDialog);
        assertNull(nextStarted(activity));
        tip.findViewById(R.id.tv_confirm).performClick();
        Intent pay = nextStarted(activity);
        assertEquals(PayMakeFriendsActivity.class.getName(), pay.getComponent().getClassName());

        // The pay screen is launched from the recorded intent, so it receives the same extras the
        // page sent.
        Activity payScreen = launch(PayMakeFriendsActivity.class, pay);
        payScreen.findViewById(R.id.tv_open_pay_make_friends).performClick();
        // The payment is refused with the unpaid string, and no unlock row is written for the
        // pair.
        assertEquals(payScreen.getString(R.string.pay_make_friends_unpaid), ShadowToast.getTextOfLatestToast());
        assertNull(row("meet_unlocks", "user_id", me, "target_uid", her));
        // a privilege explains itself on the four description pages
        RecyclerView privileges = payScreen.findViewById(R.id.rv_privileges_pay_make_friends);
        // The first privilege row exists only after the list binds, hence the wait before clicking
        // it.
        idleUntil(() -> privileges.findViewHolderForAdapterPosition(0) != null);
        privileges.findViewHolderForAdapterPosition(0).itemView.performClick();
        PrivilegeDescripActivity pages = (PrivilegeDescripActivity) next();
        assertEquals(4, ((ViewPager) pages.findViewById(R.id.vp)).getAdapter().getCount());

        // a member chats at once
        set(me, "meet_vip", 1);
        // A fresh page is opened so it reads meet_vip as 1, instead of reusing the state the first
        // page loaded.
        DatingHomeActivity again = open();
        again.findViewById(R.id.chat_button).performClick();
        assertEquals(ChatActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void sayHiSendsTheChosenGreetingAndTheLastFreeOneOffersMembership() {
        hiText("很高兴认识你" + id(her));
        // Edits to the server's store hold its monitor, the same lock the later reads of greetings
        // take.
        synchronized (server.store()) {
            // With free_hi_per_day at 1, the single greeting sent here uses up the day's
            // allowance, which is why the membership tip appears at the end.
            server.store().object("meet").addProperty("free_hi_per_day", 1);
        }
        try {
            DatingHomeActivity activity = open();
            activity.findViewById(R.id.hi_button).performClick();
            // The greeting dialog is created asynchronously, so both its type and its showing
            // state are polled before its text is clicked.
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PaiHiDialog && ShadowDialog.getLatestDialog().isShowing());
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "很高兴认识你" + id(her)).performClick();
            idleUntil(() -> activity.getString(R.string.sayhi_success).equals(ShadowToast.getTextOfLatestToast()));
            synchronized (server.store()) {
                JsonObject said = server.store().find("greetings", "target_id", String.valueOf(id(her)));
                assertEquals("很高兴认识你" + id(her), said.get("text").getAsString());
                assertEquals(id(me), said.get("user_id").getAsInt());
            }
            // After the last free greeting, the latest dialog is the membership tip rather than
            // the greeting picker.
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip instanceof PayTipDialog);
            assertEquals("今日免费打招呼次数已用完，开通会员可无限打招呼",
                    ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        } finally {
            // Removing the key in finally restores the default limit for later tests, even when an
            // assertion above fails.
            synchronized (server.store()) {
                server.store().object("meet").remove("free_hi_per_day");
            }
        }
    }
}

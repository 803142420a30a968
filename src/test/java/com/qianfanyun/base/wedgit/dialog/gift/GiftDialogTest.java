/*
 * Sends gifts through GiftDialog from the dating page and from the person page, and checks the
 * results on the test server. The @Before method seeds three gift items once per store (free, 50
 * gold, and 6 cash), creates a giver and a receiver, and logs in as the giver. The @After method
 * puts TestBilling back to unpaid. Gifts are counted by scanning the server's gifts table for the
 * receiver's id, and each send waits for one exact toast text.
 */
package com.qianfanyun.base.wedgit.dialog.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.DatingHomeActivity;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.entity.MeetGiftEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.api.MeetApi;
import billing.TestBilling;
import network.ApiClient;

/** The gift panel of the dating page (type 7) and the person page (type 4). */
public class GiftDialogTest extends DatingTestBase {
    private JsonObject me;
    private JsonObject her;

    @Before
    public void seed() {
        synchronized (server.store()) {
            // Seeding is guarded by a lookup of gid 901, so running again against the same store
            // does not insert the gifts twice.
            if (server.store().find("gift_items", "gid", "901") == null) {
                gift(901, "玫瑰", 0, 0, 0);
                gift(902, "跑车", 1, 50, 0);
                gift(903, "飞机", 2, 0, 6);
            }
        }
        me = newUser("giver");
        her = newUser("receiver");
        logIn(me);
    }

    @After
    public void unpaidAgain() {
        TestBilling.unpaid();
    }

    private static void gift(int gid, String name, int type, int gold, int cash) {
        JsonObject gift = new JsonObject();
        gift.addProperty("gid", gid);
        gift.addProperty("name", name);
        gift.addProperty("type", type);
        gift.addProperty("gold", gold);
        gift.addProperty("cash", cash);
        server.store().insert("gift_items", gift);
    }

    private static GiftDialog shown(FragmentActivity screen) {
        // The panel is found by its fragment tag and counted as ready only once it holds at least
        // the three seeded gifts.
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null);
        GiftDialog dialog = (GiftDialog) screen.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        idleUntil(() -> dialog.gifts.size() >= 3);
        return dialog;
    }

    /** The person page's action button shows the gift button (clicks pass one at a time). */
    private static void openGifts(PersonHomeActivity page) {
        // The gift button becomes shown only after the action button is clicked, so the second
        // click waits for it.
        page.findViewById(R.id.iv_active_company).performClick();
        idleUntil(() -> page.findViewById(R.id.iv_gift_company).isShown());
        page.findViewById(R.id.iv_gift_company).performClick();
    }

    /**
     * Selects the row whose text is the gift name and price on two lines, presses send, and waits
     * until the latest toast has exactly the expected text.
     */
    private static void give(GiftDialog dialog, String row, String toast) {
        idleUntil(() -> withText(dialog.getView(), row) != null);
        withText(dialog.getView(), row).performClick();
        dialog.sendView.performClick();
        idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private int givenTo(JsonObject user) {
        int n = 0;
        synchronized (server.store()) {
            for (JsonElement e : server.store().table("gifts")) {
                // Adds one for each gift row whose to_uid equals the user's id.
                n += e.getAsJsonObject().get("to_uid").getAsInt() == id(user) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void aGiftFromTheDatingPageIsInTheReceiversGiftRecords() {
        DatingHomeActivity page = launch(DatingHomeActivity.class, new Intent().putExtra("user_id", String.valueOf(id(her))));
        idleUntil(() -> withText(page.getWindow().getDecorView(), name(her)) != null);
        page.findViewById(R.id.gift_button).performClick();
        give(shown(page), "玫瑰\n免费", "赠送成功");

        // Logs in as the receiver to read the received gifts through the API. The list must hold
        // exactly one gift, the seeded free one, sent by the giver.
        logIn(her);
        MeetGiftEntity received = send(ApiClient.getInstance().create(MeetApi.class).listReceivedGifts(1)).body.getData();
        assertEquals(1, received.list.size());
        assertEquals("玫瑰", received.list.get(0).name);
        assertEquals(id(me), received.list.get(0).user_id);
    }

    @Test
    public void aGoldGiftCostsTheGiversGoldAndACashGiftIsGivenOnlyOnceThePaymentServicePays() {
        set(me, "gold", 30);
        PersonHomeActivity page = launch(PersonHomeActivity.class, new Intent().putExtra("uid", String.valueOf(id(her))));
        idleUntil(() -> !page.mLoadingView.isLoading());
        openGifts(page);
        GiftDialog dialog = shown(page);
        give(dialog, "跑车\n50金币", "金币不足");
        assertEquals(0, givenTo(her));
        set(me, "gold", 80);
        give(dialog, "跑车\n50金币", "赠送成功");
        assertEquals(30, me.get("gold").getAsInt());
        assertEquals(1, givenTo(her));

        // The panel is reopened for the cash gift. Until TestBilling marks the payment as done,
        // sending shows the payment-not-completed toast and adds no gift row.
        openGifts(page);
        GiftDialog again = shown(page);
        give(again, "飞机\n6元", "支付未完成，礼物未送出");
        assertEquals(1, givenTo(her));
        TestBilling.paid(server.store());
        give(again, "飞机\n6元", "赠送成功");
        assertEquals(2, givenTo(her));
        // After the paid gift is sent, the panel's fragment is no longer in the manager, so the
        // panel is gone.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("GiftDialog"));
    }
}

/*
 * Exercises red packets against the test server's store. It covers sending from
 * SendRedPacketActivity, the rules the send API enforces, the reward packet detail screen, and the
 * received and sent record in RedPacketListActivity. Each test logs in a fresh user and registers
 * a Heard listener on the app bus, which collects SendRedPacketSuccessEvent posts. The After step
 * unregisters it and resets TestBilling to unpaid, so payment state does not carry into the next
 * test. Reads and writes of the store are wrapped in synchronized blocks on the store object.
 */
package com.pelmevex.app173583.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.RedPacketListActivity;
import com.pelmevex.app173583.activity.coupon.CouponDesActivity;
import com.pelmevex.app173583.fragment.chat.sendGroupRedPacketFragment;
import com.qianfanyun.base.entity.CouponBean;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import api.RedPacketApi;
import billing.TestBilling;
import event.SendRedPacketSuccessEvent;
import network.ApiClient;

/** Sending a red packet (J34), a red packet's detail (J35) and the red-packet record (J49). */
public class RedPacketTest extends DatingTestBase {
    private JsonObject me;
    /**
     * Its sent list lets a test assert that no success event arrived before payment and exactly
     * one after.
     */
    private final Heard heard = new Heard();

    /** Hears what the app's bus carries. */
    public static class Heard {
        /**
         * Starts empty in every test, because JUnit makes a new test instance, and with it a new
         * Heard, per test.
         */
        public final List<SendRedPacketSuccessEvent> sent = new ArrayList<>();

        public void onEvent(SendRedPacketSuccessEvent event) {
            sent.add(event);
        }
    }

    @Before
    public void logInAsANewUser() {
        me = newUser("sender");
        logIn(me);
        MyApplication.getBus().register(heard);
    }

    @After
    public void unpaidAgain() {
        // The bus is app-wide, so a listener left registered would keep collecting events from
        // later tests.
        MyApplication.getBus().unregister(heard);
        // Resets billing so that each test starts with payments failing, as the first send in the
        // first test expects.
        TestBilling.unpaid();
    }

    private static JsonObject lastPacket() {
        synchronized (server.store()) {
            // Takes the last row of red_packets; reading the size and the element under one lock
            // keeps the two consistent.
            JsonElement last = server.store().table("red_packets").get(server.store().table("red_packets").size() - 1);
            return last.getAsJsonObject();
        }
    }

    private static sendGroupRedPacketFragment form(SendRedPacketActivity screen) {
        // The form is a fragment placed in fl_container after launch, so the test waits first for
        // the fragment and then for its amountView to be bound.
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        sendGroupRedPacketFragment form = (sendGroupRedPacketFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        idleUntil(() -> form.amountView != null);
        return form;
    }

    @Test
    public void anUnpaidRedPacketLeavesTheScreenOpenAndAPaidOneIsAnnouncedAndCloses() {
        // A group target with id 5.
        SendPacketEntity target = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, 5);
        SendRedPacketActivity screen = launch(SendRedPacketActivity.class, new Intent().putExtra("red_packet_entity", target));
        sendGroupRedPacketFragment form = form(screen);
        // An amount of 2 in total, split into 4 packets.
        form.amountView.setText("2");
        form.countView.setText("4");
        // While billing is unpaid, the send still creates a red_packets row left at status 0, and
        // the total view shows the unpaid message while the screen stays open.
        form.getView().findViewById(R.id.btn_send).performClick();
        idleUntil(() -> "支付未完成".equals(form.totalView.getText().toString()));
        assertFalse(screen.isFinishing());
        assertTrue(heard.sent.isEmpty());
        assertEquals(0, lastPacket().get("status").getAsInt());

        // Once billing is switched to paid, the same button completes payment: the last row has
        // status 1, one success event is posted, and the screen finishes.
        TestBilling.paid(server.store());
        form.getView().findViewById(R.id.btn_send).performClick();
        idleUntil(screen::isFinishing);
        assertEquals(1, heard.sent.size());
        assertEquals(1, lastPacket().get("status").getAsInt());
        // The amount is stored as a two-decimal string, so the typed 2 comes back as 2.00.
        assertEquals("2.00", lastPacket().get("amount").getAsString());
        assertEquals(4, lastPacket().get("num").getAsInt());
    }

    @Test
    public void aChatRedPacketIsOneAndAShareRedPacketOnlyGoesOnTheSendersOwnPai() {
        JsonObject friend = newUser("friend");
        SendPacketEntity chat = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, id(friend));
        SendRedPacketActivity screen = launch(SendRedPacketActivity.class, new Intent().putExtra("red_packet_entity", chat));
        sendGroupRedPacketFragment form = form(screen);
        // A chat target hides the count row, and the stored num is still 1 even though no count
        // was typed.
        assertEquals(View.GONE, form.getView().findViewById(R.id.ll_num).getVisibility());
        form.amountView.setText("0.5");
        form.getView().findViewById(R.id.btn_send).performClick();
        idleUntil(() -> "支付未完成".equals(form.totalView.getText().toString()));
        assertEquals(1, lastPacket().get("num").getAsInt());

        RedPacketApi api = ApiClient.getInstance().create(RedPacketApi.class);
        // Direct API calls check the server's rules. Type 1 with a count of 2 is refused. Type 2
        // with 0.05 over 10 packets gives 0.005 each, below the 0.01 minimum. Type 3 aimed at a
        // pai owned by someone else is refused.
        assertEquals("红包个数不正确", send(api.sendRedPacket(1, id(friend), "1", 2, "")).body.getText());
        assertEquals("单个红包金额不可低于0.01元", send(api.sendRedPacket(2, 5, "0.05", 10, "")).body.getText());
        // A pai owned by the friend, inserted only for the share check and removed again right
        // after.
        JsonObject pai = new JsonObject();
        synchronized (server.store()) {
            pai.addProperty("id", server.store().nextId("pais", "id"));
            pai.addProperty("user_id", id(friend));
            server.store().insert("pais", pai);
        }
        assertEquals("只能在自己发布的内容中添加分享红包", send(api.sendRedPacket(3, pai.get("id").getAsInt(), "1", 1, "")).body.getText());
        synchronized (server.store()) {
            server.store().remove("pais", pai);
        }

        Intent none = new Intent();
        // Without the red_packet_entity extra, the activity finishes straight away.
        assertTrue(launch(SendRedPacketActivity.class, none).isFinishing());
    }

    @Test
    public void anExpiredEnvelopeShowsItIsExpiredWithoutTheClaimButton() {
        EnvelopeDetail envelope = new EnvelopeDetail();
        // With status 7, the screen hides the money and the account link and shows the expiry
        // text.
        envelope.status = 7;
        envelope.award_name = "1.88";
        envelope.story_type = 1;
        envelope.story_desc = "新年快乐";
        envelope.story_items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            EnvelopeDetail.MyImage image = new EnvelopeDetail.MyImage();
            // Two story images, which leave the indicator visible.
            image.url = server.url() + "story/" + i + ".png";
            envelope.story_items.add(image);
        }
        Activity record = launch(RedPacketListActivity.class, new Intent());
        // navToActivity starts the detail from the record activity, so the intent is taken from
        // that activity's shadow.
        RewardRedPackDetailActivity.navToActivity(record, envelope, null);
        RewardRedPackDetailActivity expired = launch(RewardRedPackDetailActivity.class, shadowOf(record).getNextStartedActivity());
        assertEquals(View.GONE, expired.llGoToAccount.getVisibility());
        assertEquals(View.GONE, expired.tvMoney.getVisibility());
        assertEquals(View.VISIBLE, expired.tvExpire.getVisibility());
        assertTrue(expired.tvExpire.getText().toString().startsWith("该红包已过期"));
        assertEquals(View.VISIBLE, expired.indicator.getVisibility());

        // Reuses the same envelope: status 1, no story images, and a coupon award of type 3 with
        // user_coupon_id 42.
        envelope.status = 1;
        envelope.story_items = null;
        envelope.award_coupon = new CouponBean();
        envelope.award_coupon.user_coupon_id = 42;
        envelope.award_coupon.type = 3;
        RewardRedPackDetailActivity.navToActivity(record, envelope, null);
        RewardRedPackDetailActivity coupon = launch(RewardRedPackDetailActivity.class, shadowOf(record).getNextStartedActivity());
        assertEquals(View.VISIBLE, coupon.llGoToAccount.getVisibility());
        assertEquals("福利券", coupon.tvNameRedCoupon.getText().toString());
        coupon.llGoToAccount.performClick();
        Intent detail = shadowOf(coupon).getNextStartedActivity();
        assertEquals(CouponDesActivity.class.getName(), detail.getComponent().getClassName());
        // The coupon detail receives user_coupon_id as its coupon_id extra.
        assertEquals(42, detail.getIntExtra("coupon_id", 0));
    }

    /**
     * Inserts a red_packets row from the given user with a fixed num of 2, stamped with the
     * current time, and returns what the store's insert returns.
     */
    private static JsonObject packet(JsonObject from, String amount, int status, String msg) {
        JsonObject packet = new JsonObject();
        synchronized (server.store()) {
            packet.addProperty("id", server.store().nextId("red_packets", "id"));
            packet.addProperty("user_id", id(from));
            packet.addProperty("amount", amount);
            packet.addProperty("num", 2);
            packet.addProperty("msg", msg);
            packet.addProperty("status", status);
            packet.addProperty("at", System.currentTimeMillis());
            return server.store().insert("red_packets", packet);
        }
    }

    @Test
    public void theRedPacketRecordListsTheOnesGotAndSwitchesToTheOnesSent() {
        JsonObject friend = newUser("friend");
        JsonObject got = packet(friend, "3.00", 1, "恭喜");
        // A claim of 1.20 by the logged-in user on the friend's 3.00 packet. The received header
        // totals the claims, not the packets' amounts.
        JsonObject claim = new JsonObject();
        claim.addProperty("packet_id", got.get("id").getAsInt());
        claim.addProperty("user_id", id(me));
        claim.addProperty("amount", "1.20");
        claim.addProperty("at", System.currentTimeMillis());
        synchronized (server.store()) {
            server.store().insert("red_packet_claims", claim);
        }
        packet(me, "5.00", 1, "大吉");
        // An unpaid sent packet with status 0, which must be left out of the sent count, the total
        // and the rows.
        packet(me, "9.00", 0, "未付");

        Activity record = launch(RedPacketListActivity.class, new Intent().putExtra("type", 1));
        View root = record.getWindow().getDecorView();
        // The header is matched in full: one packet received, 1.20 in total.
        String gotHead = "收到的红包：共1个，合计1.20元（点击查看发出的红包）";
        idleUntil(() -> withText(root, gotHead) != null);
        assertTrue(rowStartingWith(root, "来自" + name(friend) + "的红包  1.20元"));

        // Clicking the header switches the record from received to sent.
        withText(root, gotHead).performClick();
        idleUntil(() -> withText(root, "发出的红包：共1个，合计5.00元（点击查看收到的红包）") != null);
        assertTrue(rowStartingWith(root, "大吉  5.00元\n已领取0/2个"));
        assertFalse(rowStartingWith(root, "未付"));
    }

    /**
     * Walks the view tree depth-first and returns true on the first TextView whose text starts
     * with the prefix, or false if there is none.
     */
    private static boolean rowStartingWith(View root, String start) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().startsWith(start)) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (rowStartingWith(((android.view.ViewGroup) root).getChildAt(i), start)) {
                    return true;
                }
            }
        }
        return false;
    }
}

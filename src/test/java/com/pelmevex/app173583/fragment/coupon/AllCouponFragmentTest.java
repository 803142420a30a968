/*
 * Seeds coupons in the server store for a freshly logged-in user and exercises the coupon screen.
 * It covers paged loading with a tap to load more, edit mode with select-all and delete, the type
 * menu filter, and the history screen of expired coupons. coupon() inserts a row under the store
 * lock and names it from its type label and its new id. couponsOf() counts one owner's rows so the
 * test can check what a delete left on the server. tap() resets ClickUtil's static lastClick field
 * before each click.
 */
package com.pelmevex.app173583.fragment.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.RedPacketListActivity;
import com.pelmevex.app173583.activity.coupon.CouponActivity;
import com.pelmevex.app173583.util.JumpHelper;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;


/** The user's coupons (J46), opened by the mycoupon link. */
public class AllCouponFragmentTest extends DatingTestBase {
    /**
     * Indexed by coupon type, which runs from 1 to 4; slot 0 is never used by coupon().
     */
    private static final String[] NAMES = {"", "实物核销券", "现金核销券", "福利券", "商城券"};
    private JsonObject me;

    @Before
    public void logInAsANewUser() {
        me = newUser("holder");
        logIn(me);
    }

    private static JsonObject coupon(JsonObject owner, int type, long expireAt) {
        JsonObject coupon = new JsonObject();
        // The id is written first and read back inside the same lock, so the name carries that id:
        // type 3 with id 7 is named "福利券7".
        synchronized (server.store()) {
            coupon.addProperty("id", server.store().nextId("coupons", "id"));
            coupon.addProperty("user_id", id(owner));
            coupon.addProperty("type", type);
            coupon.addProperty("name", NAMES[type] + coupon.get("id").getAsInt());
            coupon.addProperty("cash", "10");
            coupon.addProperty("expire_at", expireAt);
            return server.store().insert("coupons", coupon);
        }
    }

    private static int couponsOf(JsonObject owner) {
        int n = 0;
        synchronized (server.store()) {
            for (JsonElement row : server.store().table("coupons")) {
                // Adds 1 for each row whose user_id matches the owner, and 0 otherwise.
                n += row.getAsJsonObject().get("user_id").getAsInt() == id(owner) ? 1 : 0;
            }
        }
        return n;
    }

    private static void tap(Activity screen, int id) {
        // ReflectionHelpers writes the private static field directly, so lastClick is -1 before
        // every tap.
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClick", -1L);
        screen.findViewById(id).performClick();
    }

    @Test
    public void theCouponsPageAndSelectAllThenDeleteRemovesThemOnTheServer() throws Exception {
        // 1 + i % 4 cycles through types 1, 2, 3 and 4, so the 12 coupons give three of each. The
        // test expects every coupon with expire_at 0 to be listed as live.
        for (int i = 0; i < 12; i++) {
            coupon(me, 1 + i % 4, 0);
        }
        // One expired coupon and one coupon owned by another user are added. Neither should be
        // listed, which keeps the live list at 12.
        coupon(me, 1, System.currentTimeMillis() - 1000);
        coupon(newUser("other"), 1, 0);
        // The link scheme comes from the app_name_pinyin string resource, so the link matches the
        // scheme that JumpHelper handles.
        String scheme = RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin);
        Activity host = launch(RedPacketListActivity.class, new Intent());
        JumpHelper.jump(host, scheme + "://mycoupon", false);
        Activity screen = launch(CouponActivity.class, shadowOf(host).getNextStartedActivity());
        assertTrue(screen instanceof CouponActivity);
        AllCouponFragment fragment = (AllCouponFragment) ((CouponActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView list = screen.findViewById(R.id.rv_coupon);
        // The first page holds 10 coupons and leaves the footer at 1104.
        idleUntil(() -> fragment.bodyAdapter.items.size() == 10);
        assertEquals(1104, fragment.bodyAdapter.footerState);

        // The view holder at position 10 follows the tenth coupon. Clicking it loads the remaining
        // two, and the footer becomes 1105.
        list.scrollToPosition(10);
        idleUntil(() -> list.findViewHolderForAdapterPosition(10) != null);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        idleUntil(() -> fragment.bodyAdapter.items.size() == 12);
        assertEquals(1105, fragment.bodyAdapter.footerState);

        // Edit mode, then select-all, labels the delete button with all 12 coupons. Deleting them
        // leaves only the expired coupon on the server, since couponsOf counts rows by owner. The
        // edit bar is hidden again afterwards.
        tap(screen, R.id.btn_edit);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_layout).getVisibility());
        tap(screen, R.id.select_all_layout);
        assertEquals("删除(12)", ((android.widget.TextView) screen.findViewById(R.id.btn_delete)).getText().toString());
        tap(screen, R.id.btn_delete);
        idleUntil(() -> fragment.bodyAdapter.items.isEmpty());
        assertEquals(1, couponsOf(me));
        assertEquals(View.GONE, screen.findViewById(R.id.edit_layout).getVisibility());
    }

    @Test
    public void theMenuFiltersByCouponTypeAndHistoryHoldsTheExpiredOnes() throws Exception {
        // Two live coupons of types 3 and 4 are seeded, plus one expired coupon of type 3.
        coupon(me, 3, 0);
        coupon(me, 4, 0);
        JsonObject expired = coupon(me, 3, System.currentTimeMillis() - 1000);
        CouponActivity screen = launch(CouponActivity.class, new Intent());
        AllCouponFragment fragment = (AllCouponFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        idleUntil(() -> fragment.bodyAdapter.items.size() == 2);
        View menu = screen.findViewById(R.id.rv_menu);
        idleUntil(() -> withText(menu, "福利券") != null);
        // "福利券" is the label for type 3, so the filter leaves the one live type-3 coupon. "实物核销券"
        // is type 1, which has none, so the list empties. Picking "福利券" again restores the one
        // row.
        withText(menu, "福利券").performClick();
        idleUntil(() -> fragment.bodyAdapter.items.size() == 1);
        assertEquals(3, fragment.bodyAdapter.items.get(0).type);
        withText(menu, "实物核销券").performClick();
        idleUntil(() -> fragment.bodyAdapter.items.isEmpty());
        withText(menu, "福利券").performClick();
        idleUntil(() -> fragment.bodyAdapter.items.size() == 1);

        // The history button opens another screen, which next() returns. Its fragment lists only
        // the expired coupon, keyed by user_coupon_id, and the row text is the name, the cash "10"
        // and a second line "已过期".
        tap(screen, R.id.btn_history);
        Activity history = next();
        AllCouponFragment old = (AllCouponFragment) ((androidx.fragment.app.FragmentActivity) history).getSupportFragmentManager().findFragmentById(R.id.fl_container);
        idleUntil(() -> old.bodyAdapter.items.size() == 1);
        assertEquals(expired.get("id").getAsInt(), old.bodyAdapter.items.get(0).user_coupon_id);
        assertNotNull(withText(history.getWindow().getDecorView(), "福利券" + expired.get("id").getAsInt() + " 10\n已过期"));
    }
}

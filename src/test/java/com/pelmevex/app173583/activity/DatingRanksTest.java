/*
 * Seeds gift and like rows through the test base and follows app links to the charm rank and
 * my-gifts screens. The user ids each tab's adapter lists are compared against the order the
 * server is expected to produce. follow opens a plain FragmentActivity only as a context for
 * JumpHelper. tab takes a pager page and waits until its adapter holds rows, and ids maps those
 * rows to user ids in adapter order.
 */
package com.pelmevex.app173583.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.MeetGiftEntity;
import com.pelmevex.app173583.entity.MeetListEntity;
import com.pelmevex.app173583.fragment.DatingCharmFragment;
import com.pelmevex.app173583.fragment.DatingGiftFragment;
import com.pelmevex.app173583.util.JumpHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

/** The charm and gift ranks (week and in all) and my dating gifts, as the server lists them. */
public class DatingRanksTest extends DatingTestBase {

    /** Opens the app's link from a screen. */
    private static void follow(String host) {
        // The bare FragmentActivity serves only as the context the jump starts from; the screen it
        // opens is then taken with next().
        FragmentActivity from = launch(FragmentActivity.class, new Intent());
        JumpHelper.jump(from, from.getString(R.string.app_name_pinyin) + "://" + host, false);
    }

    private static List<Integer> ids(DatingCharmFragment tab) {
        List<Integer> ids = new ArrayList<>();
        // Rows are collected in adapter order, so the result can be compared position by position
        // with the expected lists.
        for (MeetListEntity.RankEntity row : tab.adapter.items) {
            ids.add(row.user_id);
        }
        return ids;
    }

    private static DatingCharmFragment tab(ViewPager pager, int position) {
        // getItem on the pager's FragmentPagerAdapter reaches the tab's fragment, and the wait
        // then covers both the adapter being created and its first rows arriving.
        DatingCharmFragment tab = (DatingCharmFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        idleUntil(() -> tab.adapter != null && !tab.adapter.items.isEmpty());
        return tab;
    }

    @Test
    public void ranksListUsersInTheServersOrderAndTheWeekDiffersFromTheTotal() throws Exception {
        JsonObject me = newUser("ranker");
        JsonObject old = newUser("oldstar");
        JsonObject fresh = newUser("newstar");
        JsonObject liked = newUser("liked");
        // The rows added with 10 as their fourth argument are expected in the total tabs but not
        // in the week tabs. In the total, old received 100000, me 60000 plus 7, and fresh 50000,
        // giving old, me, fresh. Without the 10 rows, the week leaves fresh at 50000 and me at 7.
        add("meet_gifts", me, old, 10, "gold", 100000, "num", 1, "name", "游艇");
        add("meet_gifts", me, fresh, 1, "gold", 50000, "num", 1, "name", "跑车");
        add("meet_gifts", old, me, 0, "gold", 7, "num", 1, "name", "玫瑰");
        add("meet_gifts", old, me, 10, "gold", 60000, "num", 1, "name", "城堡");
        // Three likes from new users put liked on the charm week rank with no gifts at all, while
        // the gift rank is expected to leave liked out.
        for (int i = 0; i < 3; i++) {
            add("meet_likes", newUser("fan"), liked, 0);
        }
        logIn(me);

        follow("meetcharmrank");
        DatingCharmListActivity charm = (DatingCharmListActivity) next();
        // Both tabs come from the same pager: position 0 is asserted as the week list and position
        // 1 as the total.
        List<Integer> week = ids(tab(charm.getBinding().viewPager, 0));
        List<Integer> total = ids(tab(charm.getBinding().viewPager, 1));
        // subList limits each check to the leading rows, leaving any further rows in the server's
        // list out of the comparison.
        assertEquals(Arrays.asList(id(fresh), id(me), id(liked)), week.subList(0, 3));
        assertFalse(week.contains(id(old)));
        assertEquals(Arrays.asList(id(old), id(me), id(fresh)), total.subList(0, 3));

        DatingGiftPopularityActivity gifts = launch(DatingGiftPopularityActivity.class, new Intent().putExtra("uid", String.valueOf(id(me))));
        List<Integer> giftWeek = ids(tab(gifts.getBinding().viewPager, 0));
        assertEquals(Arrays.asList(id(fresh), id(me)), giftWeek.subList(0, 2));
        assertFalse(giftWeek.contains(id(liked)));
        assertEquals(Arrays.asList(id(old), id(me), id(fresh)), ids(tab(gifts.getBinding().viewPager, 1)).subList(0, 3));
        // my own place, second in both
        assertEquals("2", gifts.getBinding().bottomRank.getText().toString());
        assertEquals(name(me), gifts.getBinding().bottomUsername.getText().toString());
    }

    @Test
    public void myDatingGiftsListWhatIReceivedAndSent() throws Exception {
        JsonObject me = newUser("giver");
        JsonObject from = newUser("sender");
        JsonObject to = newUser("receiver");
        // The received rose is seeded with num 2, and in.num must read back 2, so the count
        // travels from the row unchanged.
        add("meet_gifts", from, me, 0, "gold", 1, "num", 2, "name", "玫瑰");
        add("meet_gifts", me, to, 0, "gold", 1, "num", 1, "name", "钻戒");
        logIn(me);

        follow("mymeetgift");
        Activity activity = next();
        ViewPager pager = ((DatingGiftActivity) activity).getBinding().viewPager;
        DatingGiftFragment received = (DatingGiftFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        DatingGiftFragment sent = (DatingGiftFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // The two fragments load separately, so the wait covers both lists reaching exactly one
        // row.
        idleUntil(() -> received.adapter.items.size() == 1 && sent.adapter.items.size() == 1);
        MeetGiftEntity.GiftEntity in = received.adapter.items.get(0);
        assertEquals(id(from), in.user_id);
        assertEquals("玫瑰", in.name);
        assertEquals(2, in.num);
        assertEquals(id(to), sent.adapter.items.get(0).user_id);
        // rowText builds a sent row's text from the recipient's name, the gift name and ×count;
        // only the prefix is compared, since more text may follow it.
        assertTrue(sent.adapter.rowText(sent.adapter.items.get(0)).toString().startsWith("送给 " + name(to) + " 钻戒×1"));
    }
}

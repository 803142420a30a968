/*
 * Tests the hot-pai fragment, both as a main tab and hosted alone with a period of 1 or 2. hotPais
 * writes pais straight into the server store with more likes than any pai already there, so they
 * rank first whatever other tests left behind. Each test waits with idleUntil for the adapter to
 * fill, then compares the ids in paiList with the ids it seeded.
 */
package com.pelmevex.app173583.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Pai.PaiDetailActivity;
import com.pelmevex.app173583.util.StaticUtil;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The hot pai tab: the pais of the last week or month, the most liked first, a page at a time. */
public class Pai_WeekorMonthHotWithChooseFragmentTest extends DatingTestBase {

    /** Pais with more likes than any before them, each with fewer than the one before; their ids. */
    private static List<Integer> hotPais(String... contents) {
        // The author is created before the lock is taken.
        int author = id(newUser("hot"));
        // Holding the store's monitor across the scan and the inserts keeps the computed maximum
        // valid for the new rows, against any other code that synchronizes on the store.
        synchronized (server.store()) {
            int most = 0;
            for (JsonElement pai : server.store().table("pais")) {
                JsonElement likes = pai.getAsJsonObject().get("like_uids");
                // A pai without like_uids counts as having 0 likes.
                most = Math.max(most, likes == null ? 0 : likes.getAsJsonArray().size());
            }
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < contents.length; i++) {
                JsonArray likes = new JsonArray();
                // Entry i gets most + length − i likes. With most 5 and two contents, the first
                // gets 7 and the second 6, so argument order is rank order and both beat every
                // existing pai. The uids themselves are just n down to 1.
                for (int n = most + contents.length - i; n > 0; n--) {
                    likes.add(n);
                }
                JsonObject pai = new JsonObject();
                ids.add(server.store().nextId("pais", "id"));
                pai.addProperty("id", ids.get(i));
                pai.addProperty("user_id", author);
                pai.addProperty("content", contents[i]);
                pai.add("attaches", new JsonArray());
                pai.add("like_uids", likes);
                pai.add("collect_uids", new JsonArray());
                // Active, and created now (in seconds), so every seeded pai falls inside both the
                // week window and the month window.
                pai.addProperty("active", 1);
                pai.addProperty("created_at", System.currentTimeMillis() / 1000);
                server.store().insert("pais", pai);
            }
            return ids;
        }
    }

    /**
     * Returns the ids in the adapter's paiList order, which is the order the tab shows them.
     */
    private static List<Integer> shown(Pai_WeekorMonthHotWithChooseFragment hot) {
        List<Integer> ids = new ArrayList<>();
        for (InfoFlowPaiEntity pai : hot.adapter.paiList) {
            ids.add(pai.getId());
        }
        return ids;
    }

    @Test
    public void aPaihotMainTabListsThePaisMostLikedFirstAndATapOpensOne() {
        List<Integer> ids = hotPais("最热的", "次热的");
        // The tab is built by the base class from a config of type paihot.
        Pai_WeekorMonthHotWithChooseFragment hot = (Pai_WeekorMonthHotWithChooseFragment) mainTab("{type:'paihot',tab_name:'热门'}");
        idleUntil(() -> withText(hot.recyclerView, "次热的") != null);
        // Only the first two are compared; older pais from other tests may follow.
        assertEquals(ids, shown(hot).subList(0, 2));

        withText(hot.recyclerView, "最热的").performClick();
        Intent detail = shadowOf(hot.getActivity()).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(ids.get(0)), detail.getStringExtra("id"));
    }

    /**
     * commitNow attaches the fragment synchronously, so its views exist when this returns. The
     * period passed in selects the window: 1 for a week, 2 for a month.
     */
    private static Pai_WeekorMonthHotWithChooseFragment open(int period) {
        FragmentActivity host = launch(FragmentActivity.class, new Intent());
        Pai_WeekorMonthHotWithChooseFragment hot = Pai_WeekorMonthHotWithChooseFragment.newInstance(period,
                StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hot).commitNow();
        return hot;
    }

    @Test
    public void theFooterLoadsTheNextPage() {
        List<Integer> ids = hotPais("热1", "热2", "热3", "热4", "热5", "热6", "热7", "热8", "热9", "热10", "热11");
        Pai_WeekorMonthHotWithChooseFragment hot = open(2);
        // Eleven are seeded, but the first page holds 10. Being the hottest, they fill it in
        // seeding order.
        idleUntil(() -> hot.adapter.paiList.size() == 10);
        assertEquals(ids.subList(0, 10), shown(hot));

        // Scrolling to the last item binds the footer; clicking its load-more text should fetch
        // page 2, whose first pai is the eleventh seeded.
        hot.recyclerView.scrollToPosition(hot.adapter.getItemCount() - 1);
        idleUntil(() -> hot.recyclerView.findViewById(R.id.tv_footer_loadmore) != null);
        hot.recyclerView.findViewById(R.id.tv_footer_loadmore).performClick();
        idleUntil(() -> hot.adapter.paiList.size() > 10);
        assertEquals(ids.get(10), shown(hot).get(10));
    }

    @Test
    public void theWeekLeavesOutAPaiOfTenDaysAgoThatTheMonthShows() {
        List<Integer> ids = hotPais("本周的", "十天前的");
        synchronized (server.store()) {
            // Backdates the second pai by 10 days (10 × 86400 seconds). The week view (period 1)
            // should drop it; the month view (period 2) keeps it, behind the first, which has one
            // more like.
            server.store().find("pais", "id", String.valueOf(ids.get(1)))
                    .addProperty("created_at", System.currentTimeMillis() / 1000 - 10 * 86400);
        }
        Pai_WeekorMonthHotWithChooseFragment week = open(1);
        idleUntil(() -> shown(week).contains(ids.get(0)));
        assertFalse(shown(week).contains(ids.get(1)));
        Pai_WeekorMonthHotWithChooseFragment month = open(2);
        idleUntil(() -> shown(month).contains(ids.get(0)));
        assertEquals(ids, shown(month).subList(0, 2));
    }
}

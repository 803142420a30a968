/*
 * Seeds tribes with numbered modules into the server store, then drives the branch page through
 * its link and through the main screen's tribe tab. It checks which subject tab is shown, how many
 * adapters that tab holds, and how load, refresh and search paging behave. tribe() writes a tribe
 * row and its module rows while holding the store's lock. open() starts the page from a link and
 * passes the launching activity to opened(), which builds the started page and waits for a resumed
 * child tab that has loaded a page. modules() reads the adapter count that the assertions compare
 * with module numbers.
 */
package com.pelmevex.app173583.fragment.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.util.JumpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The party-branch page as its link opens it (app173583://tribe?tid=), and the main screen's tribe
 * tab, against the stand-in server's tribes.
 */
public class DangZhiBuTest extends PersonTestBase {

    /**
     * A branch with subjects 1 and 2 of the given numbers of modules ("name subject-n": reply rows in
     * subject 1, article rows in subject 2).
     */
    private static int tribe(String name, JsonObject member, int first, int second) {
        // Holding the store's lock across every nextId and insert keeps this tribe's id and its
        // module ids in one unbroken run against any other writer that locks the same store.
        synchronized (server.store()) {
            JsonObject tribe = new JsonObject();
            int id = server.store().nextId("tribes", "tribe_id");
            tribe.addProperty("tribe_id", id);
            tribe.addProperty("name", name);
            JsonArray members = new JsonArray();
            members.add(id(member));
            tribe.add("member_ids", members);
            tribe.add("subjects", new Gson().toJsonTree(new Object[]{tab(1, "动态"), tab(2, "活动")}));
            server.store().insert("tribes", tribe);
            // Modules are numbered from 1 to first+second in one loop: numbers up to first go to
            // subject 1, and the rest go to subject 2. With first=12 and second=1, n=13 falls in
            // subject 2, gets type 111 because 13 is odd, and is titled "一支部 2-13".
            for (int n = 1; n <= first + second; n++) {
                JsonObject module = new JsonObject();
                module.addProperty("id", server.store().nextId("tribe_modules", "id"));
                module.addProperty("tribe_id", id);
                module.addProperty("subject_id", n <= first ? 1 : 2);
                module.addProperty("type", n <= first ? 123 : n % 2 == 0 ? 108 : 111);
                // Subject-1 rows keep their text under "content" and subject-2 rows under "title".
                // Both texts are the name, the subject number and n, e.g. "一支部 1-12".
                module.addProperty(n <= first ? "content" : "title", name + " " + (n <= first ? 1 : 2) + "-" + n);
                server.store().insert("tribe_modules", module);
            }
            return id;
        }
    }

    private static JsonObject tab(int id, String name) {
        JsonObject tab = new JsonObject();
        tab.addProperty("tab_id", id);
        tab.addProperty("tab_name", name);
        return tab;
    }

    /** The branch page a link opens, and its tab on show once its first page has come. */
    private static DangZhiBuChildFragment open(String link) {
        // A bare activity is only the starting point for JumpHelper. The page it asks for is read
        // back from this activity's shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.jump(from, link, false);
        return opened(from);
    }

    /** The branch page the screen started, and its tab on show once its first page has come. */
    private static DangZhiBuChildFragment opened(Activity from) {
        // Robolectric records started intents instead of running them. The intent is therefore
        // resolved to check that it targets DangZhiBuActivity, and then the page is built from
        // that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DangZhiBuActivity.class.getName(), intent.resolveActivity(from.getPackageManager()).getClassName());
        DangZhiBuActivity page = Robolectric.buildActivity(DangZhiBuActivity.class, intent).setup().get();
        DangZhiBuChildFragment[] shown = new DangZhiBuChildFragment[1];
        // The one-element array lets the lambda hand back the tab it finds. The wait ends only
        // when a resumed child has a page counter above 1, so tabs that are hidden or still on
        // their first request are passed over.
        idleUntil(() -> {
            if (page.fragment.isAdded()) {
                for (Fragment child : page.fragment.getChildFragmentManager().getFragments()) {
                    if (child.isResumed() && ((DangZhiBuChildFragment) child).recyclerView.getmPage() > 1) {
                        shown[0] = (DangZhiBuChildFragment) child;
                    }
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private static int modules(DangZhiBuChildFragment tab) {
        return tab.recyclerView.delegateAdapter.getAdapters().size();
    }

    @Test
    public void theBranchPageListsASubjectsModulesPageByPageAfterTheCursor() {
        JsonObject me = newUser("member");
        logIn(me);
        tribe("一支部", me, 12, 1);
        // tid=2 selects subject 2. It holds only module 13, so the tab has exactly one adapter and
        // shows "一支部 2-13".
        DangZhiBuChildFragment second = open("app173583://tribe?tid=2");
        assertEquals(2, second.tabId);
        assertEquals(1, modules(second));
        assertNotNull(withText(second.getView(), "一支部 2-13"));

        // Without tid, subject 1 opens. Its first page holds 10 of the 12 modules, including "一支部
        // 1-12", and one more load brings in the last 2.
        DangZhiBuChildFragment first = open("app173583://tribe");
        assertEquals(1, first.tabId);
        assertEquals(10, modules(first));
        assertNotNull(withText(first.getView(), "一支部 1-12"));
        first.recyclerView.load();
        idleUntil(() -> modules(first) == 12);
        // A further load after all 12 are shown adds nothing. The test waits for footer state 1105
        // and then checks that the count is still 12.
        first.recyclerView.load();
        idleUntil(() -> first.recyclerView.getFooterState() == 1105);
        assertEquals(12, modules(first));
        // refresh starts over from the first page. The page counter returns to 2 and the count
        // drops back to 10, so the earlier 12 are replaced rather than added to.
        first.refresh();
        idleUntil(() -> first.recyclerView.getmPage() == 2);
        assertEquals(10, modules(first));
    }

    @Test
    public void aUserInNoBranchIsToldSo() {
        logIn(newUser("lone"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.jump(from, "app173583://tribe", false);
        DangZhiBuActivity page = Robolectric.buildActivity(DangZhiBuActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // For a user in no tribe, the page shows "你还没有加入支部" and creates no child tab fragments.
        idleUntil(() -> withText(page.getWindow().getDecorView(), "你还没有加入支部") != null);
        assertEquals(0, page.fragment.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void theTribeTabOfAUserInNoBranchListsTheBranchesFoundByNamePageByPageAndARowOpensOne() {
        logIn(newUser("seeker"));
        JsonObject founder = newUser("founder");
        // Creates eleven tribes, "三支部0" to "三支部10", each with one subject-1 module. All are
        // founded by another user, so the logged-in seeker belongs to none.
        for (int i = 0; i < 11; i++) {
            tribe("三支部" + i, founder, 1, 0);
        }
        ZhiBuListFragment tab = (ZhiBuListFragment) mainTab("{type:'tribe',tab_name:'支部'}");
        // The search starts only once the tab's first load has moved the footer off state 1103.
        idleUntil(() -> tab.adapter.footerState != 1103);
        tab.searchView.setText("三支部");
        // The search is sent as an IME search action. Results come 10 to a page: 10 rows at first,
        // and 11 after the load-more row is clicked.
        tab.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> tab.adapter.footerState == 1104);
        RecyclerView list = tab.getView().findViewById(R.id.rv_zhi_bu);
        assertEquals(10, tab.adapter.items.size());
        // Position 10 comes right after the ten rows. Scrolling there lays out the "点击加载更多" row so
        // it can be found and clicked.
        list.scrollToPosition(10);
        idleUntil(() -> withText(list, "点击加载更多") != null);
        withText(list, "点击加载更多").performClick();
        idleUntil(() -> tab.adapter.footerState == 1105);
        assertEquals(11, tab.adapter.items.size());

        list.scrollToPosition(11);
        // The row text has two spaces between the tribe name and its member count. The founder is
        // the only member.
        idleUntil(() -> withText(list, "三支部10  1人") != null);
        withText(list, "三支部10  1人").performClick();
        // Tapping the row starts the branch page for that tribe. Its parent fragment's title then
        // carries the tribe name, and its only module, "三支部10 1-1", is listed.
        DangZhiBuChildFragment branch = opened(tab.getActivity());
        assertEquals("三支部10", ((DangZhiBuFragment) branch.getParentFragment()).titleView.getText().toString());
        assertNotNull(withText(branch.getView(), "三支部10 1-1"));
    }
}

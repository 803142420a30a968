/*
 * Tests the my-pai screen. Logged out, it starts LoginActivity and finishes. Logged in, it builds
 * two tabs, and selecting the second tab resumes MyReplyForumListFragment. The second test seeds a
 * pai owned by the user and waits for its content to appear in the first tab.
 */
package com.pelmevex.app173583.activity.My.mypai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.pelmevex.app173583.fragment.channel.ChannelFragmentTest.insert;

import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.myforums.MyReplyForumListFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import account.UserManager;

public class MyPaiActivityTest extends PersonTestBase {

    @Test
    public void loggedOutOpensLoginAndLoggedInShowsTheTwoTabs() {
        // The logout happens before the first build, so the activity sees no user and sends the
        // user to login.
        UserManager.getInstance().logout();
        MyPaiActivity out = Robolectric.buildActivity(MyPaiActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertTrue(out.isFinishing());

        logIn(newUser("mine"));
        MyPaiActivity activity = Robolectric.buildActivity(MyPaiActivity.class).setup().get();
        idleUntil(() -> true);
        // The pager has exactly two pages: the first tab's title comes from the activity's own
        // tabTitles array, the second is the replies tab.
        assertEquals(2, activity.pagerAdapter.getCount());
        assertNotNull(withText(activity.mTabLayout, MyPaiActivity.tabTitles[0]));
        assertNotNull(withText(activity.mTabLayout, "我回复的"));
        // Switching pages and idling makes the pager resume the replies fragment; the check goes
        // through the fragment manager because the pager may also create pages it does not resume.
        activity.viewpager.setCurrentItem(1);
        idleUntil(() -> true);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyReplyForumListFragment && f.isResumed()));
    }

    @Test
    public void theFirstTabShowsMyPai() {
        JsonObject me = newUser("mine");
        // The pai is inserted with the user as owner and active set to 1 before login and before
        // the activity loads its list.
        insert("pais", "{id:" + server.store().nextId("pais", "id") + ", user_id:" + id(me)
                + ", content:'我的第一条', attaches:[], like_uids:[], collect_uids:[], active:1}");
        logIn(me);
        MyPaiActivity activity = Robolectric.buildActivity(MyPaiActivity.class).setup().get();
        idleUntil(() -> withText(activity.viewpager, "我的第一条") != null);
    }
}

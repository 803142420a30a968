/*
 * Drives the cloud content screens and columns against a test server and checks which page each
 * one ends up hosting. Screens are reached as the app reaches them: a scheme link goes through
 * JumpHelper from a blank activity, and the intent it starts is replayed into the target screen.
 * The server store and the signed-in user in UserManager are shared by all tests, so each test
 * sets or clears the user before opening anything and edits the store only under its lock.
 * Provider disclaimers are read back from the latest shown dialog.
 */
package com.pelmevex.app173583.activity.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app173583.wedgit.dialog.CommonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import article.ArticleFragmentHelper;

/**
 * The cloud content screens as their links open them (played_games, novel, yun_info), the cloud
 * column of a channel and the main screen's cloud tab, against the stand-in server.
 */
public class CloudContentTest extends PersonTestBase {

    /** The screen a link of the app's scheme opens, created and shown. */
    private static <T extends Activity> T open(String host, Class<T> screen) {
        // The blank activity only serves as the context JumpHelper starts from, so that the next
        // intent it records is exactly what the link resolves to.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.jump(from, "app173583://" + host, false);
        // Building the screen from the captured intent keeps any extras the link added, so the
        // screen gets the same input as a real launch.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns null when no dialog has been shown or the latest one is dismissed, so a test can
     * assert that a second open does not warn again; the cast assumes the latest dialog is a
     * CommonDialog.
     */
    private static String disclaimer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : ((CommonDialog) dialog).messageView.getText().toString();
    }

    @Test
    public void cloudGamesAskForALoginThenHostTheUsersGameLink() {
        // With no user, the game screen shows the login prompt in its loading view instead of a
        // page, and a click on that view starts LoginActivity.
        UserManager.getInstance().clearUser();
        CloudGameActivity loggedOut = open("played_games", CloudGameActivity.class);
        assertNotNull(withText(loggedOut.mLoadingView, "登录后才能查看，点击登录"));
        loggedOut.mLoadingView.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        JsonObject me = newUser("gamer");
        logIn(me);
        // The game screen fetches this link and appends the user id, show_type=0 and history=1 as
        // query parameters, which the assert on the web fragment's url checks.
        synchronized (server.store()) {
            server.store().object("cloud_game").addProperty("link", server.url() + "game/index");
        }
        CloudGameActivity game = open("played_games", CloudGameActivity.class);
        // The web fragment only appears after the link has been fetched, hence the wait before
        // reading it.
        idleUntil(() -> game.webFragment != null);
        assertEquals(server.url() + "game/index?uid=" + id(me) + "&show_type=0&history=1", game.webFragment.getArguments().getString("url"));
        assertSame(game.webFragment, game.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        // The disclaimer shows on the first signed-in open; once it is dismissed, a second open
        // must show none, so the warning is remembered across screen instances.
        assertEquals("本服务由闪电玩提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司。", disclaimer());
        ShadowDialog.getLatestDialog().dismiss();
        CloudGameActivity again = open("played_games", CloudGameActivity.class);
        idleUntil(() -> again.webFragment != null);
        assertNull(disclaimer());
    }

    @Test
    public void novelsAndArticlesHostTheContentPageAndNovelsWarnOnce() {
        // The novel screen hosts its content fragment as soon as it is set up and warns once, just
        // as the game screen does.
        NovelActivity novels = open("novel", NovelActivity.class);
        assertNotNull(novels.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals("本服务由番茄小说提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司客服。", disclaimer());
        ShadowDialog.getLatestDialog().dismiss();
        open("novel", NovelActivity.class);
        assertNull(disclaimer());

        ArticleActivity articles = open("yun_info", ArticleActivity.class);
        // The article fragment is attached asynchronously, so the main looper is run before
        // checking that the screen hosts the single-tab fragment ArticleFragmentHelper keeps under
        // that key.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(ArticleFragmentHelper.getInstance().getSingleTabFragment("ArticleActivity_single"),
                articles.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    /** A channel column of a cloud provider (target_id) and content type; the column shown. */
    private static TopNovelOrVideoFragment column(int targetId, int contentType) {
        // Each call adds a fresh channel with one tab whose id is 7000 plus the new cid, so cid 3
        // gives tab 7003 and repeated calls never share a tab. The column is then loaded in a
        // plain host and returned once its loading view stops loading.
        int cid;
        int tabId;
        synchronized (server.store()) {
            cid = server.store().nextId("channels", "cid");
            tabId = 7000 + cid;
            JsonObject tab = new JsonObject();
            tab.addProperty("tab_id", tabId);
            tab.addProperty("tab_name", "云内容");
            tab.addProperty("target_id", targetId);
            tab.addProperty("source_type", contentType);
            tab.addProperty("link", server.url() + "game/column");
            JsonArray tabs = new JsonArray();
            tabs.add(tab);
            JsonObject channel = new JsonObject();
            channel.addProperty("cid", cid);
            channel.add("tabs", tabs);
            server.store().insert("channels", channel);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TopNovelOrVideoFragment column = TopNovelOrVideoFragment.newInstance(tabId, cid, true, null);
        // commitNow attaches the column synchronously, so its loadingView exists before the wait
        // below polls it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, column).commitNow();
        idleUntil(() -> !column.loadingView.isLoading());
        return column;
    }

    /**
     * Reads a frame from the column's own view, so it can only be used once the column has a view,
     * as after column() returns.
     */
    private static int shown(Fragment column, int frame) {
        return column.getView().findViewById(frame).getVisibility();
    }

    @Test
    public void aCloudColumnPicksItsPageFromTheProviderAndContentType() {
        // The content type a column settles on comes from the tab's target_id and source_type:
        // target 1 with type 1 gives 1 and a content fragment, target 2 with type 2 gives 3 and
        // the grid frame, and target 4 with type 2 gives 7.
        TopNovelOrVideoFragment novels = column(1, 1);
        assertEquals(1, novels.contentType);
        assertEquals(View.VISIBLE, shown(novels, R.id.fragment_container));
        assertNotNull(novels.getChildFragmentManager().findFragmentById(R.id.fragment_container));

        TopNovelOrVideoFragment grid = column(2, 2);
        assertEquals(3, grid.contentType);
        assertEquals(View.VISIBLE, shown(grid, R.id.grid_frame));
        assertEquals(View.GONE, shown(grid, R.id.fragment_container));

        // With no user, the game column shows the login prompt; signed in, it hosts a
        // SystemWebViewFragment on the tab's own link, without the uid and query parameters the
        // game screen adds.
        UserManager.getInstance().clearUser();
        TopNovelOrVideoFragment loggedOut = column(4, 2);
        assertEquals(7, loggedOut.contentType);
        assertNotNull(withText(loggedOut.loadingView, "登录后才能查看，点击登录"));
        logIn(newUser("player"));
        TopNovelOrVideoFragment game = column(4, 2);
        assertEquals(server.url() + "game/column", game.getWebFragment().getArguments().getString("url"));
        assertSame(game.getWebFragment(), game.getChildFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(SystemWebViewFragment.class, game.getWebFragment().getClass());
    }

    /** The column page of a main tab of the cloud type, for this target and content type. */
    private static TopNovelOrVideoFragment cloudTab(int targetId, int contentType) {
        // Builds a main tab of the cloud type from a JSON description, checks that its title
        // shows, and returns the column page it hosts in fl_cloud_content, which may still be
        // loading.
        Fragment tab = mainTab("{type:'cloud',tab_name:'云内容',show_nav:1,cloud:{target_id:" + targetId + ",content_type:" + contentType + "}}");
        assertNotNull(withText(tab.getView(), "云内容"));
        return (TopNovelOrVideoFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_cloud_content);
    }

    @Test
    public void aCloudMainTabHostsTheColumnPageOfItsTargetAndContentType() {
        TopNovelOrVideoFragment column = cloudTab(2, 2);
        // Target 2 with content type 2 gives type 3 here as well, the same grid layout as the
        // channel column.
        idleUntil(() -> column.contentType == 3);
        assertEquals(View.VISIBLE, shown(column, R.id.grid_frame));
        assertEquals(View.GONE, shown(column, R.id.fragment_container));
    }

    @Test
    public void aCloudGameMainTabShowsTheUsersGamePageSignedInAndAsksForALoginSignedOut() {
        UserManager.getInstance().clearUser();
        // For a main tab, target 5 with content type 1 gives type 6, which asks for a login while
        // signed out.
        TopNovelOrVideoFragment loggedOut = cloudTab(5, 1);
        idleUntil(() -> loggedOut.contentType == 6);
        assertNotNull(withText(loggedOut.loadingView, "登录后才能查看，点击登录"));

        JsonObject me = newUser("tabgamer");
        logIn(me);
        synchronized (server.store()) {
            server.store().object("cloud_game").addProperty("link", server.url() + "game/index");
        }
        TopNovelOrVideoFragment game = cloudTab(5, 1);
        idleUntil(() -> game.getWebFragment() != null);
        // Signed in, the tab hosts the user's game link as the game screen does, but with
        // history=0 instead of 1.
        assertEquals(server.url() + "game/index?uid=" + id(me) + "&show_type=0&history=0", game.getWebFragment().getArguments().getString("url"));
        assertSame(game.getWebFragment(), game.getChildFragmentManager().findFragmentById(R.id.fragment_container));
    }
}

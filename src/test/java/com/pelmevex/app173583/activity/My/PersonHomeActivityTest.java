/*
 * Robolectric tests that drive the person home screen against the test server held by the base
 * class. Each test first seeds the server store with users, follow or blacklist rows, threads or
 * pais. It then opens the activity for the page owner's uid, waits for loading to end, and asserts
 * on the views and on the store's rows afterwards. The helpers link and linked write and query
 * directed user_id to target_id rows in a named table, and every store access holds the store's
 * monitor. Before every test a fresh viewer is created and logged in, so "me" is always the viewer
 * and the other user owns the page.
 */
package com.pelmevex.app173583.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.pelmevex.app173583.fragment.channel.ChannelFragmentTest.insert;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.adapter.PersonArticleItemAdapter;
import com.pelmevex.app173583.activity.My.adapter.PersonWorksModuleAdapter;
import com.pelmevex.app173583.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app173583.activity.Pai.PaiDetailActivity;
import com.pelmevex.app173583.fragment.person.AlbumFragment;
import com.pelmevex.app173583.fragment.person.BlendFragment;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import server.Store;

public class PersonHomeActivityTest extends PersonTestBase {
    /**
     * The viewer logged in before each test; in relation rows it is user_id when the viewer acts
     * and target_id when the page owner acts on the viewer.
     */
    private JsonObject me;

    @Before
    public void logInAsANewUser() {
        me = newUser("viewer");
        logIn(me);
    }

    /**
     * Passes the owner's id as the string extra "uid", runs the full setup lifecycle, then idles
     * until mLoadingView stops loading so the first server response is already applied. Header
     * views may still bind later, which is why some tests wait again for them.
     */
    private static PersonHomeActivity open(JsonObject user) {
        Intent intent = new Intent().putExtra("uid", String.valueOf(id(user)));
        PersonHomeActivity activity = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        idleUntil(() -> !activity.mLoadingView.isLoading());
        return activity;
    }

    /**
     * One directed row serves both follows and blacklist; for example link("blacklist", user, me)
     * means the page owner blocked the viewer, not the reverse.
     */
    private static void link(String table, JsonObject from, JsonObject to) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", id(from));
        row.addProperty("target_id", id(to));
        synchronized (server.store()) {
            server.store().insert(table, row);
        }
    }

    /**
     * Scans every row of the table for an exact from/to pair, so direction matters: a follow from
     * me to user does not match a follow from user to me. An empty table gives false.
     */
    private static boolean linked(String table, JsonObject from, JsonObject to) {
        Store store = server.store();
        synchronized (store) {
            for (JsonObject row : rows(store.table(table))) {
                if (row.get("user_id").getAsInt() == id(from) && row.get("target_id").getAsInt() == id(to)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the array into a list of objects; an element that is not a JSON object makes
     * getAsJsonObject throw.
     */
    private static List<JsonObject> rows(JsonArray table) {
        List<JsonObject> rows = new ArrayList<>();
        table.forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    /**
     * Searches the dialog's decor view for the visible label and fails with that label as the
     * message when it is absent, then clicks it and lets queued main-thread work run once.
     */
    private static void tap(Dialog dialog, String text) {
        TextView row = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, row);
        row.performClick();
        idleUntil(() -> true);
    }

    @Test
    public void anotherUsersPageShowsTheirNameAndTabsFromTheServer() {
        JsonObject user = newUser("host");
        // The only extra server data here is an empty "meet" object on the owner's record, added
        // before the page opens.
        user.add("meet", new JsonObject());
        PersonHomeActivity activity = open(user);

        assertEquals(name(user), activity.tv_title_username.getText().toString());
        // The header name is inside the header adapter's rows, which bind after loading, so the
        // test waits for the view to exist before reading it.
        idleUntil(() -> activity.findViewById(R.id.tv_head_name) != null);
        assertEquals(name(user), ((TextView) activity.findViewById(R.id.tv_head_name)).getText().toString());
        // The strip's first child holds one TextView per tab; collecting them in order makes the
        // assertion check both the titles and their order.
        ViewGroup tabs = (ViewGroup) activity.mPagerSlidingTabStrip.getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("动态", "资料", "相册"), titles);
    }

    /**
     * Casts the pager's fragment at the given index to the expected class; a different fragment at
     * that index throws ClassCastException instead of returning null.
     */
    private static <T> T tab(PersonHomeActivity activity, int index, Class<T> type) {
        return type.cast(activity.pagerAdapter.fragments.get(index));
    }

    @Test
    public void lisisPageShowsHerPostsNewestFirstHerWorksAndHerPictures() {
        JsonObject lisi = newUser("lisi");
        // A per-user picture prefix; t.png belongs to the thread, a.png and b.png to the pai, and
        // the album assertion relies on these three names.
        String pic = server.url() + "pic/" + id(lisi);
        // The thread is created at 1700000000 and the pai one hour later at 1700003600, so in the
        // posts tab the pai comes first and the thread second, newest first.
        insert("threads", "{tid:" + server.store().nextId("threads", "tid") + ", fid:0, user_id:" + id(lisi)
                + ", title:'春天的花', attaches:['" + pic + "t.png'], created_at:1700000000}");
        int paiId = server.store().nextId("pais", "id");
        insert("pais", "{id:" + paiId + ", user_id:" + id(lisi) + ", content:'今天的晚霞', attaches:[{url:'" + pic + "a.png'},"
                + "{url:'" + pic + "b.png'}], like_uids:[], collect_uids:[], active:1, created_at:1700003600}");
        PersonHomeActivity activity = open(lisi);

        List<Class<?>> header = new ArrayList<>();
        // Module classes are compared in order: the head, the works counters, then one article
        // module built from the thread.
        activity.headerAdapter.getAdapters().forEach(module -> header.add(module.getClass()));
        assertEquals(List.of(UserHeaderDelegateAdapter.PersonHeadAdapter.class, PersonWorksModuleAdapter.class,
                PersonArticleItemAdapter.class), header);
        assertEquals("春天的花", ((PersonArticleItemAdapter) activity.headerAdapter.getAdapters().get(2)).getData().getTitle());

        BlendFragment posts = tab(activity, 0, BlendFragment.class);
        idleUntil(() -> withText(posts.recyclerView, "今天的晚霞") != null);
        // The first module of the posts tab must be the pai with the id reserved above, the second
        // the thread by title.
        assertEquals(paiId, ((InfoFlowPaiAdapter) posts.adapter.getAdapters().get(0)).getData().getId());
        assertEquals("春天的花", ((PersonArticleItemAdapter) posts.adapter.getAdapters().get(1)).getData().getTitle());
        // Tapping the pai's content must start PaiDetailActivity with the pai id passed as a
        // string extra named "id".
        withText(posts.recyclerView, "今天的晚霞").performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(paiId), detail.getStringExtra("id"));

        AlbumFragment album = tab(activity, 1, AlbumFragment.class);
        // Three pictures are expected, listed as the pai's two attachments in their order followed
        // by the thread's attachment.
        idleUntil(() -> album.recyclerView.getChildCount() == 3);
        List<String> pictures = new ArrayList<>();
        album.pictures.forEach(picture -> pictures.add(picture.getContent()));
        assertEquals(List.of(pic + "a.png", pic + "b.png", pic + "t.png"), pictures);
    }

    @Test
    public void aUserWithNothingShowsTheEmptyTabs() {
        PersonHomeActivity activity = open(newUser("host"));
        // With no threads or works, only the head module is left in the header adapter.
        assertEquals(1, activity.headerAdapter.getAdapters().size());
        BlendFragment posts = tab(activity, 0, BlendFragment.class);
        AlbumFragment album = tab(activity, 1, AlbumFragment.class);
        // Both tabs must reach their empty-data text in the loading view; the wait fails if either
        // never shows it.
        idleUntil(() -> withText(posts.mLoadingView, "暂无数据") != null && withText(album.mLoadingView, "暂无数据") != null);
    }

    @Test
    public void followChangesTheServersStateAndTheButtonToChat() {
        JsonObject user = newUser("host");
        PersonHomeActivity activity = open(user);
        // Before any follow the top button shows the follow label and no follows row exists.
        assertEquals("关注", activity.btTopFollow.getText().toString());

        activity.btTopFollow.performClick();
        // After the first click the button switches to the chat label and the server has a follows
        // row from the viewer to the owner.
        idleUntil(() -> "聊天".equals(activity.btTopFollow.getText().toString()));
        assertTrue(linked("follows", me, user));

        // The second click waits until the button is enabled again; that click then starts
        // ChatActivity with the owner's uid.
        idleUntil(() -> activity.btTopFollow.isEnabled());
        activity.btTopFollow.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(id(user)), chat.getStringExtra("uid"));
    }

    @Test
    public void theHeadersFollowedButtonUnfollowsThroughThePopup() {
        JsonObject user = newUser("host");
        // The follow row is seeded before opening, so the header's follow view starts in the
        // followed state.
        link("follows", me, user);
        PersonHomeActivity activity = open(user);
        idleUntil(() -> activity.findViewById(R.id.tv_head_follow) != null);
        TextView followed = activity.findViewById(R.id.tv_head_follow);
        assertEquals("已关注", followed.getText().toString());

        // Clicking the followed label shows popupWindow; clicking popupView removes the follows
        // row.
        followed.performClick();
        assertTrue(activity.popupWindow.isShowing());
        activity.popupView.performClick();
        idleUntil(() -> !linked("follows", me, user));
    }

    @Test
    public void aUserWhoBlockedTheViewerRefusesTheFollowWithoutARequest() {
        JsonObject user = newUser("host");
        // The owner has blocked the viewer, so the follow click must end in the refusal toast and
        // leave no follows row.
        link("blacklist", user, me);
        PersonHomeActivity activity = open(user);

        activity.btTopFollow.performClick();
        idleUntil(() -> true);
        assertEquals("对方拒绝了你的关注", ShadowToast.getTextOfLatestToast());
        assertFalse(linked("follows", me, user));
    }

    @Test
    public void theOwnPageWithoutUidOpensLoginWhenLoggedOut() {
        // A view intent with no uid and enter_type=1 opens the viewer's own page, so the title
        // shows the viewer's own name.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("app173583://personhome?enter_type=1"));
        PersonHomeActivity own = Robolectric.buildActivity(PersonHomeActivity.class, view).setup().get();
        idleUntil(() -> !own.mLoadingView.isLoading());
        assertEquals(name(me), own.tv_title_username.getText().toString());

        // Opening the same intent after logout starts LoginActivity and finishes the page.
        UserManager.getInstance().logout();
        PersonHomeActivity activity = Robolectric.buildActivity(PersonHomeActivity.class, view).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBlacklistedUserShowsTheBlacklistViewWhoseShareTakesThemOff() {
        JsonObject user = newUser("host");
        // The viewer has blocked the owner, so the page stays behind the loading view with the
        // blacklist message.
        link("blacklist", me, user);
        PersonHomeActivity activity = open(user);

        assertTrue(activity.mLoadingView.isShowing());
        assertNotNull(withText(activity.mLoadingView, "你已将对方拉黑，无法查看其主页"));
        // Its share icon opens a sheet whose remove-from-blacklist entry deletes the blacklist row
        // and shows the success toast.
        activity.mLoadingView.getShareIv().performClick();
        tap(ShadowDialog.getLatestDialog(), "移出黑名单");
        idleUntil(() -> "移出黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(linked("blacklist", me, user));
    }

    @Test
    public void theShareSheetRemovesAFanAndBlacklistsThroughTheServer() {
        JsonObject user = newUser("host");
        // A mutual follow is seeded so that removing the fan has a row to delete: the owner's
        // follow of the viewer.
        link("follows", me, user);
        link("follows", user, me);
        PersonHomeActivity activity = open(user);

        activity.rl_share.performClick();
        tap(ShadowDialog.getLatestDialog(), "移除粉丝");
        idleUntil(() -> !linked("follows", user, me));

        // Lets the sheet's dismissal and the remove request finish before the sheet is opened a
        // second time.
        idleUntil(() -> true);
        activity.rl_share.performClick();
        // Blacklisting goes through confirmDialog; after confirming, the blacklist row exists and
        // the viewer's own follow of the owner is gone too.
        tap(ShadowDialog.getLatestDialog(), "拉入黑名单");
        activity.confirmDialog.getConfirmButton().performClick();
        idleUntil(() -> linked("blacklist", me, user));
        assertFalse(linked("follows", me, user));
    }

    @Test
    public void sayHiSendsTheChosenGreetingToTheServer() {
        JsonObject user = newUser("host");
        // One greeting choice is stored; the dialog lists it as a row labelled with its text.
        JsonObject hi = new JsonObject();
        hi.addProperty("id", 7);
        hi.addProperty("text", "你好呀");
        synchronized (server.store()) {
            server.store().insert("hi_texts", hi);
        }
        PersonHomeActivity activity = open(user);

        activity.ivSayhi.performClick();
        idleUntil(() -> activity.hiDialog != null && activity.hiDialog.isShowing());
        tap(activity.hiDialog, "你好呀");
        idleUntil(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store lookup compares target_id as a string. The row found must carry the chosen
        // text and the viewer as user_id, and no greeting may target the viewer, which checks the
        // direction.
        JsonObject said = server.store().find("greetings", "target_id", String.valueOf(id(user)));
        assertEquals("你好呀", said.get("text").getAsString());
        assertEquals(id(me), said.get("user_id").getAsInt());
        assertNull(server.store().find("greetings", "target_id", String.valueOf(id(me))));
    }
}

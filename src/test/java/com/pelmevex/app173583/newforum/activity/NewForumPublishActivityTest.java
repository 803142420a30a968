/*
 * Tests the forum post editor end to end against the test server's store and the app's draft
 * database. Each test opens the editor through a nav helper or a route link from a plain activity,
 * then finds the editor with started(), which takes the next intent that activity fired. A shared
 * settings object controls the forum version, the image limit and face auth; tests change it in
 * the store and reload it with loadSettings, and the @After method removes those keys. The tests
 * cover saving a draft, reopening and publishing it, paid viewing tied to a board's price, checks
 * made before preview, and editing one's own thread versus another user's.
 */
package com.pelmevex.app173583.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app173583.activity.photo.refactor.NewPhotoActivityTest;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ForumApi;
import app.router.UrlRouter;
import config.UserConfig;
import database.DbManager;
import network.ApiClient;

/**
 * The forum post editor as a board's publish button opens it (navToActivityWithFid), a draft opens
 * it (navToActivityFromDraft) and one's own thread does (navToActivityWithTid), against the
 * stand-in server's boards and threads.
 */
public class NewForumPublishActivityTest extends PersonTestBase {
    /**
     * The logged-in author, used as the owner of the thread that can be edited.
     */
    private JsonObject me;
    /**
     * The activity every nav helper starts from; its queue of started intents is read by editor().
     */
    private Activity from;

    @Before
    public void setUp() {
        me = newUser("writer");
        logIn(me);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Removes the settings that single tests set and reloads them, so the next test gets the
     * defaults again.
     */
    @After
    public void noFaceAuthRule() {
        synchronized (server.store()) {
            for (String key : new String[]{"face_auth_scenes", "forum_version", "forum_image_limit"}) {
                server.store().object("settings").remove(key);
            }
        }
        loadSettings();
    }

    /**
     * Clears the user settings the app holds and waits until the base settings have been fetched
     * again from the store.
     */
    private static void loadSettings() {
        UserConfig.getInstance().resetUserSetting();
        UserConfig.getInstance().requestBaseSetting(loaded -> { });
        idleUntil(UserConfig.getInstance()::isBaseSettingLoaded);
    }

    /** A board with one theme type; needCash: the price of paid viewing, null when it offers none. */
    private static String board(String needCash, int typeRequired) {
        synchronized (server.store()) {
            JsonObject forum = new JsonObject();
            // Each board takes a new fid, and the fid is added to its name so that boards made in
            // one test can be told apart by name.
            forum.addProperty("fid", server.store().nextId("forums", "fid"));
            forum.addProperty("name", "徒步版" + forum.get("fid"));
            forum.add("types", JsonParser.parseString("[{\"typeid\":3,\"typename\":\"游记\"}]"));
            forum.addProperty("type_required", typeRequired);
            forum.addProperty("need_cash", needCash);
            return server.store().insert("forums", forum).get("fid").getAsString();
        }
    }

    /** The screen the last step started, created and shown. */
    private <T extends Activity> T started(Activity by, Class<T> screen) {
        // Robolectric pops this intent from the queue, so each started screen can be taken only
        // once.
        Intent intent = shadowOf(by).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The editor a nav helper opened, once its page has loaded. */
    private NewForumPublishActivity editor() {
        NewForumPublishActivity editor = started(from, NewForumPublishActivity.class);
        // Waits until both fields exist; the editor of another user's thread never gets them,
        // which is why that case uses started() directly.
        idleUntil(() -> editor.findViewById(R.id.et_title) != null && editor.findViewById(R.id.et_content) != null);
        return editor;
    }

    /** A click on the view, then the frame after it (ButterKnife lets one click through a frame). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes a post with two device pictures, saves it as a draft on back, reopens the draft and
     * publishes it through the preview.
     */
    @Test
    public void aPostWithTwoDevicePicturesIsWrittenSavedAsADraftReopenedAndPublished() throws Exception {
        String fid = board(null, 0);
        NewForumPublishActivity.navToActivityWithFid(from, Integer.parseInt(fid));
        NewForumPublishActivity editor = editor();
        assertEquals("徒步版" + fid, text(editor, R.id.publish_forum_title));
        // A new post starts with the public viewing range.
        assertEquals("公开", text(editor, R.id.tv_choose_watch_limit));
        ((EditText) editor.findViewById(R.id.et_title)).setText("周末徒步");
        EditText content = editor.findViewById(R.id.et_content);
        content.requestFocus();
        content.setText("山里空气好");
        NewPhotoActivityTest.devicePictures("trail.png", "peak.png");
        tap(editor, R.id.add_image);
        NewPhotoActivityTest.pickAll(NewPhotoActivityTest.picker());
        // Two picked pictures and one more item make three rows in the image list.
        idleUntil(() -> ((RecyclerView) editor.findViewById(R.id.rv_images)).getAdapter().getItemCount() == 3);

        editor.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        assertTrue(editor.isFinishing());
        NewDraftEntity draft = new NewDraftEntity();
        // Reads the newest draft row straight from the draft table, and keeps its id and publish
        // JSON to reopen it.
        try (Cursor row = DbManager.getMainDb().getReadableDatabase().rawQuery(
                "SELECT draft_id, publish_json, title, content, cover_url FROM draft ORDER BY draft_id DESC LIMIT 1", null)) {
            assertTrue(row.moveToFirst());
            draft.draftId = row.getLong(0);
            draft.publishJson = row.getString(1);
            assertEquals("周末徒步", row.getString(2));
            assertEquals("山里空气好", row.getString(3));
            // The cover is the uploaded URL of peak.png, the second picture, under a numbered
            // folder, so the pictures are uploaded when the draft is saved.
            assertTrue(row.getString(4).matches(server.url() + "forum-files/\\d+/peak.png"));
        }

        NewForumPublishActivity.navToActivityFromDraft(from, draft);
        NewForumPublishActivity reopened = editor();
        assertEquals("周末徒步", text(reopened, R.id.et_title));
        assertEquals("山里空气好", text(reopened, R.id.et_content));
        // The reopened draft has both pictures again, plus the extra row.
        assertEquals(3, ((RecyclerView) reopened.findViewById(R.id.rv_images)).getAdapter().getItemCount());

        tap(reopened, R.id.tv_forum_preview);
        ForumPreviewActivity preview = started(reopened, ForumPreviewActivity.class);
        withText(preview.getWindow().getDecorView(), "发布").performClick();
        idleUntil(preview::isFinishing);
        // Publishing from the preview closes the editor behind it too.
        assertTrue(reopened.isFinishing());
        try (Cursor row = DbManager.getMainDb().getReadableDatabase().rawQuery(
                "SELECT 1 FROM draft WHERE draft_id = ?", new String[]{String.valueOf(draft.draftId)})) {
            // A published draft is deleted from the table.
            assertEquals(0, row.getCount());
        }
        // Loads the board's first page through the app's own API to check that the post is listed.
        List<ModuleItemEntity> feed = send(ApiClient.getInstance().create(ForumApi.class)
                .getForumPlateData(1, 0, fid, 0, 0, "0")).body.getData().getFeed();
        assertEquals(1, feed.size());
        assertTrue(JSON.toJSONString(feed.get(0)).contains("周末徒步"));
        JsonArray pictures = server.store().find("threads", "title", "周末徒步").getAsJsonArray("attaches");
        assertEquals(2, pictures.size());
        for (JsonElement picture : pictures) {
            assertTrue(JSON.toJSONString(feed.get(0)).contains(picture.getAsString()));
            // Each attached picture appears in the feed item, and its path (the URL without the
            // server prefix) is a stored file.
            assertNotNull(server.store().find("files", "path", picture.getAsString().substring(server.url().length())));
        }
    }

    @Test
    public void picturesPickedThroughThePublishLinkAreInTheEditorOfEitherForumVersionAndPublished() throws Exception {
        NewPhotoActivityTest.devicePictures("lake.png", "ridge.png");
        // Runs once with forum_version 1 and once with 0, each time on a new board, so both editor
        // versions must take the pictures.
        for (int version = 1; version >= 0; version--) {
            String fid = board(null, 0);
            synchronized (server.store()) {
                server.store().object("settings").addProperty("forum_version", version);
                server.store().object("settings").addProperty("forum_image_limit", 9);
            }
            loadSettings();
            // This link opens the picture picker first; the editor starts only after the pictures
            // are picked.
            UrlRouter.INSTANCE.resolveIntent(from, "app173583://paipublishvideo?type=1&fid=" + fid, null);
            NewPhotoActivityTest.pickAll(NewPhotoActivityTest.picker());
            NewForumPublishActivity editor = editor();
            assertEquals("徒步版" + fid, text(editor, R.id.publish_forum_title));
            idleUntil(() -> ((RecyclerView) editor.findViewById(R.id.rv_images)).getAdapter().getItemCount() == 3);
            ((EditText) editor.findViewById(R.id.et_title)).setText("湖边" + version);
            EditText content = editor.findViewById(R.id.et_content);
            content.requestFocus();
            content.setText("两张照片");
            tap(editor, R.id.tv_forum_preview);
            ForumPreviewActivity preview = started(editor, ForumPreviewActivity.class);
            withText(preview.getWindow().getDecorView(), "发布").performClick();
            idleUntil(preview::isFinishing);
            // Only the two pictures are sent as attachments; the extra image-list row is not.
            assertEquals(2, server.store().find("threads", "title", "湖边" + version).getAsJsonArray("attaches").size());
        }
    }

    @Test
    public void paidViewingIsOfferedWhereTheBoardAsksAPriceAndShowsThePaymentTipTillAnotherBoardIsChosen() {
        // A board that asks 5 for paid viewing.
        NewForumPublishActivity.navToActivityWithFid(from, Integer.parseInt(board("5", 0)));
        NewForumPublishActivity editor = editor();
        // The payment tip stays hidden until paid viewing is chosen.
        assertEquals(View.GONE, editor.findViewById(R.id.zhifu_tip_message).getVisibility());
        tap(editor, R.id.tv_choose_watch_limit);
        ChooseWatchLimitsActivity limits = started(editor, ChooseWatchLimitsActivity.class);
        withText(limits.getWindow().getDecorView(), "付费可见").performClick();
        assertEquals("付费可见", text(editor, R.id.tv_choose_watch_limit));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.zhifu_tip_message).getVisibility());

        // A free board made after the editor opened; the board list must load it before it can be
        // tapped.
        String free = "徒步版" + board(null, 0);
        tap(editor, R.id.publish_forum_title);
        View boards = started(editor, ForumPublishSelectActivity.class).getWindow().getDecorView();
        idleUntil(() -> withText(boards, free) != null);
        withText(boards, free).performClick();
        idleUntil(() -> text(editor, R.id.publish_forum_title).equals(free));
        // Changing to a board without a price resets the range to public.
        assertEquals("公开", text(editor, R.id.tv_choose_watch_limit));
        tap(editor, R.id.tv_choose_watch_limit);
        View ranges = started(editor, ChooseWatchLimitsActivity.class).getWindow().getDecorView();
        // The range list for the free board still has the private option but no paid one.
        assertNotNull(withText(ranges, "仅自己可见"));
        assertNull(withText(ranges, "付费可见"));
    }

    @Test
    public void previewWaitsForTheTitleAndARequiredTypeAndFaceAuthBlocksTheEditor() {
        // type_required 1 makes a theme type required before preview.
        NewForumPublishActivity.navToActivityWithFid(from, Integer.parseInt(board(null, 1)));
        NewForumPublishActivity editor = editor();
        EditText content = editor.findViewById(R.id.et_content);
        content.requestFocus();
        content.setText("正文");
        tap(editor, R.id.tv_forum_preview);
        // The title is checked first, even though the content is filled.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_title)).setText("标题");
        tap(editor, R.id.tv_forum_preview);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        // No preview screen opens while the type is missing.
        assertNull(shadowOf(editor).getNextStartedActivity());
        withText(editor.findViewById(R.id.rv_biao_qian), "游记").performClick();
        tap(editor, R.id.tv_forum_preview);
        assertNotNull(shadowOf(editor).getNextStartedActivity());

        synchronized (server.store()) {
            // Face auth for scene 0 is turned on; after the reload, opening the editor starts
            // nothing.
            server.store().object("settings").add("face_auth_scenes", JsonParser.parseString("[0]"));
        }
        loadSettings();
        NewForumPublishActivity.navToActivityWithFid(from, 1);
        // The earlier editor intent was already popped by editor(), so null here means this last
        // call started no screen.
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void onesOwnThreadOpensForEditingAndAnothersIsRefused() {
        String fid = board(null, 0);
        JsonObject other = newUser("other");
        int[] tids = new int[2];
        // Makes two threads on the same board, the first by the author and the second by another
        // user.
        synchronized (server.store()) {
            for (int i = 0; i < 2; i++) {
                JsonObject thread = new JsonObject();
                tids[i] = server.store().nextId("threads", "tid");
                thread.addProperty("tid", tids[i]);
                thread.addProperty("fid", Integer.parseInt(fid));
                thread.addProperty("user_id", id(i == 0 ? me : other));
                thread.addProperty("title", "旧标题");
                // One item of type 7 holds the old body text, which the editor shows as its
                // content.
                thread.add("items_data", JsonParser.parseString("[{\"type\":7,\"content\":\"旧正文\",\"attaches\":[]}]"));
                server.store().insert("threads", thread);
            }
        }
        NewForumPublishActivity.navToActivityWithTid(from, tids[0]);
        NewForumPublishActivity mine = editor();
        assertEquals("旧标题", text(mine, R.id.et_title));
        assertEquals("旧正文", text(mine, R.id.et_content));
        ((EditText) mine.findViewById(R.id.et_title)).setText("新标题");
        tap(mine, R.id.tv_forum_preview);
        ForumPreviewActivity preview = started(mine, ForumPreviewActivity.class);
        withText(preview.getWindow().getDecorView(), "发布").performClick();
        idleUntil(preview::isFinishing);
        // Publishing an edit changes the title of the same thread in the store instead of adding a
        // new one.
        assertEquals("新标题", server.store().find("threads", "tid", String.valueOf(tids[0])).get("title").getAsString());

        NewForumPublishActivity.navToActivityWithTid(from, tids[1]);
        NewForumPublishActivity theirs = started(from, NewForumPublishActivity.class);
        // Another user's thread is refused: the editor shows the load-failure text and never
        // builds its form.
        idleUntil(() -> withText(theirs.getWindow().getDecorView(), "加载失败(1)，点击重试") != null);
        assertNull(theirs.findViewById(R.id.et_title));
    }
}

/*
 * Robolectric tests of the pai detail screen, run against the in-process server from
 * PersonTestBase. A test logs in a fresh user, publishes through the app's PublishTaskManager with
 * publish(), and reads the stored row back with lastPai(). It then opens PaiDetailActivity with
 * open() and works the fragment that lands in fl_pai_detail. Server state is read straight from
 * the server.store() JSON tables. The like checks poll the like_uids array of the very object
 * lastPai returned, so that object has to be the one the server updates. The @After hook removes
 * face_auth_scenes and reloads the base settings, so that setting does not carry over into the
 * next test.
 */
package com.pelmevex.app173583.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.entity.pai.PaiPublishTask;
import com.pelmevex.app173583.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app173583.fragment.pai.PaiDetailImageFragment;
import com.pelmevex.app173583.fragment.pai.adapter.NewDetailVideoAdapter;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.pai.PaiReplyView;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import account.UserManager;
import api.PaiApi;
import config.UserConfig;
import dialog.ShareDialog;
import network.ApiClient;
import publish.PublishTask;
import publish.PublishTaskManager;

public class PaiDetailActivityTest extends PersonTestBase {
    /**
     * Gives each test a fresh directory for the fake picture and video files, removed when the
     * test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The user logged in before each test; lastPai checks ownership against it, and tests that log
     * in someone else log back in as this user.
     */
    private JsonObject me;

    @Before
    public void logInAsANewUser() {
        me = newUser("paier");
        logIn(me);
    }

    @After
    public void noFaceAuthRule() {
        // Edits the settings under the store's lock, as the other direct store edits here do,
        // because the server answers the app's requests while the test runs.
        synchronized (server.store()) {
            server.store().object("settings").remove("face_auth_scenes");
        }
        // requestBaseSetting answers asynchronously, so the hook waits for isBaseSettingLoaded
        // before the next test starts.
        UserConfig.getInstance().resetUserSetting();
        UserConfig.getInstance().requestBaseSetting(loaded -> { });
        idleUntil(UserConfig.getInstance()::isBaseSettingLoaded);
    }

    /**
     * The file holds only size zero bytes, so its length is the one property the tests can check;
     * the first test compares it with the size the server recorded.
     */
    private File image(String name, int size) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** Publishes through the app's queue (uploads, then the pai); the task as it ended. */
    private static PaiPublishTask publish(String content, int type, File... files) {
        // Every file entity gets the same type and a fixed 720x1280 size; with no files the list
        // stays empty and the pai is text only.
        PaiPublishPageData data = new PaiPublishPageData();
        data.content = content;
        for (File file : files) {
            FileEntity entity = new FileEntity();
            entity.setPath(file.getPath());
            entity.setType(type);
            entity.setWidth(720);
            entity.setHeight(1280);
            data.fileEntityList.add(entity);
        }
        PaiPublishTask task = new PaiPublishTask();
        task.uploadData = data;
        // Adding the task starts it. The wait ends as soon as the task leaves STATE_UPLOADING, so
        // the returned task may be published or failed, and each caller asserts which.
        PublishTaskManager.getInstance().add(task);
        idleUntil(() -> task.getTaskState() != PublishTask.STATE_UPLOADING);
        return task;
    }

    /**
     * Takes the last row of the pais table, so it must be called right after a publish, before any
     * other pai is stored.
     */
    private JsonObject lastPai() {
        JsonArray pais = server.store().table("pais");
        JsonObject pai = pais.get(pais.size() - 1).getAsJsonObject();
        assertEquals(id(me), pai.get("user_id").getAsInt());
        return pai;
    }

    /**
     * The activity receives the pai id as a string extra. Setup returns before the detail data
     * arrives, so the method waits until a fragment is placed in fl_pai_detail.
     */
    private static PaiDetailActivity open(JsonObject pai) {
        Intent intent = new Intent().putExtra("id", pai.get("id").getAsString());
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class, intent).setup().get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_pai_detail) != null);
        idleUntil(() -> true);
        return activity;
    }

    /**
     * The cast throws if the fragment shown is of another class, which is how the tests check that
     * an image pai and a video pai get different layouts.
     */
    private static <T extends Fragment> T shown(PaiDetailActivity activity, Class<T> type) {
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.fl_pai_detail));
    }

    /**
     * Leaves the given user logged in; callers that go on as the author must call logIn(me) again.
     */
    private static void reply(JsonObject user, int paiId, String text) {
        logIn(user);
        assertEquals(0, send(ApiClient.getInstance().create(PaiApi.class).reply(paiId, 0, text)).ret);
    }

    @Test
    public void publishedPaiOpensWithItsTextPicturesAndRepliesAndLikeCountsOnTheServer() throws Exception {
        // The first file is much larger than the second (20000 bytes against 300), so the size
        // check below can tell which upload the first attachment points to.
        File first = image("a.jpg", 20000);
        PaiPublishTask task = publish("今天的晚霞", 0, first, image("b.jpg", 300));
        assertEquals(PublishTask.STATE_PUBLISHED, task.getTaskState());
        JsonObject pai = lastPai();
        assertEquals(2, pai.getAsJsonArray("attaches").size());
        // Looks up the upload by the first attachment's URL. A matching size shows that the
        // attachments keep the order in which the files were given.
        JsonObject upload = server.store().find("pai_files", "url",
                pai.getAsJsonArray("attaches").get(0).getAsJsonObject().get("url").getAsString());
        assertEquals(first.length(), upload.get("size").getAsLong());
        reply(newUser("fan"), pai.get("id").getAsInt(), "真好看");
        logIn(me);

        PaiDetailActivity activity = open(pai);
        View root = shown(activity, PaiDetailImageFragment.class).getView();
        assertNotNull(withText(root, "今天的晚霞"));
        assertEquals(2, ((LinearLayout) root.findViewById(R.id.ll_pai_images)).getChildCount());
        // The replies are loaded by tapping pai_comment, not on opening.
        root.findViewById(R.id.pai_comment).performClick();
        idleUntil(() -> withText(root, "真好看") != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(R.id.rl_pai_detail_like).performClick();
        // The like is first waited for on the server, and then until the like button is enabled
        // again, before the displayed count is read.
        idleUntil(() -> pai.getAsJsonArray("like_uids").size() == 1);
        idleUntil(() -> root.findViewById(R.id.rl_pai_detail_like).isEnabled());
        assertEquals(id(me), pai.getAsJsonArray("like_uids").get(0).getAsInt());
        assertEquals("1", ((TextView) root.findViewById(R.id.pai_zan_num)).getText().toString());

        // Sets ClickUtil's static lastClick to -1, so click timing left by earlier taps does not
        // count against the share tap.
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClick", -1L);
        root.findViewById(R.id.pai_share).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Choosing "生成海报" in the share dialog replaces it: the latest dialog is then another one,
        // and it is showing.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "生成海报").performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void replySentThroughTheReplyBoxAppearsInTheList() throws Exception {
        // A pai with no files, so the upload step has nothing to send.
        publish("有人吗", 0);
        JsonObject pai = lastPai();
        PaiDetailActivity activity = open(pai);
        PaiDetailImageFragment fragment = shown(activity, PaiDetailImageFragment.class);
        fragment.getView().findViewById(R.id.ll_write_comment).performClick();
        idleUntil(() -> true);
        // The reply box exists only after ll_write_comment is tapped; it is read from the
        // fragment's replyView field.
        PaiReplyView box = fragment.replyView;
        assertTrue(box.isAdded());
        box.input.setText("我在");
        box.send.performClick();
        // Sending removes the box, so the wait ends only once the send has gone through.
        idleUntil(() -> !box.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.getView().findViewById(R.id.pai_comment).performClick();
        idleUntil(() -> withText(fragment.getView(), "我在") != null);
        assertEquals("1", ((TextView) fragment.getView().findViewById(R.id.pai_comment_num)).getText().toString());
        // The stored reply's pai_id is matched as a string.
        assertEquals("我在", server.store().find("pai_replies", "pai_id", pai.get("id").getAsString()).get("content").getAsString());
    }

    @Test
    public void videoPaiOpensInTheVideoListAndDoubleTapLikesIt() throws Exception {
        // Type 1 with an .mp4 name makes a video pai, which opens in NewDetailVideoFragment as a
        // one-item list.
        publish("海边的浪", 1, image("wave.mp4", 5000));
        JsonObject pai = lastPai();
        PaiDetailActivity activity = open(pai);
        NewDetailVideoFragment fragment = shown(activity, NewDetailVideoFragment.class);
        RecyclerView list = fragment.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        NewDetailVideoAdapter.VideoViewHolder row = (NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("@" + name(me), row.usernameText.getText().toString());
        // With no likes yet, the row shows the label "点赞" in place of a number.
        assertEquals("点赞", row.likeNumText.getText().toString());

        // Builds two taps at (50, 50) on the video: DOWN at t and UP at t+60, then DOWN at t+160
        // and UP at t+220. The second DOWN comes 160 ms after the first, which counts as a double
        // tap.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 60, t + 160, t + 220}) {
            int action = at == t || at == t + 160 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
            row.videoView.dispatchTouchEvent(MotionEvent.obtain(at, at, action, 50, 50, 0));
        }
        idleUntil(() -> pai.getAsJsonArray("like_uids").size() == 1);
        idleUntil(() -> row.likeImage.isEnabled());
        assertEquals("1", row.likeNumText.getText().toString());
    }

    @Test
    public void replyAndLikeNeedALoginAndTheReplyBoxTheFaceAuthWhereTheSiteAsksForIt() throws Exception {
        publish("规则", 0);
        JsonObject pai = lastPai();
        // The settings row gets face_auth_scenes [1], and the settings are reloaded so the app
        // sees it before the screen opens.
        synchronized (server.store()) {
            server.store().object("settings").add("face_auth_scenes", com.google.gson.JsonParser.parseString("[1]"));
        }
        UserConfig.getInstance().resetUserSetting();
        UserConfig.getInstance().requestBaseSetting(loaded -> { });
        idleUntil(UserConfig.getInstance()::isBaseSettingLoaded);
        PaiDetailActivity activity = open(pai);
        PaiDetailImageFragment fragment = shown(activity, PaiDetailImageFragment.class);
        // With that setting, tapping ll_write_comment opens no reply box and shows the toast
        // "请先完成实名认证".
        fragment.getView().findViewById(R.id.ll_write_comment).performClick();
        idleUntil(() -> true);
        assertNull(fragment.replyView);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());

        // After logout, a like tap starts LoginActivity instead of sending; the server's like_uids
        // stays empty.
        UserManager.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.getView().findViewById(R.id.rl_pai_detail_like).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, pai.getAsJsonArray("like_uids").size());
    }

    @Test
    public void aFailedUploadFailsTheTaskAndAGonePaiShowsTheServersText() {
        // The file is never created, so its upload fails. The task ends in STATE_FAILED and the
        // file entity's upload state is 3.
        File missing = new File(folder.getRoot(), "gone.jpg");
        PaiPublishTask task = publish("没有图", 0, missing);
        assertEquals(PublishTask.STATE_FAILED, task.getTaskState());
        assertEquals(3, task.uploadData.fileEntityList.get(0).getUploadState());

        // No pai has id 999999. The loading view shows the server's message text, and no fragment
        // is added.
        Intent intent = new Intent().putExtra("id", "999999");
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class, intent).setup().get();
        idleUntil(() -> !activity.mLoadingView.isLoading());
        assertNotNull(withText(activity.mLoadingView, "该内容不存在或已被删除"));
        assertFalse(activity.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void repliesPageByCursorAndOnlyTheAuthorDeletesAPai() {
        publish("楼", 0);
        JsonObject pai = lastPai();
        int id = pai.get("id").getAsInt();
        JsonObject fan = newUser("fan");
        // Twelve replies from one user. The user stays logged in after the loop, so the first
        // delete below is attempted by that user, not the author.
        for (int i = 1; i <= 12; i++) {
            reply(fan, id, "第" + i + "楼");
        }
        PaiApi api = ApiClient.getInstance().create(PaiApi.class);
        // The first detail page carries 10 replies in foot, while reply_num still counts all 12.
        com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity.DataEntity detail = send(api.getDetail(id, 0)).body.getData();
        assertEquals(10, detail.getFoot().size());
        assertEquals(12, detail.getExt().getReply_num());
        com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity.DataEntity more =
                send(api.getReplyList(String.valueOf(id), 2, detail.getCursors(), 0)).body.getData();
        assertEquals(2, more.getFeed().size());
        assertTrue(more.getFeed().get(1).getData().toString().contains("第12楼"));

        // A delete by a user other than the author returns ret 1; after logging in as the author,
        // the collect call reports favorite 1 and the delete returns 0.
        assertEquals(1, send(api.deletePai(id)).ret);
        logIn(me);
        assertEquals(1, (int) send(api.collectPai(String.valueOf(id))).body.getData().favorite);
        assertEquals(0, send(api.deletePai(id)).ret);
        assertEquals(PaiDetailActivityTest.PAI_GONE, send(api.getDetail(id, 0)).ret);
    }

    /**
     * The ret that getDetail is expected to return once the pai has been deleted.
     */
    private static final int PAI_GONE = 1202;
}

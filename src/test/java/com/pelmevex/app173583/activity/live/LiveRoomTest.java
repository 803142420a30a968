/*
 * Runs the live screens under Robolectric against the in-process test server, whose Store holds
 * its tables and is shared with server threads, so every direct read or write here locks on it.
 * Helpers act as other users either over HTTP with a session of their own (post, newLive) or by
 * writing rows straight into the Store (seedBullet, products). The main looper moves only through
 * await, with the clock still, and passTime, which advances it, so timers in the screens such as
 * the bullet refetch fire only inside passTime. listen opens a second room socket whose frames
 * queue up for next to pick by type.
 */
package com.pelmevex.app173583.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.live.LiveGoodsEntity;
import com.pelmevex.app173583.util.JumpHelper;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.LiveApi;
import app.live.LiveTrackHelper;
import app.live.LiveUrls;
import app.live.LiveWebSocketHelper;
import network.ApiClient;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import router.RouterHelper;
import server.LiveArea;
import server.Store;

/**
 * Live rooms: the host starts and ends a live (StartLiveActivity), a viewer watches one through its
 * link (LookLiveActivity) with the room socket, the bullets fetched again and a replay; the server's
 * rules for lives and products (LiveApi).
 */
public class LiveRoomTest extends PersonTestBase {

    /** Runs the main looper, app time standing still, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        idleUntil(condition, Duration.ZERO);
    }

    /**
     * Runs every task scheduled within the given seconds, for example the 10-second bullet refetch
     * or a timer shown on screen.
     */
    private static void passTime(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Sends the form to the server as the user's app would (a session of its own). */
    private static JsonObject post(JsonObject user, String path, Object... form) throws Exception {
        // form alternates key and value, and String.valueOf lets ints be passed. An odd count
        // fails on form[i + 1].
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add((String) form[i], String.valueOf(form[i + 1]));
        }
        String token;
        // Each call opens a fresh session for the user under the Store's lock, because server
        // threads use the same Store.
        synchronized (server.store()) {
            token = server.store().openSession(id(user));
        }
        Request request = new Request.Builder().url(server.url() + path).header("token", token).post(body.build()).build();
        // The response is closed by try-with-resources after its body is parsed as one JSON
        // object.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** A live the host has going: its room (and live) id. */
    private static int newLive(JsonObject host) throws Exception {
        // A live's id is its room id, so callers pass this one number as room_id and live_id.
        return post(host, "live/live/create", "title", "晚间直播").getAsJsonObject("data").get("room_id").getAsInt();
    }

    private static void seedBullet(int live, JsonObject user, String content, int playTime) {
        // Writes the bullet row directly, with live_id and room_id both set to the live's number.
        // playTime is in milliseconds, for example 1500.
        Store store = server.store();
        synchronized (store) {
            JsonObject row = new JsonObject();
            row.addProperty("id", store.nextId("live_bullets", "id"));
            row.addProperty("live_id", live);
            row.addProperty("room_id", live);
            row.addProperty("user_id", id(user));
            row.addProperty("content", content);
            row.addProperty("play_time", playTime);
            store.insert("live_bullets", row);
        }
    }

    /** Opens the live's link as the app does, until the live is on screen. */
    private static LookLiveActivity watch(int live) throws Exception {
        // The link uses the app's own scheme from the app_name_pinyin string, as a shared link
        // would.
        String scheme = RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin);
        JumpHelper.jump(RuntimeEnvironment.getApplication(), scheme + "://live?live_no=" + live, false);
        LookLiveActivity screen = (LookLiveActivity) startNext().get();
        // mode stays 0 until the live's reply has been handled (see the test where the viewer
        // leaves first), so waiting for non-zero means the room is set up.
        await(() -> screen.mode != 0);
        return screen;
    }

    /** A socket of the room opened from the test: the frames the room sends. */
    private static BlockingQueue<String> listen(int room) {
        // The count is taken first so that the wait below is for this socket's own join. Frames
        // sent before the server registers it would never reach the queue.
        int before = LiveArea.online(server.store(), room);
        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        new OkHttpClient().newWebSocket(new Request.Builder().url(server.url() + "live?room_id=" + room).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        frames.add(text);
                    }
                });
        await(() -> LiveArea.online(server.store(), room) == before + 1);
        return frames;
    }

    private static String next(BlockingQueue<String> frames, String type) throws InterruptedException {
        // Waits up to 10 seconds for each frame and skips frames of other types. It fails once no
        // frame arrives within 10 seconds.
        for (String frame; (frame = frames.poll(10, TimeUnit.SECONDS)) != null; ) {
            // Matches the serialised "type":"x" text, so it relies on the server writing compact
            // JSON with string types.
            if (frame.contains("\"type\":\"" + type + "\"")) {
                return frame;
            }
        }
        throw new AssertionError("no " + type + " message");
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aLiveStartedOnTheHostsScreenEndsThroughItsDialogWithTheRoomsFigures() throws Exception {
        JsonObject host = newUser("host");
        JsonObject viewer = newUser("viewer");
        logIn(host);
        Class<? extends Activity> key = RouterHelper.getActivityClass(QfRouterClass.StartLiveActivity);
        StartLiveActivity screen = (StartLiveActivity) Robolectric.buildActivity(key).setup().get();
        screen.binding.portraitPanel.startButton.performClick();
        // Tapping start with an empty title only shows this toast and starts nothing.
        await(() -> "请输入直播标题".equals(ShadowToast.getTextOfLatestToast()));
        screen.binding.liveTitle.setText("夜跑");
        screen.binding.portraitPanel.startButton.performClick();
        // liveBean is set once the create reply has been handled.
        await(() -> screen.liveBean != null);
        JsonObject live = server.store().find("lives", "user_id", String.valueOf(id(host)));
        assertEquals("夜跑", live.get("title").getAsString());
        // Status 1 while the live runs; it is checked as 2 after the end.
        assertEquals(1, live.get("status").getAsInt());
        assertTrue(screen.pusher.isPushing());
        int room = live.get("room_id").getAsInt();
        // The host screen's own room socket is the one online connection.
        await(() -> LiveArea.online(server.store(), room) == 1);

        // One viewer enters and a gift of 3 follows; the hot count then reads 4 and the viewer
        // count "1观看".
        post(viewer, "live/room/enter", "room_id", room, "num", 1, "live_id", room);
        LiveArea.gift(server.store(), room, viewer, "rose.png", 3, "送出了玫瑰");
        await(() -> "4".contentEquals(screen.binding.topBar.hotLayout.hotCount.getText()));
        assertEquals("1观看", screen.binding.topBar.viewerCount.getText().toString());
        // 65 seconds of looper time make the duration on the finish screen 00:01:05.
        passTime(65);

        // Closing asks for confirmation in a Custom2btnDialog; only its confirm button ends the
        // live.
        screen.binding.portraitPanel.closeButton.performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        await(() -> screen.liveEnded);
        // The finish screen gets the room's figures as string extras and sums them up in
        // tv_live_summary.
        Activity finish = startNext().get();
        assertTrue(finish instanceof LiveFinishActivity);
        Bundle figures = finish.getIntent().getExtras();
        assertEquals("00:01:05", figures.getString("duration"));
        assertEquals("4", figures.getString("hot"));
        assertEquals("1", figures.getString("look"));
        assertEquals("3", figures.getString("gift"));
        assertEquals("1", figures.getString("num"));
        String summary = ((TextView) finish.findViewById(R.id.tv_live_summary)).getText().toString();
        assertTrue(summary, summary.contains("观看 1") && summary.contains("礼物 3"));
        assertEquals(2, live.get("status").getAsInt());
        assertFalse(screen.pusher.isPushing());
        assertTrue(screen.isFinishing());
    }

    /** Taps the music icon and confirms "关闭背景音乐？". */
    private static void closeMusic(StartLiveActivity screen) {
        // Shared by both steps of the music test. The dialog must be gone after confirming,
        // whether or not closing succeeded.
        screen.binding.musicIcon.performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("关闭背景音乐？", dialog.getContentView().getText().toString());
        dialog.getConfirmButton().performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theHostClosesTheBackgroundMusicOnlyOnceTheLiveStreams() throws Exception {
        logIn(newUser("host"));
        StartLiveActivity screen = (StartLiveActivity) Robolectric
                .buildActivity(RouterHelper.getActivityClass(QfRouterClass.StartLiveActivity)).setup().get();
        // nothing in the app picks music: the test turns it on as a picker would
        screen.isMusicOn = true;
        screen.musicUrl = "song.mp3";
        screen.binding.musicIcon.setVisibility(View.VISIBLE);
        screen.binding.musicPanel.setVisibility(View.VISIBLE);
        // Before the live streams, closing fails: a toast, and the music flag and icon stay as
        // they were.
        closeMusic(screen);
        assertEquals("关闭音乐失败", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isMusicOn);
        assertEquals(View.VISIBLE, screen.binding.musicIcon.getVisibility());

        screen.binding.liveTitle.setText("夜跑");
        screen.binding.portraitPanel.startButton.performClick();
        await(() -> screen.liveBean != null);
        // Once streaming, the same confirmation clears the flag and URL, marks the music closed
        // and hides the icon and panel, while the pusher keeps streaming.
        closeMusic(screen);
        assertFalse(screen.isMusicOn);
        assertTrue(screen.musicClosed);
        assertNull(screen.musicUrl);
        assertEquals(View.GONE, screen.binding.musicIcon.getVisibility());
        assertEquals(View.GONE, screen.binding.musicPanel.getVisibility());
        assertTrue(screen.pusher.isPushing());
    }

    @Test
    public void aViewerGetsAnotherUsersBulletOverTheRoomSocketOnce() throws Exception {
        JsonObject other = newUser("fan");
        int room = newLive(newUser("host"));
        logIn(newUser("viewer"));
        LookLiveActivity screen = watch(room);
        // The viewer's screen has joined the room; listen then adds the test's socket as a second
        // connection.
        await(() -> LiveArea.online(server.store(), room) == 1);
        BlockingQueue<String> frames = listen(room);

        // Another user posts over HTTP; ret 0 means the server accepted it. play_time is 5000 ms.
        assertEquals(0, post(other, "live/room/bullet", "room_id", room, "content", "主播好", "play_time", 5000).get("ret").getAsInt());
        // Frames of type -1 carry the bullet; the raw text is kept to dispatch it a second time.
        String frame = next(frames, "-1");
        await(() -> screen.adapter.getItemCount() == 1);
        assertEquals(name(other), screen.adapter.barrages.get(0).username);
        assertEquals("主播好", screen.adapter.barrages.get(0).content);
        // the same message again, and the fetch of the bullets 10 s on, add nothing
        LiveWebSocketHelper.INSTANCE.dispatchMessage(frame);
        passTime(10);
        // The refetch sets playTime to the fetched bullet's 5000 ms, and the count stays 1, so a
        // bullet already shown is not added again.
        await(() -> screen.playTime == 5000);
        assertEquals(1, screen.adapter.getItemCount());
    }

    @Test
    public void aViewerWhoLeavesBeforeTheLiveAnswersStartsNothing() throws Exception {
        int room = newLive(newUser("host"));
        logIn(newUser("viewer"));
        String scheme = RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin);
        JumpHelper.jump(RuntimeEnvironment.getApplication(), scheme + "://live?live_no=" + room, false);
        LookLiveActivity screen;
        // Holding the Store's lock keeps the server from answering the screen's first request
        // while the activity is created and destroyed.
        synchronized (server.store()) { // the server answers once the viewer has left
            ActivityController<? extends Activity> controller = startNext();
            screen = (LookLiveActivity) controller.get();
            controller.pause().stop().destroy();
        }
        // The app's calls run on OkHttp dispatcher threads, not the looper, so the test sleeps
        // until none is running.
        while (ApiClient.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(5);
        }
        // Idling now delivers the late replies to the destroyed screen; it stays in mode 0 and
        // nothing plays.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.mode);
        assertFalse(screen.player.isPlaying());
    }

    @Test
    public void aGiftInTheRoomShowsItsSenderAndLineOnce() throws Exception {
        JsonObject sender = newUser("fan");
        JsonObject viewer = newUser("viewer");
        int room = newLive(newUser("host"));
        logIn(viewer);
        LookLiveActivity screen = watch(room);
        await(() -> LiveArea.online(server.store(), room) == 1);
        BlockingQueue<String> frames = listen(room);

        LiveArea.gift(server.store(), room, sender, "rose.png", 2, "送出了玫瑰");
        // Frames of type -2 carry a gift. The screen shows it as a line with the count as a
        // string, "2", puts the sender into giftUserList and shows the GiftShow fragment.
        String frame = next(frames, "-2");
        await(() -> screen.adapter.getItemCount() == 1);
        assertEquals("送出了玫瑰", screen.adapter.barrages.get(0).content);
        assertEquals("2", screen.adapter.barrages.get(0).gift_num);
        assertEquals(name(sender), screen.giftUserList.get(0).username);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(LiveTrackHelper.GiftShow.TAG));
        // Dispatching the same gift frame again adds no second line.
        LiveWebSocketHelper.INSTANCE.dispatchMessage(frame);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.adapter.getItemCount());
        // the viewer's own gift: a line and a place in the row, no gift over the screen
        passTime(4);
        LiveArea.gift(server.store(), room, viewer, "rose.png", 1, "送出了玫瑰");
        await(() -> screen.adapter.getItemCount() == 2);
        // The viewer's gift puts the viewer first in giftUserList, ahead of the earlier sender.
        assertEquals(Arrays.asList(name(viewer), name(sender)),
                Arrays.asList(screen.giftUserList.get(0).username, screen.giftUserList.get(1).username));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(LiveTrackHelper.GiftShow.TAG));
    }

    @Test
    public void theBulletsAreFetchedAgainEvery10SecondsAndGroupedByPlayTime() throws Exception {
        JsonObject fan = newUser("fan");
        int room = newLive(newUser("host"));
        // Bullets at 1000, 1500 and 3200 ms fall in seconds 1, 1 and 3, so bulletMap gets keys 1
        // and 3 in ascending order, and key 1 holds two bullets.
        seedBullet(room, fan, "一", 1000);
        seedBullet(room, fan, "二", 1500);
        seedBullet(room, fan, "三", 3200);
        logIn(newUser("viewer"));
        LookLiveActivity screen = watch(room);
        await(() -> screen.adapter.getItemCount() == 3);
        assertEquals(Arrays.asList(1L, 3L), Arrays.asList(screen.bulletMap.keySet().toArray()));
        assertEquals(2, screen.bulletMap.get(1L).size());
        // After the first fetch currentPage is 1 and playTime is the latest bullet's 3200 ms.
        assertEquals(1L, screen.currentPage);
        assertEquals(3200, screen.playTime);

        // A bullet at 7000 ms is written after the first fetch and shows up only through the fetch
        // 10 seconds later. It adds key 7, and currentPage moves from 1 to 3.
        seedBullet(room, fan, "四", 7000);
        passTime(10);
        await(() -> screen.adapter.getItemCount() == 4);
        assertEquals("四", screen.adapter.barrages.get(3).content);
        assertEquals(Arrays.asList(1L, 3L, 7L), Arrays.asList(screen.bulletMap.keySet().toArray()));
        assertEquals(3L, screen.currentPage);
    }

    @Test
    public void aReplayShowsEachBulletWhenItsPlayTimeIsReached() throws Exception {
        JsonObject host = newUser("host");
        int room = newLive(host);
        seedBullet(room, host, "开始了", 1000);
        seedBullet(room, host, "再见", 2500);
        // Ending the live before the viewer arrives makes the screen open as a replay, mode 2.
        post(host, "live/live/delete", "room_id", room);
        logIn(newUser("viewer"));
        LookLiveActivity screen = watch(room);
        // Both bullets are loaded into bulletMap, yet none shows until its second comes.
        await(() -> screen.bulletMap.size() == 2);
        assertEquals(2, screen.mode);
        assertEquals(0, screen.adapter.getItemCount());
        // At one second the 1000 ms bullet shows. 2500 ms falls in second 2, so "再见" shows after
        // the next second.
        passTime(1);
        assertEquals(1, screen.adapter.getItemCount());
        passTime(1);
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("再见", screen.adapter.barrages.get(1).content);
    }

    @Test
    public void onlyTheHostEndsALiveOrBindsItsProductsAndAnEndedLiveTakesNoBullets() throws Exception {
        JsonObject host = newUser("host");
        JsonObject other = newUser("other");
        int room = newLive(host);
        Store store = server.store();
        int first;
        // Two products with consecutive ids are inserted under the lock, so first and first + 1
        // are known to exist.
        synchronized (store) {
            first = store.nextId("store_products", "id");
            for (int i = 0; i < 2; i++) {
                JsonObject product = new JsonObject();
                product.addProperty("id", first + i);
                product.addProperty("title", "商品" + (i + 1));
                store.insert("store_products", product);
            }
        }
        logIn(host);
        LiveApi api = ApiClient.getInstance().create(LiveApi.class);
        // The host binds both products (ret 0). Adding first + 9, an id no row has, is refused
        // with ret 1.
        assertEquals(0, send(api.bindLiveProducts(LiveUrls.getProductCreateUrl(), room, new int[]{first, first + 1})).ret);
        assertEquals(1, send(api.addLiveProduct(LiveUrls.getProductCreateUrl(), room, first + 9)).ret);
        // The goods list comes back in the order the products were bound.
        List<LiveGoodsEntity> goods = send(api.fetchLiveGoods(LiveUrls.getProductIndexUrl(), room)).body.getData();
        assertEquals(Arrays.asList("商品1", "商品2"), Arrays.asList(goods.get(0).title, goods.get(1).title));
        // A user other than the host can neither remove a product nor end the live.
        assertEquals(1, post(other, "live/product/delete", "live_id", room, "store_product_id", first).get("ret").getAsInt());

        assertEquals(1, post(other, "live/live/delete", "room_id", room).get("ret").getAsInt());
        // The host ends the live through closeRoom. After that, a bullet even from another user is
        // refused with ret 1.
        BaseEntity<?> ended = send(api.closeRoom(LiveUrls.getDeleteUrl(), "", room)).body;
        assertEquals(0, ended.getRet());
        assertEquals(1, post(other, "live/room/bullet", "room_id", room, "content", "在吗").get("ret").getAsInt());
    }
}

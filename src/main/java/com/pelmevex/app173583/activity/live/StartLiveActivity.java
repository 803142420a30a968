/*
 * Lets the host create and stream a live: a start button sends createLive with the title and
 * orientation type, and handleLiveInfo then starts the pusher, opens the room socket and begins a
 * one-second tick that updateDuration turns into the shown duration. Room figures arrive as bus
 * events once liveBean is set. Closing and back both go through close, which leaves at once before
 * a live exists and otherwise asks in a dialog; requestCloseLive ends the room on the server, and
 * onDestroy ends it when the host leaves without doing so.
 */
package com.pelmevex.app173583.activity.live;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.databinding.ActivityStartliveBinding;
import com.pelmevex.app173583.databinding.LayoutStartlivePanelBinding;
import com.pelmevex.app173583.entity.live.LiveEntity;
import com.pelmevex.app173583.entity.live.LiveOtherEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.Locale;

import app.api.LiveApi;
import app.live.LiveUrls;
import app.live.LiveUtils;
import livestream.LivePusher;
import network.ApiClient;
import okhttp3.WebSocket;

/**
 * The screen the host streams from: start creates the live on the server and pushes the camera to
 * it; the room's figures come over the room socket; closing asks, ends the live and shows its
 * summary (LiveFinishActivity).
 */
public class StartLiveActivity extends BaseActivity {
    /** A tick every second while the live runs: the duration counts on. */
    private static final int TICK = 100;

    public ActivityStartliveBinding binding;
    /**
     * Only TICK is acted on; each one recomputes duration from startedAt instead of adding a
     * second, so a late tick does not make the count drift.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == TICK) {
            updateDuration();
        }
        return true;
    });
    public ProgressDialog progressDialog;
    public LivePusher pusher;
    /** The live the host started, as the server gave it. */
    public BaseEntity<LiveEntity> liveBean;
    /** How long the live has run, as shown. */
    public String duration = "00:00:00";
    public boolean closeRequested;
    public boolean liveEnded;
    public boolean isStopped;
    public boolean isMusicOn;
    public boolean musicClosed;
    public Object musicInfo;
    public String musicUrl;
    /**
     * elapsedRealtime at push start; it keeps counting through sleep and ignores changes to the
     * wall clock.
     */
    private long startedAt;
    private WebSocket socket;
    private final LiveApi api = ApiClient.getInstance().create(LiveApi.class);

    @Override
    public void init(Bundle savedInstanceState) {
        binding = (ActivityStartliveBinding) new StartLiveBindingFactory(this).invoke();
        pusher = new LivePusher();
        pusher.setStreamingEventListener(new NoOpStreamListener());
        LiveUtils.attach(pusher);
        // The orientation at creation picks the visible panel and the live's type: 1 for
        // landscape, 0 for portrait.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        binding.portraitPanel.getRoot().setVisibility(landscape ? View.GONE : View.VISIBLE);
        binding.landscapePanel.getRoot().setVisibility(landscape ? View.VISIBLE : View.GONE);
        // Both panels get the same handlers, so the hidden one behaves the same if shown.
        for (LayoutStartlivePanelBinding panel : new LayoutStartlivePanelBinding[]{binding.portraitPanel, binding.landscapePanel}) {
            panel.startButton.setOnClickListener(v -> createLive(landscape ? 1 : 0));
            panel.closeButton.setOnClickListener(v -> close());
        }
        binding.musicIcon.setOnClickListener(v -> ask("关闭背景音乐？", "music"));
        MyApplication.getBus().register(this);
    }

    private void createLive(int type) {
        // Start and close are disabled while the request runs, so a second tap cannot send a
        // second create request.
        setButtonsEnabled(false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在创建直播…");
        progressDialog.show();
        // The title is trimmed; the empty strings and zeros fill fields this screen does not set.
        api.createLive(LiveUrls.getCreateUrl(), binding.liveTitle.getText().toString().trim(), "", "", "", "", 0, 0, type, "",
                deviceToken()).enqueue(new StartLiveInfoCallback(this));
    }

    private void setButtonsEnabled(boolean enabled) {
        binding.portraitPanel.startButton.setEnabled(enabled);
        binding.landscapePanel.startButton.setEnabled(enabled);
        binding.portraitPanel.closeButton.setEnabled(enabled);
        binding.landscapePanel.closeButton.setEnabled(enabled);
    }

    private static String deviceToken() {
        String id = MyApplication.getDeviceId_2();
        // A missing device id is sent as an empty string.
        return id == null ? "" : id;
    }

    /** Starts pushing to the live the server made, with its room socket and the duration ticks. */
    public void handleLiveInfo(LiveEntity data, boolean fromCache) {
        // A reply without data changes nothing on screen.
        if (data == null) {
            return;
        }
        // Setting liveBean marks the live as started: from now on close asks first and room events
        // are accepted.
        liveBean = new BaseEntity<>();
        liveBean.setData(data);
        binding.liveTitle.setEnabled(false);
        // The start buttons are hidden for good, so a live can be started only once per screen.
        binding.portraitPanel.startButton.setVisibility(View.GONE);
        binding.landscapePanel.startButton.setVisibility(View.GONE);
        pusher.setPushUrl(data.push_url);
        // The no-op listener set in init is swapped for this one before pushing begins.
        pusher.setStreamingEventListener(new StreamRestartListener());
        pusher.startPush();
        socket = LiveUtils.openRoom(data.room_id);
        startedAt = SystemClock.elapsedRealtime();
        LiveUtils.tick(handler, 1000, new StartLiveDelayCallback(this));
    }

    private void updateDuration() {
        long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
        // Hours, minutes within the hour, seconds within the minute: 3725 s gives "01:02:05", and
        // hours grow past two digits after 99.
        duration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The room's figures as the server counts them. */
    public void onEventMainThread(LiveOtherEntity event) {
        // Ignores events before a live exists, without a room id, or for another room.
        if (liveBean == null || event.room_id == null || !event.room_id.equals(liveBean.getData().room_id)) {
            return;
        }
        binding.topBar.hotLayout.hotCount.setText(String.valueOf(event.hot_num));
        binding.topBar.viewerCount.setText(event.look_num + "观看");
    }

    private void close() {
        // Before a live exists there is nothing to end, so closing just finishes the screen.
        if (liveBean == null) {
            finish();
        } else {
            ask("确定要结束直播吗？", "closelive");
        }
    }

    private void ask(String question, String action) {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        // The action picks the listener: "music" gets the music one and any other action the live
        // one; the cancel button keeps the dialog's own behaviour.
        View.OnClickListener confirm = "music".equals(action) ? new MusicDialogClickListener(dialog, action, this)
                : new LiveDialogClickListener(dialog, action, this);
        dialog.getConfirmButton().setOnClickListener(confirm);
        dialog.showInfo(question, "确定", "取消");
    }

    @Override
    public void onBackPressed() {
        // Back is routed through close, so a running live asks before leaving.
        close();
    }

    /** Ends the live on the server: with keepOpen the stream goes on and the screen stays, else both close. */
    public void requestCloseLive(boolean keepOpen) {
        // Reads liveBean, so it may only run once a live exists, as onDestroy checks before
        // calling.
        api.closeRoom(LiveUrls.getDeleteUrl(), deviceToken(), liveBean.getData().room_id)
                .enqueue(new StartLiveFinishCallback(keepOpen, this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    /** A host who leaves without ending the live ends it. */
    @Override
    protected void onDestroy() {
        // Skipped when the live was already ended or a close was already asked for, so the room is
        // closed on the server once.
        if (liveBean != null && !liveEnded && !closeRequested) {
            requestCloseLive(true);
        }
        // Removing the handler's messages stops the duration ticks before the socket and pusher
        // close.
        handler.removeCallbacksAndMessages(null);
        if (socket != null) {
            // 1000 is the WebSocket normal-closure code.
            socket.close(1000, null);
        }
        pusher.stopPush();
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}

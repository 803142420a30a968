/*
 * Loads the live's detail by its number, then watch starts the player, tells the server the viewer
 * entered and picks a path by status. A running live opens the room socket, and its bus events
 * (bullets, gifts, status) arrive in the onEventMainThread methods. A replay starts a one-second
 * tick, and handleMessage moves the bullets in bulletMap that the play position has reached into
 * the chat. getBulletData fills bulletMap through a coroutine on the activity's main scope and,
 * only while live, is retried 10 s after a failure. onDestroy exits the room and stops the socket,
 * coroutines, handler messages and player.
 */
package com.pelmevex.app173583.activity.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.databinding.ActivityLookliveBinding;
import com.pelmevex.app173583.entity.live.LiveBarrageEntity;
import com.pelmevex.app173583.entity.live.LiveBulletBean;
import com.pelmevex.app173583.entity.live.LiveBulletEntity;
import com.pelmevex.app173583.entity.live.LiveEntity;
import com.pelmevex.app173583.entity.live.LiveGiftEntity;
import com.pelmevex.app173583.entity.live.LiveOtherEntity;
import com.pelmevex.app173583.entity.live.userBean;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.LiveApi;
import app.live.JobHelper;
import app.live.LiveTrackHelper;
import app.live.LiveUrls;
import app.live.LiveUtils;
import app.live.LiveWebSocketHelper;
import callback.HttpCallback;
import callback.ResponseCallback;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import livestream.LivePlayer;
import network.ApiClient;
import okhttp3.WebSocket;
import retrofit2.Call;

/**
 * The screen a viewer watches a live (link live?live_no=) or its replay on: the player, the chat of
 * bullets and gifts and the row of gift senders. A live's bullets and gifts come over the room
 * socket, and its bullets are fetched again every 10 s; a replay's bullets show at their play time.
 */
public class LookLiveActivity extends BaseActivity {
    /** A tick every second: a replay shows the bullets its play time has reached. */
    private static final int TICK = 100;

    public ActivityLookliveBinding binding;
    /**
     * Bound to the main looper so ticks and delayed refetches touch views on the UI thread; its
     * callback acts only on TICK messages, while posted runnables such as the refetch run on their
     * own.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper(), this::handleMessage);
    public LiveBarrageAdapter adapter;
    public final List<userBean> giftUserList = new ArrayList<>();
    public RecyclerView.Adapter<?> giftUserAdapter;
    public boolean isPaused;
    public int liveNo;
    /** 1 while the live is on; 2 for its replay. */
    public int mode;
    /** The bullets fetched by their play time in seconds. */
    public final LinkedHashMap<Long, List<LiveBarrageEntity>> bulletMap = new LinkedHashMap<>();
    /** The play time (ms) the next fetch of bullets starts at. */
    public int playTime;
    public long currentPage;
    /**
     * The coroutine appending the last fetched bullets; each successful fetch cancels it and
     * replaces it with a new one.
     */
    public Job optimizationJob;
    public final LivePlayer player = new LivePlayer();
    private LiveEntity live;
    private WebSocket socket;
    /**
     * A MainScope: its coroutines run on the main thread and all end when onDestroy cancels the
     * scope.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private final LiveApi api = ApiClient.getInstance().create(LiveApi.class);

    @Override
    public void init(Bundle savedInstanceState) {
        binding = (ActivityLookliveBinding) new LookLiveBindingInflater(this).invoke();
        adapter = new LiveBarrageAdapter(this);
        binding.rvChatLooklive.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChatLooklive.setAdapter(adapter);
        giftUserAdapter = new GiftUserAdapter(giftUserList);
        binding.rvGiftUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvGiftUser.setAdapter(giftUserAdapter);
        try {
            // A missing extra also makes parseInt throw NumberFormatException, so both a missing
            // and a non-numeric live_no give 0.
            liveNo = Integer.parseInt(getIntent().getStringExtra("live_no"));
        } catch (NumberFormatException e) {
            liveNo = 0;
        }
        // Registered before the detail loads; the event handlers drop everything until live is
        // set, through inRoom.
        MyApplication.getBus().register(this);
        api.fetchLiveDetail(LiveUrls.getViewUrl() + "?live_no=" + liveNo).enqueue(new ResponseCallback<BaseEntity<LiveEntity>>() {
            @Override
            public void onSuccess(BaseEntity<LiveEntity> response) {
                // A viewer who has left starts no player, socket or tick.
                if (!isDestroyed()) {
                    watch(response.getData());
                }
            }
        });
    }

    private void watch(LiveEntity data) {
        live = data;
        // Only status 1 means live; a null or any other status plays as a replay, e.g. status 2
        // gives mode 2.
        mode = Integer.valueOf(1).equals(data.status) ? 1 : 2;
        player.start(data.play_url);
        // The enter reply is ignored; the room is left again in onDestroy through exitLive.
        api.enterLive(LiveUrls.getRoomEnterUrl(), data.room_id, 1, data.live_id).enqueue(new ResponseCallback<BaseEntity<LiveEntity>>() {
            @Override
            public void onSuccess(BaseEntity<LiveEntity> response) {
            }
        });
        if (mode == 1) {
            socket = LiveUtils.openRoom(data.room_id);
        } else {
            // A replay has no socket: its bullets come only from getBulletData, and the one-second
            // tick on mHandler drives handleMessage to show them.
            LiveUtils.tick(mHandler, 1000, new LiveTickCallback(this));
        }
        // Both modes fetch bullets once here, starting at the current playTime.
        getBulletData();
    }

    /** Fetches the bullets from playTime on into bulletMap (appendBullets); a live fetches again every 10 s. */
    public void getBulletData() {
        // Reads live, so it may only run after watch has set it.
        api.fetchBulletList(LiveUrls.getRoomViewBulletUrl(), live.live_id, playTime).enqueue(new HttpCallback<BaseEntity<LiveBulletBean>>() {
            @Override
            public void onSuc(BaseEntity<LiveBulletBean> response) {
                // A missing body or list becomes an empty list, so the append still runs and still
                // replaces any running job.
                List<LiveBulletEntity> bullets = response.getData() == null || response.getData().list == null
                        ? new ArrayList<>() : response.getData().list;
                // A mutable holder handed to appendBullets, starting as an empty list.
                Ref.ObjectRef<List<LiveBarrageEntity>> shown = new Ref.ObjectRef<>();
                shown.element = new ArrayList<>();
                JobHelper.cancel(optimizationJob);
                // Launched on the main dispatcher within scope, so the append ends when onDestroy
                // cancels the scope.
                optimizationJob = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        (coroutineScope, continuation) -> LookLiveBulletHelpersKt.appendBullets(LookLiveActivity.this, bullets, shown, continuation));
            }

            @Override
            public void onOtherRet(BaseEntity<LiveBulletBean> response, int ret) {
                // A non-success ret and a failed request both go to fetchAgain; a replay does not
                // retry.
                fetchAgain();
            }

            @Override
            public void onFail(Call<BaseEntity<LiveBulletBean>> call, Throwable t, int httpCode) {
                fetchAgain();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void fetchAgain() {
        // Only a running live that is still on screen retries, 10 000 ms later, on the main
        // thread.
        if (mode == 1 && !isDestroyed()) {
            mHandler.postDelayed(this::getBulletData, 10000);
        }
    }

    private boolean handleMessage(Message msg) {
        if (msg.what == TICK && mode != 1 && adapter != null) {
            // Position in ms, cut to whole seconds: 12 500 ms gives 12.
            long second = player.getPosition() / 1000;
            List<LiveBarrageEntity> due = new ArrayList<>();
            Iterator<Map.Entry<Long, List<LiveBarrageEntity>>> entries = bulletMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Long, List<LiveBarrageEntity>> entry = entries.next();
                // Every bucket at or before the current second is due: with keys 10, 12 and 13 at
                // second 12, the first two are shown and 13 waits. Removing through the iterator
                // keeps a bucket from showing twice and avoids a ConcurrentModificationException.
                if (entry.getKey() <= second) {
                    due.addAll(entry.getValue());
                    entries.remove();
                }
            }
            // The due list is often empty and is passed on as is; this replay path uses the
            // overload with the extra true argument, the socket path the shorter one.
            LiveTrackHelper.addBarrages(this, due, adapter, binding.rvChatLooklive, mHandler, true);
        }
        // Returning true marks every message as handled, TICK or not.
        return true;
    }

    private boolean inRoom(Integer roomId) {
        // False until the detail has loaded, or when the event has no room id, so early or foreign
        // events are dropped.
        return live != null && roomId != null && roomId.equals(live.room_id);
    }

    public void onEventMainThread(LiveBulletEntity event) {
        // Events of other rooms, and bullets whose id LiveWebSocketHelper finds among the bullets
        // already shown, are dropped, so a bullet that arrives twice appears once.
        if (!inRoom(event.room_id) || LiveWebSocketHelper.INSTANCE.containsMessage(event.id, adapter.getBullets())) {
            return;
        }
        // A bullet without a user gets an empty userBean, so its name and uid are read without a
        // null check.
        userBean user = event.user != null ? event.user : new userBean();
        LiveTrackHelper.addBarrages(this, new LiveBarrageEntity(event.id, liveNo, event.room_id, "", user.username, event.content,
                "", "", 0, user.uid), adapter, binding.rvChatLooklive, mHandler);
    }

    public void onEventMainThread(LiveGiftEntity event) {
        if (inRoom(event.room_id)) {
            LiveGiftEventsKt.showGift(this, event);
        }
    }

    public void onEventMainThread(LiveOtherEntity event) {
        // Status 2 of this room stops a playing player; the isPlaying check keeps a repeated
        // status from stopping and toasting again.
        if (inRoom(event.room_id) && Integer.valueOf(2).equals(event.status) && player.isPlaying()) {
            player.stop();
            Toast.makeText(this, "直播已结束", Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the first of the gift senders. */
    public void scrollToLeft() {
        binding.rvGiftUser.scrollToPosition(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        // The server is told of the exit only if the detail loaded; the reply is ignored.
        if (live != null) {
            String device = MyApplication.getDeviceId_2();
            api.exitLive(LiveUrls.getRoomExitUrl(), device == null ? "" : device, live.room_id, live.live_id)
                    .enqueue(new ResponseCallback<BaseEntity<String>>() {
                        @Override
                        public void onSuccess(BaseEntity<String> response) {
                        }
                    });
        }
        if (socket != null) {
            // 1000 is the WebSocket normal-closure code.
            socket.close(1000, null);
        }
        // Cancelling the scope stops a running appendBullets, and removing all handler messages
        // stops both the replay tick and any pending 10 s refetch.
        CoroutineScopeKt.cancel(scope, null);
        mHandler.removeCallbacksAndMessages(null);
        player.stop();
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /** The row of gift senders, newest first. */
    static class GiftUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<userBean> users;

        GiftUserAdapter(List<userBean> users) {
            // Keeps the activity's giftUserList itself, so additions to it show once the adapter
            // is notified.
            this.users = users;
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView name = new TextView(parent.getContext());
            // 12 px on each side, as setPadding takes pixels.
            name.setPadding(12, 0, 12, 0);
            return new RecyclerView.ViewHolder(name) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(users.get(position).username);
        }
    }
}

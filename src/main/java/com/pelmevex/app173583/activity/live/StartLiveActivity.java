package com.pelmevex.app173583.activity.live;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pelmevex.app173583.databinding.ActivityStartliveBinding;
import com.pelmevex.app173583.entity.live.LiveEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import livestream.LivePusher;

/** The screen the host streams from. */
public class StartLiveActivity extends BaseActivity {
    public ActivityStartliveBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ProgressDialog progressDialog;
    public LivePusher pusher;
    /** The live the host started, as the server gave it. */
    public BaseEntity<LiveEntity> liveBean;
    /** How long the live has run, as shown. */
    public String duration = "";
    public boolean closeRequested;
    public boolean liveEnded;
    public boolean isStopped;
    public boolean isMusicOn;
    public boolean musicClosed;
    public Object musicInfo;
    public String musicUrl;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityStartliveBinding.inflate(getLayoutInflater());
        initExtraViews();
        setContentView(binding.getRoot());
        pusher = new LivePusher();
    }

    /** Keeps the live the server sent; fromCache tells it was read back rather than fetched. */
    public void handleLiveInfo(LiveEntity data, boolean fromCache) {
        if (data == null) {
            return;
        }
        liveBean = new BaseEntity<>();
        liveBean.setData(data);
    }

    /** Ends the live: with keepOpen the stream goes on and the screen stays, else both close. */
    public void requestCloseLive(boolean keepOpen) {
        if (!keepOpen) {
            liveEnded = true;
            pusher.stopPush();
            finish();
        }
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
}

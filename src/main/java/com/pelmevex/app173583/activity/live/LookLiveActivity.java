package com.pelmevex.app173583.activity.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.databinding.ActivityLookliveBinding;
import com.pelmevex.app173583.entity.live.LiveBarrageEntity;
import com.pelmevex.app173583.entity.live.userBean;
import com.qianfanyun.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.Job;

/** The screen a viewer watches a live (or its replay) on. */
public class LookLiveActivity extends BaseActivity {
    public ActivityLookliveBinding binding;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public LiveBarrageAdapter adapter;
    public final List<userBean> giftUserList = new ArrayList<>();
    public RecyclerView.Adapter<?> giftUserAdapter;
    public boolean isPaused;
    public int liveNo;
    /** 1: a replay, whose bullets are shown as they are fetched. */
    public int mode;
    /** The bullets of a replay by their play time in seconds. */
    public final LinkedHashMap<Long, List<LiveBarrageEntity>> bulletMap = new LinkedHashMap<>();
    public int playTime;
    public long currentPage;
    public Job optimizationJob;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityLookliveBinding.inflate(getLayoutInflater());
        initExtraViews();
        setContentView(binding.getRoot());
        adapter = new LiveBarrageAdapter(this);
        binding.rvChatLooklive.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChatLooklive.setAdapter(adapter);
        binding.rvGiftUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /** Shows the first of the gift senders. */
    public void scrollToLeft() {
        binding.rvGiftUser.scrollToPosition(0);
    }

    /** Asks for the next page of replay bullets; the live room's requests fill it in. */
    public void getBulletData() {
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
}

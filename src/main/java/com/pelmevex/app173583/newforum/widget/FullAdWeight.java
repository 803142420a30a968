/*
 * Shows a full-screen start ad and then hands control back to the host through CallBack.next.
 * showAd turns one ModuleItemEntity into a type 500 ad, a GDT splash setting or an async cloud ad
 * load; showRandomAd then picks one of them by priority, and setQfAd renders an image or video and
 * starts the display countdown. Leaving happens in jumpMainTab, reached from the countdown, the
 * skip button, an ad click, the fallback timer or the GDT callbacks. initView registers the view
 * as a lifecycle observer of the top activity, so stop, resume, pause and destroy events pause the
 * video and cancel or restart the timers.
 */
package com.pelmevex.app173583.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.wedgit.CustomCountDownTimer;
import com.pelmevex.app173583.wedgit.LightningConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.util.CloudAdHelper;
import com.qianfanyun.base.util.GdtAdHelper;
import com.qianfanyun.base.util.UserSessionStore;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.ResourceUtil;
import com.wangjing.utilslibrary.StringUtil;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import config.AppConfig;

import dateutil.DateUtil;

import gdt.SplashAdListener;

import json.JsonUtil;

import player.VideoPlayerManager;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class FullAdWeight extends LinearLayout implements LifecycleObserver {
    public Context mContext;
    private ImageView img_logo, img_start, sdvCloudAd;
    private RelativeLayout rlLogo;
    private LightningConstraintLayout lightningConstraintLayout;
    private Button btn_pass;
    CallBack callBack;
    /**
     * Length of the display countdown in milliseconds; setQfAd overwrites it before it calls
     * startTimer, and startTimer reads it each time it builds a new MyCountDownTimer.
     */
    private int show_time = 1000;
    private FrameLayout fl_layout;
    private TextView tvAdTag;
    private CheckBox cb_voice;
    private AliyunRenderView videoView;
    private TextView tvWatchAd;
    public boolean canJump = false;
    private GdtAdEntity gtdAdEntity;//广告
    /**
     * Built from a cloud ad load result and marked with adContentType 1, which setQfAd uses to
     * choose the tag text and the image path.
     */
    private QfAdEntity cloudAdEntity;
    /**
     * The ad picked from the type 500 list; the click listener prefers it over cloudAdEntity, so
     * it also decides which ad a click reports and opens.
     */
    private QfAdEntity qfAdEntity;

    private MyCountDownTimer myCountDownTimer;
    private TimeSkipCountDownTimer timeSkipCountDownTimer;//视频跳过倒计时
    /**
     * Set only when onStop cancels a running display timer, so onResume restarts it. The restart
     * uses the full show_time, so a 5000 ms ad stopped after 2 s shows for another 5000 ms.
     */
    private boolean timerStoppedOnStop = false;

    private static final int MAX_WATCH_AD_LENGTH = 12;//文字长度超过12后其余为省略号
    private static final int VIDEO_END = -2;
    private static final int VIDEO_STARTED = 3;
    /**
     * Last state reported by the player listener in setQfAd; it starts at VIDEO_END, so onStop
     * does not stop the shared player for a video that never reported a state.
     */
    private int mPlayerState = VIDEO_END;

    /**
     * next is called when the ad is finished or skipped; gotoWebView is called after an ad click
     * has opened its target, right before next.
     */
    public interface CallBack {
        void next();

        void gotoWebView();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Requires the top activity to be an AppCompatActivity, since the cast would fail otherwise;
     * jumpMainTab later removes the observer from whichever activity is on top at that time.
     */
    private void initView(Context context) {
        ((AppCompatActivity) AppContextHolder.getTopActivity()).getLifecycle().addObserver(this);
        mContext = context;
        // Inflating with this as root attaches the layout directly to the view, so every
        // findViewById below searches the inflated children.
        View view = inflate(context, R.layout.layout_full_ad, this);
        btn_pass = view.findViewById(R.id.btn_pass);
        cb_voice = view.findViewById(R.id.cb_voice);
        img_start = view.findViewById(R.id.img_start);
        tvAdTag = view.findViewById(R.id.tv_ad_tag);
        videoView = view.findViewById(R.id.videoView);
        fl_layout = view.findViewById(R.id.fl_layout);
        sdvCloudAd = view.findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = view.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = view.findViewById(R.id.rl_watch_ad);
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = view.findViewById(R.id.rl_logo);
    }

    private void next() {
        jumpMainTab();
    }

    /**
     * The host callback runs before the observer is removed, so lifecycle events caused by the
     * host's navigation can still reach this view.
     */
    private void jumpMainTab() {
        if (callBack != null) {
            callBack.next();
        }
        ((AppCompatActivity) AppContextHolder.getTopActivity()).getLifecycle().removeObserver(this);
    }

    public void showAd(ModuleItemEntity moduleItemEntity) {
        boolean hasAd = false;
        List<QfAdEntity> qfList = new ArrayList<>();
        // Types other than 500, 501 and 510 add nothing, and showRandomAd then works only with ad
        // fields kept from earlier calls.
        switch (moduleItemEntity.getType()) {
            case 500:
                QfAdEntity qfAdEntity = JsonUtil.parse(moduleItemEntity.getData(), QfAdEntity.class);
                // A type 500 ad is kept only if it parsed, is inside its start and expire time,
                // and has a non-null first attachment with a non-empty URL; at most one entry is
                // added per call.
                if (qfAdEntity != null && DateUtil.isInTimeRange(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at()) && qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0
                        && qfAdEntity.getAttach().get(0) != null) {
                    if (!TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                        qfList.add(qfAdEntity);
                    }
                }
                break;
            case 501:
                // Only stored here; showRandomAd shows it only when no other ad qualifies and the
                // open_gdt flag is on.
                gtdAdEntity = JsonUtil.parse(moduleItemEntity.getData(), GdtAdEntity.class);
                break;
            case 510:
                SmartCloudAdEntity smartCloudAdEntity = JsonUtil.parse(moduleItemEntity.getData(), SmartCloudAdEntity.class);
                // hasAd is set when the async load starts, so for type 510 showRandomAd then runs
                // only from the callback.
                if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                    hasAd = true;
                    CloudAdHelper.INSTANCE.loadAd(smartCloudAdEntity.getPosition_type(), 1, new CloudAdHelper.LoadCallback() {
                        @Override
                        public void update(@Nullable AdContentEntity adContentEntity) {
                            // Content with img_show_type 0 is not converted, so cloudAdEntity
                            // keeps its earlier value and showRandomAd falls back as if the load
                            // had failed.
                            if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                cloudAdEntity = CloudAdHelper.INSTANCE.convertToQfAd(smartCloudAdEntity, adContentEntity);
                                if (cloudAdEntity != null) {
                                    cloudAdEntity.setAdContentType(1);
                                }
                            }
                            showRandomAd(qfList);
                        }

                        @Override
                        public void loadFail() {
                            showRandomAd(qfList);
                        }

                        @Override
                        public void loadEmpty() {
                            // An empty cloud result also drops the GDT setting, while a failed
                            // load keeps it as a fallback.
                            gtdAdEntity = null;
                            showRandomAd(qfList);
                        }
                    });
                }
        }
        if (!hasAd) {
            showRandomAd(qfList);
        }
    }

    /**
     * Priority is the 500 list first, then a cloud ad with a nonzero ad_id, then the GDT splash
     * when open_gdt is on; with none of them the start goes on. The ad fields are not cleared here,
     * so an ad kept from a previous call still wins when qfList is empty.
     */
    private void showRandomAd(List<QfAdEntity> qfList) {
        Random random = new Random();
        if (qfList.size() > 0) {
            // With the single entry showAd can add, nextInt(1) always returns 0, so the pick is
            // that entry.
            qfAdEntity = qfList.get(random.nextInt(qfList.size()));
        }
        if (qfAdEntity != null) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            setQfAd(qfAdEntity);
        } else if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
            fl_layout.setVisibility(INVISIBLE);
            sdvCloudAd.setVisibility(VISIBLE);
            setQfAd(cloudAdEntity);
        } else if (gtdAdEntity != null && ResourceUtil.getBool(R.bool.open_gdt)) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            displayBottomLogo(gtdAdEntity.getFull_screen() == 1, null);
            // The timeout is given in seconds and passed on in milliseconds: a timeout of 5
            // becomes 5000, and 0 keeps the 3000 default.
            int time_out = 3000;
            if (gtdAdEntity.getTimeout() != 0) {
                time_out = gtdAdEntity.getTimeout() * 1000;
            }
            tvAdTag.setVisibility(View.GONE);
            // Clears the container before the splash helper adds its own view; the skip button is
            // hidden here and handed to the helper along with it.
            fl_layout.removeAllViews();
            btn_pass.setVisibility(View.INVISIBLE);
            GdtAdHelper.showSplashAd(AppContextHolder.getTopActivity(), fl_layout, btn_pass, gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id(), new SplashAdListener() {
                @Override
                public void onADPresent() {
                }

                @Override
                public void onClick() {
                    UserSessionStore.reportAdClick(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                    UserSessionStore.statThirdAdClick(gtdAdEntity.getAndroid_ad_id(), "1", "");
                }

                @Override
                public void onADTick(long l) {
                    // Rounds the remaining milliseconds to seconds with a floor of 1: 2400 becomes
                    // 2s, and 300 rounds to 0 and shows 1s.
                    int sec = Math.max(1, Math.round((float) l / 1000));
                    if (getResources().getInteger(R.integer.site_id) == 26) {
                        btn_pass.setText(String.format("关闭 %ds", sec));
                    } else {
                        btn_pass.setText(String.format("跳过 %ds", sec));
                    }
                }

                @Override
                public void onADDismissed() {
                    // Dismissal and a missing ad both end the start ad; onADPresent and onClose do
                    // nothing.
                    next();
                }

                @Override
                public void onNoAD() {
                    next();
                }

                @Override
                public void onClose() {
                }
            }, time_out);
        } else {
            next();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (timeSkipCountDownTimer != null) {
            timeSkipCountDownTimer.cancel();
            timeSkipCountDownTimer = null;
        }
        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopLightning();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Stops the shared player only while the video view is shown and the player has reported a
        // state.
        if (videoView.getVisibility() == VISIBLE && mPlayerState != VIDEO_END) {
            VideoPlayerManager.INSTANCE.stop();
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
            timerStoppedOnStop = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Only a display timer that onStop cancelled is restarted; the video is not resumed here.
        if (timerStoppedOnStop) {
            timerStoppedOnStop = false;
            startTimer();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Pauses only while the player's last reported state is VIDEO_STARTED.
        if (videoView.getVisibility() == VISIBLE && mPlayerState == VIDEO_STARTED) {
            videoView.pause();
        }
    }

    /**
     * Display countdown: each tick labels the skip button with the remaining seconds, and the
     * finish leaves the ad.
     */
    public class MyCountDownTimer extends CustomCountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (getResources().getInteger(R.integer.site_id) == 26) {
                btn_pass.setText("关闭");
            } else {
                btn_pass.setText("跳过");
            }
            // Clears the field before jumpMainTab, so a later onStop sees no timer and does not
            // set timerStoppedOnStop.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Rounds up, so 2300 ms left shows 3s and 200 ms left shows 1s; the label for
                // site_id 26 has no space before the number.
                int showTime = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    btn_pass.setText("关闭" + showTime + "s");
                } else {
                    btn_pass.setText("跳过 " + showTime + "s");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fallback timer for media: it does nothing per tick and leaves the ad when it finishes,
     * unless the image load or the player cancels it first.
     */
    public class TimeSkipCountDownTimer extends CustomCountDownTimer {

        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Used for both type 500 and cloud ads; getAdContentType tells them apart, and the first
     * attachment's type chooses video or image.
     */
    private void setQfAd(QfAdEntity qfAdEntity) {
        displayBottomLogo(qfAdEntity.getFull_screen() == 1, qfAdEntity);//是否全屏
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(VISIBLE);
        } else {
            tvAdTag.setVisibility(GONE);
        }
        if (qfAdEntity.getAdContentType() == 1) { //智能云广告
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {//500广告
            tvAdTag.setText("广告");
        }
        // getTime is passed unchanged as the countdown length in milliseconds; 0 keeps the 3000
        // default.
        show_time = 3000;
        if (qfAdEntity.getTime() != 0) {
            show_time = qfAdEntity.getTime();
        }
        String watchAd;
        if (StringUtil.isEmpty(qfAdEntity.getButton_tip())) {
            watchAd = "点击立刻观看";
        } else {
            watchAd = qfAdEntity.getButton_tip();
        }
        // A 15-character tip keeps its first 12 characters followed by "...".
        if (watchAd.length() > MAX_WATCH_AD_LENGTH) {
            watchAd = watchAd.substring(0, MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(watchAd);
        lightningConstraintLayout.startLightning();
        // Passed directly to TimeSkipCountDownTimer as milliseconds; 0 or less starts no fallback
        // timer.
        int time_skip = qfAdEntity.getTime_skip();
        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(View.VISIBLE);
        } else {
            btn_pass.setVisibility(View.GONE);
        }
        // Attachment type 2 takes the video path; every other type loads an image with Glide.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {
            img_start.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);
            cb_voice.setVisibility(View.VISIBLE);
            // Skips rebinding and replaying while the player's last state is VIDEO_STARTED.
            if (videoView != null && mPlayerState != VIDEO_STARTED) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(qfAdEntity.getAttach().get(0).getUrl());
                VideoPlayerManager.INSTANCE.bind(AppContextHolder.getTopActivity(), videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
                videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(int i) {
                        // Once the player reports state 2 the fallback timer is cancelled, so
                        // time_skip no longer cuts the video short.
                        if (i == 2) {
                            if (timeSkipCountDownTimer != null) {
                                timeSkipCountDownTimer.cancel();
                                timeSkipCountDownTimer = null;
                            }
                        }
                        mPlayerState = i;
                    }
                });
                VideoPlayerManager.INSTANCE.play(urlSource);
                videoView.setMute(qfAdEntity.getIs_mute() == 1);//设置视频是否静音
                // The checkbox means sound on, the opposite of is_mute: is_mute 1 mutes the video
                // and leaves the box unchecked. Its listener is set only after this, so the
                // initial setChecked does not trigger it.
                cb_voice.setChecked(qfAdEntity.getIs_mute() == 0);
                if (time_skip > 0) {//视频跳过倒计时
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
                    timeSkipCountDownTimer.start();
                }
                cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });
            }
        } else {
            if (qfAdEntity.getAdContentType() == 0) { //500广告
                img_start.setVisibility(VISIBLE);
                fl_layout.setVisibility(VISIBLE);
                sdvCloudAd.setVisibility(GONE);
                setSdvAttribute(qfAdEntity, img_start, false, time_skip);
            } else { //智能云广告
                img_start.setVisibility(GONE);
                fl_layout.setVisibility(GONE);
                sdvCloudAd.setVisibility(VISIBLE);
                View v = sdvCloudAd;//默认图片
                // start_ad_click_area 1 reports clicks on the button area, any other value reports
                // clicks on the image itself.
                if (qfAdEntity.getStart_ad_click_area() == 1) { //按钮
                    v = lightningConstraintLayout;
                }
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CloudAdHelper.INSTANCE.reportClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                    }
                });
                setSdvAttribute(qfAdEntity, sdvCloudAd, true, time_skip);
            }
        }
        // The click that opens the ad's target goes on the same choice of area: the button for
        // start_ad_click_area 1, otherwise the frame layout.
        if (qfAdEntity.getStart_ad_click_area() == 1) { //按钮
            setOnStartOnClickListener(lightningConstraintLayout);
        } else {
            setOnStartOnClickListener(fl_layout);
        }
        // The display countdown starts whether or not the media has loaded yet.
        startTimer();
    }

    /**
     * Hides the video controls, starts the fallback timer when time_skip is positive, and loads
     * the first attachment; the listener cancels the fallback timer once the load ends.
     */
    private void setSdvAttribute(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust, int time_skip) {
        cb_voice.setVisibility(View.GONE);
        videoView.setVisibility(GONE);
        if (time_skip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
            timeSkipCountDownTimer.start();
        }
        // The listener runs before the drawable reaches the view, and its false return lets Glide
        // still show the image or the transparent error color.
        Glide.with(sdv).load(Uri.parse("" + qfAdEntity.getAttach().get(0).getUrl())).transition(DrawableTransitionOptions.withCrossFade(300)).error(R.color.transparent).placeholder(R.color.transparent).centerCrop().listener(new StartSdvControllerListener(qfAdEntity, sdv, isNeedAdjust)).into(sdv);
    }

    private void setOnStartOnClickListener(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeat clicks are ignored, and a click on an ad without a direct target
                // does nothing.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                QfAdEntity qfAdEntity = FullAdWeight.this.qfAdEntity != null ? FullAdWeight.this.qfAdEntity : cloudAdEntity;
                if (qfAdEntity != null && !StringUtil.isEmpty(qfAdEntity.getDirect())) {
                    // Both timers are cancelled first, so neither can call jumpMainTab again after
                    // the click has opened the target and left the ad.
                    if (myCountDownTimer != null) {
                        myCountDownTimer.cancel();
                        myCountDownTimer = null;
                    }
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    UserSessionStore.reportAdClick(mContext, qfAdEntity.getAd_type(), "1", String.valueOf(qfAdEntity.getAd_id()));
                    UserSessionStore.statAdClick(qfAdEntity.getAd_id(), "1", qfAdEntity.getName());
                    JumpHelper.jump(mContext, qfAdEntity.getDirect(), false);//广告点击跳转详情
                    callBack.gotoWebView();
                    jumpMainTab();
                }
            }
        });
    }

    private void startTimer() {
        // The skip button's listener is bound here, so skipping works only after a type 500 or
        // cloud ad has started its countdown.
        btn_pass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                jumpMainTab();
            }
        });
        // Replaces any running display timer so only one can finish and leave the ad.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        myCountDownTimer = new MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();
    }

    /**
     * Cancels the fallback timer on both a loaded and a failed image, so after a failure the ad
     * stays until the display countdown ends.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {
        private boolean isNeedAdjust;
        private ImageView sdv;
        private QfAdEntity qfAdEntity;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Sets the skip button's visibility from show_pass_type again once the image is ready.
            if (qfAdEntity.getShow_pass_type() == 0) {
                btn_pass.setVisibility(View.VISIBLE);
            } else {
                btn_pass.setVisibility(View.GONE);
            }
            if (isNeedAdjust) {
                adjustSdv(sdv, drawable);
            }
            return false;
        }
    }

    /**
     * Fills the screen width and scales the height to the image's aspect ratio: a 1080 by 1920
     * image on a 720-pixel-wide screen gets a height of 1920 / 1080 * 720 = 1280.
     */
    private void adjustSdv(ImageView sdvCloudAd, Drawable drawable) {
        if (drawable != null) {
            ViewGroup.LayoutParams params = sdvCloudAd.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (int) (drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth() * AppConfig.screenWidth);
            sdvCloudAd.setLayoutParams(params);
        }
    }

    /**
     * The button area is shown only for an ad with start_ad_click_area 1; the GDT path passes
     * null, so there it is always hidden. The cast needs the button's parent to be a
     * RelativeLayout.
     */
    private void displayBottomLogo(boolean isFullScreen, QfAdEntity qfAdEntity) {
        if (qfAdEntity != null && qfAdEntity.getStart_ad_click_area() == 1) { //按钮
            lightningConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            lightningConstraintLayout.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        if (isFullScreen) {  //全屏
            rlLogo.setVisibility(View.GONE);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 150.0f);
            // Each branch removes the rule the other adds, so switching between full-screen and
            // normal ads never leaves both rules on the view.
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // Outside full screen, the bottom logo is shown only when the app config has a
            // non-empty start ad bottom logo value, and the button is placed 55 dp above it.
            if (!StringUtil.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(View.VISIBLE);
            } else {
                rlLogo.setVisibility(View.GONE);
            }
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 55.0f);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        lightningConstraintLayout.setLayoutParams(layoutParams);
    }
}

package com.pelmevex.app173583.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.pelmevex.app173583.MainTabActivity;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.newforum.widget.FullAdWeight;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.wedgit.dialog.PrivacyDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Layout_setting;
import com.tencent.mmkv.MMKV;
import com.wangjing.utilslibrary.AppContextHolder;

import config.AppRuntime;
import config.UserConfig;
import json.JsonUtil;
import prefs.AppPreferences;

/**
 * The launcher. A first run asks for the privacy consent (PrivacyDialog): accepting stores
 * checkIsAgreePrivacyPolicy and runs MyApplication.lateInit, refusing stores the base-function mode.
 * Then the base settings come from the server (the main screen's tabs, the start ad, kept under
 * "start_ad" for MyApplication.showStartAd), the start ad shows through FullAdWeight when they carry
 * one, and the main screen follows. MyApplication opens it again with "update_config" (settings
 * older than 3 h: load them again) or "again_open_ad" (back from the background: the stored ad). A
 * link from SchemeCenterActivity opens once the main screen is there.
 */
public class StartActivity extends BaseActivity {
    private FrameLayout root;
    private boolean adOpened;

    @Override
    public void init(Bundle savedInstanceState) {
        root = new FrameLayout(this);
        setContentView(root);
        if (getIntent().getBooleanExtra("again_open_ad", false)) {
            showAd(AppPreferences.getInstance().getString("start_ad", null));
        } else if (!UserConfig.agreedPrivacy && !AppRuntime.baseFunctionMode) {
            askPrivacy();
        } else {
            loadSettings();
        }
    }

    private void askPrivacy() {
        final PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.getPositiveButton().setOnClickListener(v -> {
            dialog.dismiss();
            AppPreferences.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            UserConfig.agreedPrivacy = true;
            ((MyApplication) getApplication()).lateInit();
            loadSettings();
        });
        dialog.getNegativeButton().setOnClickListener(v -> {
            dialog.dismiss();
            MMKV.defaultMMKV().encode("useBaseFunctionMode", true);
            AppRuntime.baseFunctionMode = true;
            loadSettings();
        });
        dialog.showPrompt();
    }

    private void loadSettings() {
        mLoadingView.showLoading();
        UserConfig.getInstance().resetUserSetting();
        UserConfig.getInstance().requestBaseSetting(ok -> {
            if (!ok) {
                mLoadingView.showFailed(false, "加载失败，点击重试");
                mLoadingView.setOnFailedClickListener(v -> loadSettings());
                return;
            }
            mLoadingView.dismissLoadingView();
            MyApplication.mIsConfigFirstConfig = false;
            MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
            UserConfig settings = UserConfig.getInstance();
            if (settings.getLayoutSetting() != null) {
                ConfigProvider.getInstance(this).getConfig().setLayout_setting(
                        new Gson().fromJson(settings.getLayoutSetting(), Layout_setting.class));
            }
            AppPreferences.getInstance().putString("start_ad", settings.getStartAd());
            if (getIntent().getBooleanExtra("update_config", false)) {
                goMain();
            } else {
                showAd(settings.getStartAd());
            }
        });
    }

    private void showAd(String json) {
        ModuleItemEntity ad = JsonUtil.parse(json, ModuleItemEntity.class);
        if (ad == null) {
            goMain();
            return;
        }
        FullAdWeight adView = new FullAdWeight(this);
        adView.setCallBack(new FullAdWeight.CallBack() {
            @Override
            public void next() {
                if (!adOpened) {
                    goMain();
                }
            }

            @Override
            public void gotoWebView() {
                // the ad's link opens over this screen; back from it comes the main screen
                adOpened = true;
            }
        });
        root.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.showAd(ad);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (adOpened) {
            goMain();
        }
    }

    private void goMain() {
        if (isFinishing()) {
            return;
        }
        if (!AppContextHolder.isActivityExist(MainTabActivity.class)) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        Uri link = getIntent().getData();
        if (link != null) {
            JumpHelper.jump(this, link.toString(), false);
        }
        finish();
    }
}

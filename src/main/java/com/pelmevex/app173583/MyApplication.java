/*
 * Acts as the process-wide Application: onCreate loads app settings from resources and stored
 * preferences, then wires the router, list delegates, event bus, emoji, network-error and
 * image-loading hooks. It also registers activity lifecycle callbacks that count started
 * activities to detect moving to and from the background. Map, ad, analytics, IM and device-check
 * SDKs start in lateInit, which onCreate calls only when the privacy-agreement flag is set.
 * Screens share data through static fields and simple getters and setters, such as forum plates,
 * groups, contacts, failed uploads, photo paths and dialog states. initImClient turns server
 * custom actions into user updates, logout, saved affairs and module events. When the server
 * reports another-device login or an invalid token, it checks login state through the API and
 * sends the user back to the main tab if the session is gone.
 */
package com.pelmevex.app173583;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app173583.activity.Chat.AlertDialog;
import com.pelmevex.app173583.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app173583.activity.Chat.BaiduMapActivity;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.Chat.ChatFriendActivity;
import com.pelmevex.app173583.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app173583.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app173583.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app173583.activity.Chat.MessageLikeActivity;
import com.pelmevex.app173583.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app173583.activity.DebugInfoActivity;
import com.pelmevex.app173583.activity.Forum.ForumPlateActivity;
import com.pelmevex.app173583.activity.Forum.ForumPublishActivity;
import com.pelmevex.app173583.activity.Forum.ForumSearchActivity;
import com.pelmevex.app173583.activity.Forum.RankListActivity;
import com.pelmevex.app173583.activity.Forum.SystemPostActivity;
import com.pelmevex.app173583.activity.GiftListActivity;
import com.pelmevex.app173583.activity.GuideActivity;
import com.pelmevex.app173583.activity.HomeSpecialTopicActivity;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.MyDraftActivity;
import com.pelmevex.app173583.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app173583.activity.My.PersonDetailActivity;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.activity.My.PopularityListActivity;
import com.pelmevex.app173583.activity.My.SelectContactsActivity;
import com.pelmevex.app173583.activity.My.SetBakNameActivity;
import com.pelmevex.app173583.activity.My.UploadFileDetailActivity;
import com.pelmevex.app173583.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app173583.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app173583.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app173583.activity.My.wallet.PayActivity;
import com.pelmevex.app173583.activity.Pai.AddressPicker;
import com.pelmevex.app173583.activity.Pai.PaiDetailActivity;
import com.pelmevex.app173583.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app173583.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app173583.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app173583.activity.Pai.PaiPublishActivity;
import com.pelmevex.app173583.activity.Pai.PaiTagActivity;
import com.pelmevex.app173583.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app173583.activity.Pai.RewardActivity;
import com.pelmevex.app173583.activity.Pai.VideoPlayActivity;
import com.pelmevex.app173583.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app173583.activity.StartActivity;
import com.pelmevex.app173583.activity.VideoFullScreenActivity;
import com.pelmevex.app173583.activity.circle.CircleMemberActivity;
import com.pelmevex.app173583.activity.expression.ExpressionSortActivity;
import com.pelmevex.app173583.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app173583.activity.live.StartLiveActivity;
import com.pelmevex.app173583.activity.photo.CaptureActivity;
import com.pelmevex.app173583.activity.photo.NewCropImageActivity;
import com.pelmevex.app173583.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app173583.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app173583.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app173583.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app173583.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app173583.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app173583.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app173583.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app173583.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app173583.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app173583.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app173583.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app173583.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app173583.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app173583.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app173583.activity.weather.SearchCityActivity;
import com.pelmevex.app173583.activity.weather.WeatherDetailActivity;
import com.pelmevex.app173583.base.retrofit.NetErrorHandler;
import com.pelmevex.app173583.entity.chat.MyGroupEntity;
import com.pelmevex.app173583.entity.chat.ResultContactsEntity;
import com.pelmevex.app173583.entity.forum.ForumListActivityEntity;
import com.pelmevex.app173583.fragment.channel.ChannelFragment;
import com.pelmevex.app173583.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app173583.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app173583.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app173583.util.AccountManager;
import com.pelmevex.app173583.util.AffairHelper;
import com.pelmevex.app173583.util.AppInitHelper;
import com.pelmevex.app173583.util.AppUtil;
import com.pelmevex.app173583.util.BuildInfo;
import com.pelmevex.app173583.util.ForegroundState;
import com.pelmevex.app173583.util.JumpHelper;
import com.pelmevex.app173583.util.StartupHelper;
import com.pelmevex.app173583.util.log.DebugLogger;
import com.pelmevex.app173583.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.qianfan.DisplayRules;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.retrofit.rx.ApiCallback;
import com.qianfanyun.base.retrofit.rx.RxErrorTransformers;
import com.qianfanyun.base.retrofit.rx.RxTransformers;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.AppHelper;
import com.qianfanyun.base.util.AutoSizeHelper;
import com.qianfanyun.base.util.BaseInit;
import com.qianfanyun.base.util.ChatNotifyHelper;
import com.qianfanyun.base.util.EmojiHelper;
import com.qianfanyun.base.util.EventBusHelper;
import com.qianfanyun.base.util.GdtHelper;
import com.qianfanyun.base.util.SecretUtil;
import com.qianfanyun.base.wedgit.ClassicHeaderView;
import com.qianfanyun.base.wedgit.DebugHelper;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ProcessHelper;
import com.wangjing.utilslibrary.ResourceUtil;
import com.wangjing.utilslibrary.StringUtil;

import account.UserManager;

import adloader.AdSdkLoader;

import adsdk.AdSdkManager;

import api.MakeFriendsApi;

import callback.MapAddressCallback;

import chat.ChatManager;
import chat.ChatMessageHandler;
import chat.ChatSessionManager;

import config.AppConfig;
import config.AppRuntime;

import database.DbInitializer;
import database.DbManager;

import de.greenrobot.event.EventBus;

import delegate.DelegateHolder;
import delegate.DelegateRegistry;

import event.SpecialTopicAdEvent;

import imageloader.ImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.live.LiveTrackHelper;

import logupload.LogUploader;

import map.MapSdkManager;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import media.DefaultFavoriteManager;
import favorite.FavoriteManager;

import neterror.NetErrorRegistry;

import network.ApiClient;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;

import router.RouteCache;
import router.RouterCallback;
import router.RouterHelper;

import sdkinit.SdkInitializer;

import statusbar.StatusBarUtil;

import device.DeviceInfoHelper;

import tracker.ActivityTracker;

import config.UserConfig;

/**
 * Many static helpers below read mContext or parentForumsList, which onCreate assigns, so those
 * helpers depend on onCreate having run.
 */
public class MyApplication extends Application {
    /**
     * Tag string available to log calls made in this class's context.
     */
    public static final String TAG = "MyApplication";

    /**
     * Number of activities currently started: onActivityStarted adds one after its checks and
     * onActivityStopped subtracts one. A value of 0 means the app is in the background, and both
     * callbacks read it to detect the move to or from the foreground.
     */
    public int activityCount = 0;
    /**
     * Time in milliseconds when a resumed activity last carried a non-empty "bg_msg_notify" extra.
     * onActivityResumed opens that stored target only within three minutes of this time.
     */
    public long bgMsgNotifyTime = 0L;
    /**
     * 环信ID
     */
    public static final Map<String, String> hxIdMap = new HashMap<>();
    /**
     * Keyed by an id string, holds a shown or not shown flag per custom dialog; written by
     * setCustomDialogState and read by getDialogState.
     */
    public static final Map<String, Boolean> dialogStateMap = new HashMap<>();
    /**
     * Counter starting at 1 that addchannelAuth increments under the class lock.
     */
    public static int channelAuthCount = 1;
    /**
     * Plain stored value exposed through getQueryDotState and setQueryDotState, with no checks on
     * the value.
     */
    public static int queryDotState = 0;
    public static boolean hasColumnEdit = false;
    /**
     * Loaded in onCreate from the "open_umeng_push" preference, defaulting to true when the
     * preference has never been written.
     */
    public static boolean pushStatus = false;
    public static String pushErrStr = "";
    public static String thirdPushToken = null;
    public static String thirdPushTokenErr = null;

    /**
     * Sentinel meaning "not yet read"; hasSearchCache starts at this value so that
     * setIsHasSearch() falls back to the stored preference.
     */
    public static final int NO_VALUE = -1;
    public static String cachedText;
    public static String init_avatar_path;
    public static String sync_avatar_path;

    /**
     * Set to this Application in onCreate; static helpers such as getSiteId, getDeviceId_2 and
     * getUmid resolve resources and services through it.
     */
    public static Context mContext;
    /**
     * Holds the most recent LoginAuthActivity seen in onActivityStarted. The reference stays here
     * after that activity finishes.
     */
    public static Context umAuthContext;

    /**
     * 论坛板块的数据
     **/
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;

    /**
     * Plain stored text exposed through getRewardTxt and setRewardTxt.
     */
    public static String rewardTxt;

    /**
     * Logger strategy used by initQfLogger: each call prefixes the tag with a single digit from 0
     * to 9 that differs from the digit used on the previous call, then writes through
     * android.util.Log at the given level.
     */
    public class LogPrinter implements com.orhanobut.logger.LogStrategy {
        /**
         * Digit used on the previous call; nextTag reads it to avoid repeating and then overwrites
         * it.
         */
        public int lastTag;

        @Override
        public void log(int level, String tag, String msg) {
            // A fresh digit is picked for every log call, so two consecutive entries with the same
            // tag still get different prefixes, for example "3QF Log" then "7QF Log".
            String nextTag = nextTag();
            Log.println(level, nextTag + tag, msg);
        }

        public final String nextTag() {
            // Math.random() is in [0, 1), so multiplying by 10 and truncating gives an integer
            // from 0 to 9.
            int tag = (int) (Math.random() * 10);
            // On a repeat the digit is moved up by one and wrapped, for example 4 becomes 5 and 9
            // becomes 0. The result therefore cannot equal lastTag, because only one step is taken
            // from a value equal to it.
            if (tag == lastTag) {
                tag = ++tag % 10;
            }
            lastTag = tag;
            return String.valueOf(tag);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Records a mapping from the first id to the second. Empty or null values on either side are
     * ignored, and a repeated key overwrites the earlier value.
     */
    public static void addId(String hxId, String uId) {
        if (!StringUtil.isEmpty(hxId) && !StringUtil.isEmpty(uId) && hxIdMap != null) {
            hxIdMap.put(hxId, uId);
        }
    }

    /**
     * Looks up the value that addId stored for this key. It returns "" for an empty or null key or
     * for a key that was never added, so callers can test with isEmpty instead of a null check.
     */
    public static String getHxId(String hxId) {
        if (!StringUtil.isEmpty(hxId) && hxIdMap.containsKey(hxId)) {
            return hxIdMap.get(hxId);
        } else {
            return "";
        }
    }

    /**
     * Stores a flag for a dialog id; empty ids are dropped, and a repeated id overwrites its
     * earlier state.
     */
    public static void setCustomDialogState(String id, boolean b) {
        if (StringUtil.isEmpty(id)) {
            return;
        }
        if (dialogStateMap != null) {
            dialogStateMap.put(id, b);
        }
    }

    /**
     * Returns false for an empty id or an id never set, so an unknown dialog reads as not yet
     * shown. The stored Boolean is unboxed on return.
     */
    public static boolean getDialogState(String id) {
        if (!StringUtil.isEmpty(id) && dialogStateMap.containsKey(id)) {
            return dialogStateMap.get(id);
        } else {
            return false;
        }
    }

    /**
     * Synchronized so that concurrent callers each get a distinct value: starting from 1, the
     * first call returns 2 and the next returns 3.
     */
    public static synchronized int addchannelAuth() {
        return ++channelAuthCount;
    }

    /**
     * Reads the site id integer resource through mContext, so it needs onCreate to have assigned
     * mContext.
     */
    public static int getSiteId() {
        return mContext.getResources().getInteger(R.integer.site_id);
    }

    /** The device's Android id. */
    public static String getDeviceId_2() {
        // Reads Settings.Secure.ANDROID_ID through the content resolver of mContext.
        return android.provider.Settings.Secure.getString(mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the stored "umid" preference when present. Otherwise it asks UMConfigure and stores
     * a non-empty answer so later calls skip the SDK. An empty SDK answer is returned as "" and
     * not stored, so the next call asks the SDK again.
     */
    public static String getUmid() {
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getString("umid", ""))) {
            return AppPreferences.getInstance().getString("umid", "");
        }
        String umid = UMConfigure.getUMIDString(mContext);
        if (TextUtils.isEmpty(umid)) {
            return "";
        }
        AppPreferences.getInstance().putString("umid", umid);
        return umid;
    }

    /**
     * Chooses the map key string resource that matches the lbs_type resource ("gaode", "baidu" or
     * "huawei") and hands it, together with the Huawei POI-cache switch, to MapSdkManager.
     */
    public void initMapSdk() {
        // Any other lbs_type value leaves the key empty, and MapSdkManager.init is still called
        // with that empty key.
        String key = "";
        if ("gaode".equals(this.mContext.getString(R.string.lbs_type))) {
            LogUtil.debug("gaode 初始化");
            key = mContext.getString(R.string.map_api_key);
        } else if ("baidu".equals(this.mContext.getString(R.string.lbs_type))) {
            LogUtil.debug("百度 初始化");
            key = mContext.getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(this.mContext.getString(R.string.lbs_type))) {
            LogUtil.debug("huawei 初始化");
            key = mContext.getString(R.string.huawei_map_api_key);
        }
        // An exception thrown by map SDK setup is logged and swallowed, so the rest of lateInit
        // still runs.
        try {
            MapSdkManager.getInstance().init(this.getApplicationContext(), key, this.getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        } catch (Exception e) {
            LogUtil.debug("地图初始化异常");
        }
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of this package's ApplicationInfo, which the platform sets
     * from the manifest's debuggable attribute.
     */
    public boolean isDebuggable() {
        return (0 != (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public final void initNoop() {
    }

    /**
     * Starts the SDKs that onCreate holds back until the privacy flag is set. The order matters:
     * AppConfig and SdkInitializer come first, then startup helpers, map, favorites, GDT, IM
     * client, bury point, device check, the ad SDKs and the default refresh header.
     */
    public void lateInit() {
        // Secondary processes of the app also create this Application, so returning here keeps SDK
        // startup to the main process.
        if (!ProcessHelper.isMainProcess(mContext)) {
            return;
        }

        AppConfig.init();

        SdkInitializer.init(this);

        StartupHelper.init(this.getApplicationContext(), false);
        initMapSdk();

        // Favorites are initialised only when FavoriteManager returns something other than
        // DefaultFavoriteManager. The values passed are the app id, area and version name
        // resources, the channel, and the sign from JumpHelper converted to a string.
        if (!(FavoriteManager.getInstance() instanceof DefaultFavoriteManager)) {
            FavoriteManager.getInstance().init(this, getString(R.string.rongmedia_appid),
                    getString(R.string.rongmedia_area), getString(R.string.versionName),
                    AppUtil.getChannel(mContext), "" + JumpHelper.getSign());
        }

        GdtHelper.init(mContext, mContext.getString(R.string.gdt_appid));

        initImClient();

        initBuryPoint();

        // The device-check SDK starts only when its partner-code string resource is non-empty.
        if (!StringUtil.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            initTongdun(DeviceInfoHelper.tongdunKey);
        }

        try {
            // cloud_content_open chooses which ad SDKs start. With 1 only AdSdkManager starts,
            // with 2 only AdSdkLoader starts, and any other positive value starts both. A value of
            // 0 or below, or an empty SDK_CSJ_Setting.json asset, starts neither.
            int cloudContentOpen = getResources().getInteger(R.integer.cloud_content_open);
            String ks = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");
            if (cloudContentOpen > 0 && !TextUtils.isEmpty(ks)) {
                // Expects the asset JSON to hold an "init" object with string "app_id" and
                // "site_id" fields. A missing field throws a JSONException, which the catch at the
                // end of this block prints.
                JSONObject jsonObject = new JSONObject(ks).getJSONObject("init");
                String ksAppId = jsonObject.getString("app_id");
                String siteId = jsonObject.getString("site_id");
                if (cloudContentOpen == 1) {
                    AdSdkManager.getInstance().init(this, ksAppId, UserConfig.agreedPrivacy, siteId,
                            ResourceUtil.getString(R.string.app_name),
                            ResourceUtil.getValue(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtil.getString(R.string.app_name_pinyin),
                            Integer.parseInt(ResourceUtil.getString(R.string.versionCode)));
                } else if (cloudContentOpen == 2) {
                    AdSdkLoader.getInstance().init(this, ksAppId, UserConfig.agreedPrivacy, siteId,
                            ResourceUtil.getString(R.string.app_name),
                            ResourceUtil.getValue(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtil.getString(R.string.app_name_pinyin),
                            Integer.parseInt(ResourceUtil.getString(R.string.versionCode)));
                } else {
                    // For values other than 1 and 2, both SDKs receive identical arguments,
                    // AdSdkLoader first and then AdSdkManager.
                    AdSdkLoader.getInstance().init(this, ksAppId, UserConfig.agreedPrivacy, siteId,
                            ResourceUtil.getString(R.string.app_name),
                            ResourceUtil.getValue(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtil.getString(R.string.app_name_pinyin),
                            Integer.parseInt(ResourceUtil.getString(R.string.versionCode)));
                    AdSdkManager.getInstance().init(this, ksAppId, UserConfig.agreedPrivacy, siteId,
                            ResourceUtil.getString(R.string.app_name),
                            ResourceUtil.getValue(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtil.getString(R.string.app_name_pinyin),
                            Integer.parseInt(ResourceUtil.getString(R.string.versionCode)));
                }
            }
            // 全局设置默认的下拉刷新头部
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
                // The default refresh header creator is registered inside the same try block, so
                // an exception thrown by the ad setup above also skips this registration.
                @NonNull
                @Override
                public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                    // Every SmartRefreshLayout created afterwards gets a rebound duration of 1000
                    // ms and a ClassicHeaderView as its header, unless a layout sets its own.
                    layout.setReboundDuration(1000);
                    return new ClassicHeaderView(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the RouteCache entry keyed by ForumPlateActivity's simple class name; onCreate calls
     * this right after the router callback is registered.
     */
    public final void removeForumPlateRoute() {
        RouteCache.instance.remove(ForumPlateActivity.class.getSimpleName());
    }

    /**
     * Starts bury-point tracking with the site host name, the current user id converted to a
     * string, the shared scheduler, the version name and the key from SecretUtil.
     */
    public final void initBuryPoint() {
        String secretKey = SecretUtil.getSecretKey();
        BuryPointManager.getInstance().init(mContext, ResourceUtil.getString(R.string.site_hostname),
                UserManager.getInstance().getUserId() + "", AppHelper.instance.getScheduler(),
                ResourceUtil.getString(R.string.versionName), secretKey);
    }

    /**
     * 替换论坛板块数据
     **/
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> forumDataEntityList) {
        // Clears and refills the existing list instead of assigning a new one, so code that kept a
        // reference from getParentForumsList sees the new data. This needs onCreate to have
        // created the list.
        parentForumsList.clear();
        parentForumsList.addAll(forumDataEntityList);
    }

    /**
     * 设置板块是否关注
     **/
    public static void followForumPlate(String id, int isFav) {
        // Walks every parent forum's subforums and updates the favourite flag of the first
        // subforum whose fid equals id, then stops. Exceptions, such as one from a subforum with a
        // null fid, are printed and the update is abandoned.
        try {
            // Holds the class lock during the scan, the same lock that getBus and addchannelAuth
            // use as static synchronized methods.
            synchronized (MyApplication.class) {
                for (ResultAllForumEntity.DataEntity.ForumsEntity forumDataEntity : parentForumsList) {
                    // Parents with no subforum list, or an empty one, are skipped.
                    if (forumDataEntity.getSubforum() == null || forumDataEntity.getSubforum().size() == 0) {
                        continue;
                    }
                    for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity : forumDataEntity
                            .getSubforum()) {
                        String forumPlateId = subforumEntity.getFid();
                        if (forumPlateId.equals(id)) {
                            subforumEntity.setIsfavor(isFav);
                            LogUtil.info("MyApplication_followForumPlate", "find the follow plate" + ",forumPlateId: " + id);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForumsList;
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String sync_avatar_path) {
        MyApplication.sync_avatar_path = sync_avatar_path;
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static void setInit_avatar_path(String init_avatar_path) {
        MyApplication.init_avatar_path = init_avatar_path;
    }

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static void setHasColumnEdit(boolean hasColumnEdit) {
        MyApplication.hasColumnEdit = hasColumnEdit;
    }

    public static String getRewardTxt() {
        return rewardTxt;
    }

    public static void setRewardTxt(String rewardTxt) {
        MyApplication.rewardTxt = rewardTxt;
    }

    /**
     * Sets the conflict flag, so each later resume also returns to MainTabActivity. Account, user
     * and forum data are dropped only when at least one account is remembered on this device.
     */
    public final void returnToMainTab() {
        // NEW_TASK is required because the intent may be started from the application context;
        // CLEAR_TOP removes activities above an existing MainTabActivity.
        Intent intent = new Intent(AppContextHolder.getAppContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // While the conflict flag is set, onActivityResumed restarts MainTabActivity on every
        // resume.
        AppRuntime.setConflict(true);
        int accountSize = AccountManager.getLoginAccounts().size();
        if (accountSize > 0) {
            AccountManager.removeAccount(UserManager.getInstance().getUserId());
            UserManager.getInstance().clearUser();
            getParentForumsList().clear();
        }
        // Starting from the top activity keeps the new screen in the current task; the application
        // context is the fallback when no activity is tracked.
        if (AppContextHolder.getTopActivity() != null) {
            AppContextHolder.getTopActivity().startActivity(intent);
        } else {
            AppContextHolder.getAppContext().startActivity(intent);
        }
    }

    //启动进程守护
    public final void startSafeGuard() {
        // On a debuggable build the process exits at once, before the watcher thread is created.
        if (isDebuggable()) {
            System.exit(0);
        }
        // A background thread wakes every 100 ms and exits the process when a debugger is
        // connected or /proc reports a tracer. The loop has no exit condition, and an interrupt is
        // printed while the loop carries on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(100);
                        if (Debug.isDebuggerConnected()) { //是否连接调试器
                            System.exit(0);
                        }
                        if (isTracerAttached()) { // 有跟踪调试者
                            System.exit(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();
        // One immediate tracer check on the calling thread, so the process does not wait for the
        // watcher's first 100 ms sleep.
        if (isTracerAttached()) {
            System.exit(0);
        }

    }

    /**
     * RxJava sends errors that no subscriber can receive to the global handler. With this handler
     * set they are printed, instead of reaching the thread's uncaught-exception handler.
     */
    public final void initRxErrorHandler() {
        // 全局错误处理
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Works like returnToMainTab but does not set the conflict flag, marks the intent with
     * "account_removed", and starts from the application context. The NEW_TASK flag is needed for
     * that.
     */
    public final void returnToMainAfterRemoval() {
        Intent intent = new Intent(AppContextHolder.getAppContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("account_removed", true);
        // Account, user and forum data are cleared only when at least one login account is stored;
        // with none, the intent is still started.
        int accountSize = AccountManager.getLoginAccounts().size();
        if (accountSize > 0) {
            AccountManager.removeAccount(UserManager.getInstance().getUserId());
            UserManager.getInstance().clearUser();
            getParentForumsList().clear();
        }
        AppContextHolder.getAppContext().startActivity(intent);
    }

    /**
     * Casts the window's decor view to ViewGroup so that onActivityStarted can search it for
     * android.R.id.content.
     */
    public final ViewGroup getDecorViewGroup(Activity act) {
        return (ViewGroup) act.getWindow().getDecorView();
    }

    /**
     * 将旧库中的数据迁移到新库
     */
    public final void migrateDatabase() {
        // Moves every AddImgTextEntity row from the legacy database into the main one: it reads
        // them all, clears the legacy store, then inserts the list. An empty or null result leaves
        // both databases untouched.
        long start = System.currentTimeMillis();
        List<AddImgTextEntity> list = DbManager.getLegacyDb().queryAll();
        if (list != null && !list.isEmpty()) {
            LogUtil.info("updateSql", "数据存在，正在迁移");
            // Clearing the legacy store before inserting means that the next onCreate finds it
            // empty and does not copy the same rows a second time.
            DbManager.getLegacyDb().clearAll();
            LogUtil.info("updateSql", list.size() + "");
            DbManager.getMainDb().insertAll(list);
        } else {
            LogUtil.info("updateSql", "数据不存在");
        }
        long end = System.currentTimeMillis();
        // The elapsed time is computed into spendLog, but no call here writes spendLog anywhere.
        long spend = end - start;
        String spendLog = "updateSql spend-->" + spend;
    }

    /**
     * Creates the shared EventBus the first time it is requested. The static lock makes concurrent
     * first calls share one instance, and every register, post and postSticky call routed by
     * initEventBus goes to it.
     */
    public static synchronized EventBus getBus() {
        if (MyApplication.bus == null) {
            MyApplication.bus = new EventBus();
        }
        return MyApplication.bus;
    }

    /**
     * 中转存储群组数据列表
     **/
    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;

    /**
     * Returns the stored reference itself, which can be null until setGroupEntityList is called.
     */
    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList) {
        MyApplication.groupEntityList = groupEntityList;
    }

    /**
     * 中转存储常用联系人数据列表
     **/
    public static ResultContactsEntity.ContactsDataEntity contactsData;

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsData;
    }

    /**
     * A non-null argument has its fixed and list entries copied into the existing contactsData
     * object, so holders of that object see the new entries. A new object is created only when
     * none exists yet. A null argument discards the cached object.
     */
    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity data) {
        if (data != null) {
            // Old entries are cleared first, so a repeated call replaces the contents rather than
            // appending, for example 3 old contacts followed by a call with 2 leaves 2.
            if (contactsData != null) {
                if (contactsData.getFixed() != null) {
                    contactsData.getFixed().clear();
                }
                if (contactsData.getList() != null) {
                    contactsData.getList().clear();
                }
            } else {
                contactsData = new ResultContactsEntity.ContactsDataEntity();
            }
            // This needs both lists of the target object to be non-null after creation or
            // clearing, because addAll is called on them directly.
            contactsData.getFixed().addAll(data.getFixed());
            contactsData.getList().addAll(data.getList());
        } else {
            contactsData = null;
        }
    }

    /**
     * Set when the IM server reports another-device login and cleared in onAfter once the
     * login-status request finishes. While it is true, onActivityStarted does not reopen the chat
     * session.
     */
    public static boolean otherDeviceLogin;

    public static boolean isOtherDeviceLogin() {
        return otherDeviceLogin;
    }

    public static void setOtherDeviceLogin(boolean otherDeviceLoginState) {
        otherDeviceLogin = otherDeviceLoginState;
    }

    public static boolean mIsConfigFirstConfig = true;//标识App是否第一次访问连接配置
    /**
     * Read in onActivityStarted: if this update time is more than three hours (10,800,000 ms) old
     * and the first-config flag is false, the app returns to StartActivity to refresh its
     * configuration.
     */
    public static long mConfigLastUpdateTime;
    /**
     * When false, the next onActivityStarted skips the notification and start-ad work and sets the
     * flag back to true, so clearing it suppresses that work for one activity start.
     */
    public static boolean showAd = true;
    /**
     * When false, the next move to the background skips the background toast for the listed site
     * ids and resets the flag to true.
     */
    public static boolean showHackHint = true;

    /**
     * Shared bus instance, created lazily by getBus; code that reads this field directly sees null
     * until getBus has run.
     */
    public static EventBus bus;


    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    /**
     * Replaces the list reference instead of copying into it, so later changes to the caller's
     * list are visible here.
     */
    public static void setVideoFile(List<FileEntity> basePath) {
        MyApplication.mVideoFilePathList = basePath;
    }


    public static boolean playVideoAnyway = false;
    /**
     * Holds the last value passed to setIsHasSearch, or NO_VALUE before any call.
     */
    public static int hasSearchCache = NO_VALUE;

    public static boolean getPlayVideoAnyway() {
        return playVideoAnyway;
    }

    public static void setPlayVideoAnyway(boolean type) {
        playVideoAnyway = type;
    }

    public static int getQueryDotState() {
        return queryDotState;
    }

    public static void setQueryDotState(int queryDotState) {
        MyApplication.queryDotState = queryDotState;
    }

    /**
     * Despite the name, this reads a value: it returns the cached value when set, otherwise the
     * "hasSearch" preference with 0 as the default. The preference value is not written back into
     * the cache, so each call before the first setter reads preferences again.
     */
    public static int setIsHasSearch() {
        int cached = hasSearchCache;
        return cached == NO_VALUE ? AppPreferences.getInstance().getInt("hasSearch", 0) : cached;
    }

    /**
     * Updates both the in-memory cache and the "hasSearch" preference, so later reads skip the
     * preference store.
     */
    public static void setIsHasSearch(int hasSearch) {
        MyApplication.hasSearchCache = hasSearch;
        AppPreferences.getInstance().putInt("hasSearch", hasSearchCache);
    }

    public static JudgeNewGiftEntity.DataEntity judgeNewData;

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewData) {
        MyApplication.judgeNewData = judgeNewData;
    }

    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();

    /**
     * Recreates an empty list if the field has been set to null, so callers can add to the result
     * without a null check.
     */
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        } else {
            uploadFailedThreadList = new ArrayList<>();
            return uploadFailedThreadList;
        }
    }

    public static List<TagsData> mTags = new ArrayList<>();

    /**所有图片的路径*/
    public static List<String> imagPathInPhone = new ArrayList<>();

    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();

    /**
     * Same lazy recreation as getUploadFailedList, applied to the forum photo-text list.
     */
    public static List<AddImgTextEntity> getForumPTList() {
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;
        } else {
            forumPhotoTextList = new ArrayList<>();
            return forumPhotoTextList;
        }

    }

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    public static void setImagPathInPhone(List<String> imagPathInPhone) {
        MyApplication.imagPathInPhone = imagPathInPhone;
    }

    /**
     * Points EventBusHelper's four operations at the lazily created bus from getBus, so code that
     * uses EventBusHelper and code that calls getBus share one bus.
     */
    public final void initEventBus() {
        EventBusHelper.instance.setCallback(new EventBusHelper.EventBusCallback() {
            @Override
            public void register(@NonNull Object subscriber) {
                getBus().register(subscriber);
            }

            @Override
            public void postSticky(@NonNull Object event) {
                getBus().postSticky(event);
            }

            @Override
            public void post(@NonNull Object event) {
                getBus().post(event);
            }

            @Override
            public void unregister(@NonNull Object subscriber) {
                getBus().unregister(subscriber);
            }
        });
    }

    /**
     * Registers a DelegateRegistry callback built around ForumPlateTopDelegateAdapter.
     * createDelegate makes the adapter and wraps it with its child adapters in a DelegateHolder.
     */
    public final void initRecyclerDelegates() {
        DelegateRegistry.instance.register(new DelegateRegistry.DelegateCallback() {
            // addData and cleanData cast the adapter, so they expect the adapter that
            // createDelegate produced; any other adapter type throws ClassCastException.
            @Override
            public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> list) {
                ((ForumPlateTopDelegateAdapter) adapter).addData(list);
            }

            @Override
            public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
                ((ForumPlateTopDelegateAdapter) adapter).cleanData();
            }

            @NonNull
            @Override
            public DelegateHolder createDelegate(@NonNull Context context,
                                                 @NonNull RecyclerView.RecycledViewPool pool, @NonNull VirtualLayoutManager manager) {
                BaseQfDelegateAdapter adapter = new ForumPlateTopDelegateAdapter(context, pool, manager);
                return new DelegateHolder(adapter, adapter.getAdapters());
            }
        });
    }

    /**
     * Hands EmojiHelper a provider: name lookups, listing by type and the full emoji map come from
     * DisplayRules, and smile paths come from the expressions loaded in ExpressionManager.
     */
    public final void initEmojiProvider() {
        EmojiHelper.setProvider(new EmojiHelper.EmojiProvider() {
            @NonNull
            @Override
            public Emojicon getEmojiFromName(@NonNull String name) {
                return DisplayRules.getEmojiFromName(name);
            }

            @NonNull
            @Override
            public List<Emojicon> getAllByType(int type) {
                return DisplayRules.getAllByType(type);
            }

            @NonNull
            @Override
            public Map<String, Integer> getEmojiMap() {
                return DisplayRules.getMapAll();
            }

            @NonNull
            @Override
            public String getSmilePath(@NonNull String smileName) {
                // Scans each classification and each expression in order and returns the local
                // path of the first whose name equals smileName exactly.
                List<ExpressionClassification> tmpList = ExpressionManager.getInstance().getClassifications();
                for (ExpressionClassification ec : tmpList) {
                    for (EveryExpression evevxp : ec.allExpression) {
                        if (evevxp.getName().equals(smileName)) {
                            return evevxp.getLocalSmilePath();
                        }
                    }
                }
                // An unknown name gives an empty path rather than null, which matches the @NonNull
                // return.
                return "";
            }
        });
    }

    /**
     * onCreate runs this on an executor thread. Outside debug mode nothing is installed. In debug
     * mode the pretty format omits thread info, shows two stack frames after skipping one, uses
     * the base tag "QF Log", and writes through LogPrinter.
     */
    public final void initQfLogger() {
        if (DebugHelper.isDebug()) {
            LogUtil.init();
            com.orhanobut.logger.PrettyFormatStrategy strategy = com.orhanobut.logger.PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(2).methodOffset(1).logStrategy(new LogPrinter()).tag("QF Log").build();
            // isLoggable reads DebugHelper.isDebug on every call, so turning debug off at runtime
            // stops output from this adapter even though it stays installed.
            com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter(strategy) {
                @Override
                public boolean isLoggable(int level, @Nullable String tag) {
                    return DebugHelper.isDebug();
                }
            });
        }
    }

    /**
     * Reads /proc/<own pid>/status and looks for a TracerPid line with a value other than 0, which
     * the kernel reports while another process traces this one.
     */
    public final boolean isTracerAttached() {
        String s = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File infoFile = new File(s);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(infoFile));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    // A line such as "TracerPid:\t0" splits on ':' into exactly two parts; the
                    // trimmed second part is parsed, and any line that does not split into two
                    // parts is ignored.
                    String[] arr = line.split(":");
                    if (arr.length == 2) {
                        int tracerpid = Integer.parseInt(arr[1].trim());
                        if (tracerpid != 0) {
                            return true;
                        }
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            // Read or parse errors are printed, and the method falls through to return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Installs a message listener, connects the IM client to the chosen host with an account
     * provider backed by UserManager, and installs an event listener. Most event callbacks only
     * log through DebugLogger, while login, unread, another-device and token events change app
     * state.
     */
    public final void initImClient() {
        QfImClient instance = QfImClient.instance;
        instance.addMessageListener(new QfImClient.MessageListener() {
            @Override
            public void onMessageCreated(@NonNull QfMessage message) {
            }

            @Override
            public void onMessageReceived(@NonNull QfMessage message) {
                // Messages sent by the current IM user are not handed to ChatManager, so the
                // user's own messages on other devices raise no notification. Only chat_type 1
                // raises a notification.
                if (!message.getFrom().equals(UserManager.getInstance().getImId())) {
                    ChatManager.instance.handleMessage(message);
                    // Whoever sent the message, any chat notification is cleared when its
                    // conversation id equals the chat currently open.
                    if (message.getChat_type() == 1) {
                        ChatNotifyHelper.notifyMessage(message, mContext);
                    }
                }
                /*如果是当前会话消息，将会话的提示清除*/
                if (!StringUtil.isEmpty(UserConfig.getInstance().getCurrentChatUid())
                        && imstore.MessageStore.conversationId(message).equals(UserConfig.getInstance().getCurrentChatUid())) {
                    ChatNotifyHelper.clearChatNotify();
                }
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onMessageDeleted(@NonNull QfMessage message) {
            }

            @Override
            public void onCustomAction(@NonNull QfMessage message) {
                // The "action" extra selects the handling. Actions "logout", "userinfo" and
                // "uploadlog" return inside the switch. Only "module" and "affair" reach the
                // module check after the switch, and unknown actions are ignored.
                String s = message.getStringExt("action");
                if (TextUtils.isEmpty(s)) return;
                switch (s) {
                    // A non-empty "text" extra is toasted on the top activity's UI thread. Logout
                    // then runs directly when no activity is on top, or is posted to that
                    // activity's UI thread.
                    case "logout":
                        final String text = message.getStringExt("text");
                        if (!TextUtils.isEmpty(text)) {
                            if (AppContextHolder.getTopActivity() != null) {
                                AppContextHolder.getTopActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(AppContextHolder.getTopActivity(), text,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                        if (AppContextHolder.getTopActivity() == null) {
                            logoutToLogin();
                        } else {
                            AppContextHolder.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    logoutToLogin();
                                }
                            });
                        }
                        return;
                    case "module":
                        break;
                    // Builds a new UserDataEntity from the message extras and stores it through
                    // UserManager. The UpdateUserInfoEvent is posted only when an activity is on
                    // top to run it.
                    case "userinfo":
                        String username = message.getStringExt("username");
                        String faceurl = message.getStringExt("faceurl");
                        String phone = message.getStringExt("phone");
                        String sign = message.getStringExt("sign");
                        int gender = message.getIntExt("gender");
                        String birthday = message.getStringExt("birthday");
                        String email = message.getStringExt("email");
                        UserDataEntity user = new UserDataEntity();
                        user.setUsername(username);
                        user.setAvatar(faceurl);
                        user.setPhone(phone);
                        user.setSign(sign);
                        user.setGender(gender);
                        user.setBirthday(birthday);
                        user.setEmail(email);
                        UserManager.getInstance().setUserInfo(user);
                        if (AppContextHolder.getTopActivity() != null) {
                            AppContextHolder.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyApplication.this.getBus().post(new UpdateUserInfoEvent());
                                }
                            });
                        }
                        return;
                    // The "data" extra is JSON with "hasaffair", "affair" and "expire_at". The
                    // affair is saved only if it is non-empty and the current time in seconds has
                    // not passed expire_at; for example, with expire_at 1,000 it is saved at 1,000
                    // seconds and skipped at 1,001.
                    case "affair":
                        String event = message.getStringExt("data");
                        if (!TextUtils.isEmpty(event)) {
                            com.alibaba.fastjson.JSONObject data = JSON.parseObject(event);
                            int hasAffair = data.getInteger("hasaffair");
                            String affair = data.getString("affair");
                            long deadline = data.getLong("expire_at");
                            if (System.currentTimeMillis() / 1000 <= deadline && !TextUtils.isEmpty(affair)) {
                                AffairHelper.saveAffair(hasAffair, JSON.parseObject(affair, AffairEntity.class));
                            }
                        }
                        break;
                    // Asks LogUploader to upload immediately with the flag set to true, and skips
                    // the module check.
                    case "uploadlog":
                        LogUploader.getInstance().upload(true);
                        return;
                    default:
                        return;
                }
                // Used for "module" and "affair" actions: a "module" extra whose JSON has a "data"
                // field is parsed into a ModuleItemEntity and posted as an UpdateModuleEvent.
                if (message.containsKey("module")) {
                    try {
                        JSONObject json = message.getJsonObjectExt("module");
                        if (json != null && json.has("data")) {
                            ModuleItemEntity entity = JSON.parseObject(json.getString("data"), ModuleItemEntity.class);
                            if (entity != null) {
                                MyApplication.this.getBus().post(new UpdateModuleEvent(entity));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // formal is true only when the package-name resource matches that exact value. In that
        // case the host can be overridden by the "im_host" MMKV entry, and otherwise the first
        // chat_api entry is used.
        boolean formal = ResourceUtil.getString(R.string.package_name).equals("com.qianfanyidong.forum");
        String baseApi = getResources().getStringArray(R.array.chat_api)[0];
        String api;
        if (formal) {
            baseApi = getResources().getStringArray(R.array.chat_api)[0];
            api = "" + MMKV.defaultMMKV().decodeString("im_host", baseApi);
        } else {
            api = baseApi;
        }
        // The provider methods read UserManager on every call, so the IM client picks up the
        // current account after a login or logout without reconnecting. The client tag joins
        // "qianfan_" and the site id, for example "qianfan_120".
        instance.connect(this, api, "qianfan_" + this.getResources().getInteger(R.integer.site_id), new QfImClient.AccountProvider() {
            @NonNull
            @Override
            public String getAccountId() {
                return UserManager.getInstance().getAccountId();
            }

            @NonNull
            @Override
            public String getImId() {
                return UserManager.getInstance().getImId();
            }

            @NonNull
            @Override
            public String getPassword() {
                return UserManager.getInstance().getPassword();
            }

            @Override
            public String getUid() {
                return UserManager.getInstance().getUserId() + "";
            }

            @NonNull
            @Override
            public String getUsername() {
                return UserManager.getInstance().getUsername();
            }
        }, false);
        instance.setEventListener(new QfImClient.ImEventListener() {
            @Override
            public void onMessageSend(@NonNull String text) {
                String message = "event:onMessageSend" + "\n"
                        + "text:" + text;
                DebugLogger.instance.i(message, "发送消息");
            }

            @Override
            public void onMessageRead(@NonNull QfMessage message) {
            }

            @Override
            public void onMessageHandled(@NonNull QfMessage message, @NonNull String text) {
                ChatMessageHandler.instance.handleResult(message, text);
            }

            // After IM login, both chat history and chat lists are told to refresh through the
            // bus.
            @Override
            public void onLoginSuccess() {
                MyApplication.this.getBus().post(new RefreshChatHistoryEvent());
                MyApplication.this.getBus().post(new RefreshChatEvent());
                DebugLogger.instance.i("event:onLoginSuccess", "登录成功");
            }

            @Override
            public void onOpen(@NonNull Response response) {
                String message = "event:onOpen" + "\n"
                        + "response:" + response;
                DebugLogger.instance.i(message, "连接开启");
            }

            // Each unread-count change from the IM client is forwarded as an
            // UpdateUnreadLabelEvent for badge views.
            @Override
            public void onUnreadChanged() {
                MyApplication.this.getBus().post(new UpdateUnreadLabelEvent());
            }

            @Override
            public void onMessage(@NonNull String text) {
                String message = "event:onMessage" + "\n"
                        + "text:" + text;
                DebugLogger.instance.i(message, "收到消息");
            }

            @Override
            public void onSendToken(@NonNull String token) {
                String message = "event:onSendToken";
                DebugLogger.instance.i(message, "发送token");
            }

            // Instead of logging out at once, this asks the API for the current login status.
            // Status 1 means the session is still valid, so the IM account is verified and the
            // chat session reopened. Any other status goes to returnToMainTab, which sets the
            // conflict flag and clears the account.
            @Override
            public void onOtherDeviceLogin(int code, @NonNull String text) {
                String message = "event:onOtherDeviceLogin" + "\n"
                        + "code:" + code + "\n"
                        + "reason:" + text;
                DebugLogger.instance.i(message, "其他设备登录");
                // The flag blocks onActivityStarted from reopening the chat session while the
                // check is in flight; onAfter clears it when the request finishes.
                MyApplication.setOtherDeviceLogin(true);
                ApiClient.getInstance().create(MakeFriendsApi.class)
                        .getUserInfo(AppHelper.instance.getScheduler())
                        .compose(RxTransformers.ioToMain())
                        .compose(RxErrorTransformers.handleError())
                        .subscribe(new ApiCallback<UserInfoEntity>() {
                            @Override
                            public void onSuccess(UserInfoEntity userInfoEntity) {
                                String message = "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess" + "\n"
                                        + "Login_status:" + (userInfoEntity).getLogin_status();
                                DebugLogger.instance.i(message, "其他设备登录");
                                if (userInfoEntity.getLogin_status() == 1) {
                                    ImAccountVerifier.instance.verifyAccount();
                                    ChatSessionManager.instance.open();
                                } else {
                                    returnToMainTab();
                                }
                            }

                            @Override
                            public void onAfter() {
                                MyApplication.setOtherDeviceLogin(false);
                            }

                            @Override
                            public void onOtherRet(BaseEntity baseEntity, int ret) {
                                String message = "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet" + "\n"
                                        + "ret:" + ret;
                                DebugLogger.instance.i(message, "其他设备登录");
                            }

                            @Override
                            public void onFail(Throwable e, int errorCode) {
                                String message = "event:onOtherDeviceLogin，通过验证当前登录状态,onFail" + "\n"
                                        + "httpCode:" + errorCode;
                                DebugLogger.instance.i(message, "其他设备登录");
                            }
                        });
            }

            // Same status check as another-device login, except code 404 is ignored and a lost
            // session goes to returnToMainAfterRemoval, which leaves the conflict flag unset.
            @Override
            public void onTokenInvalid(int code, @NonNull String text) {
                String message = "event:onTokenInvalid" + "\n"
                        + "code:" + code + "\n"
                        + "reason:" + text;
                DebugLogger.instance.i(message, "token失效");
                if (code != 404) {
                    ApiClient.getInstance().create(MakeFriendsApi.class)
                            .getUserInfo(AppHelper.instance.getScheduler())
                            .compose(RxTransformers.ioToMain())
                            .compose(RxErrorTransformers.handleError())
                            .subscribe(new ApiCallback<UserInfoEntity>() {
                                @Override
                                public void onSuccess(UserInfoEntity userInfoEntity) {
                                    String message = "event:onTokenInvalid，通过验证当前登录状态,onSuccess" + "\n"
                                            + "Login_status:" + (userInfoEntity).getLogin_status();
                                    DebugLogger.instance.i(message, "token失效");
                                    if (userInfoEntity.getLogin_status() == 1) {
                                        ImAccountVerifier.instance.verifyAccount();
                                        ChatSessionManager.instance.open();
                                    } else {
                                        returnToMainAfterRemoval();
                                    }
                                }

                                @Override
                                public void onAfter() {
                                    MyApplication.setOtherDeviceLogin(false);
                                }

                                @Override
                                public void onOtherRet(BaseEntity baseEntity, int ret) {
                                    String message = "event:onTokenInvalid，通过验证当前登录状态,onOtherRet" + "\n"
                                            + "ret:" + ret;
                                    DebugLogger.instance.i(message, "token失效");
                                }

                                @Override
                                public void onFail(Throwable e, int errorCode) {
                                    String message = "event:onTokenInvalid，通过验证当前登录状态,onFail" + "\n"
                                            + "httpCode:" + errorCode;
                                    DebugLogger.instance.i(message, "token失效");
                                }
                            });
                }
            }

            @Override
            public void onClosing(int code, @NonNull String reason) {
                String message = "event:onClosing" + "\n"
                        + "code:" + code + "\n"
                        + "reason:" + reason;
                DebugLogger.instance.i(message, "连接正在关闭");
            }

            @Override
            public void onClosed(int code, @NonNull String reason) {
                String message = "event:onClosed" + "\n"
                        + "code:" + code + "\n"
                        + "reason:" + reason;
                DebugLogger.instance.i(message, "连接关闭");
            }

            @Override
            public void onFailure(@NonNull Throwable t, @Nullable Response response) {
                String message = "event:onFailure" + "\n"
                        + "reason:" + t.getMessage();
                DebugLogger.instance.i(message, "连接报错");
            }

            @Override
            public void onMessageParseFailure(@NonNull String text, @NonNull String reason) {
                String message = "event:onMessageParseFailure" + "\n"
                        + "reason:" + text + "\n"
                        + "text:" + reason;
                DebugLogger.instance.i(message, "消息解析失败");
            }

            @Override
            public void onRawMessage(@NonNull String text) {
            }

            @Override
            public void onMessageSendFailure(int code, @NonNull String text) {
                String message = "event:onMessageSendFailure" + "\n"
                        + "code:" + code + "\n"
                        + "reason:" + text;
                DebugLogger.instance.i(message, "消息发送失败");
            }

            @Override
            public void onGetTokenFailure(@NonNull String text, @NonNull String code, @NonNull String message) {
                // The message parameter is reassigned to the combined log text, so DebugLogger
                // receives text, code and the original message joined with line breaks.
                message = "event:onGetTokenFailure" + "\n"
                        + "reason:" + text + "\n"
                        + code + "\n"
                        + message;
                DebugLogger.instance.i(message, "");
            }

            @Override
            public void onConversationInitLocalStart() {
                String message = "event:onConversationInitLocalStart" + "\n"
                        + "startTime:" + System.currentTimeMillis();
                DebugLogger.instance.i(message, "初始化会话消息");

            }

            @Override
            public void onConversationInitLocalEnd() {
                String message = "event:onConversationInitLocalEnd" + "\n"
                        + "endTime:" + System.currentTimeMillis();
                DebugLogger.instance.i(message, "初始化会话消息");
            }
        });
    }

    /**
     * Passes network error codes to NetErrorHandler.handleRet and log events to AppUtil.logEvent.
     */
    public final void initNetErrorHandler() {
        NetErrorRegistry.instance.register(new NetErrorRegistry.NetErrorCallback() {
            @Override
            public void onNetError(int errorCode, String errorMsg, @NonNull String dfs) {
                NetErrorHandler.handleRet(errorCode, errorMsg, dfs);
            }

            @Override
            public void onLog(@NonNull String title, @NonNull String content) {
                AppUtil.logEvent(title, content);
            }
        });
    }

    public final void initTongdun(String tongdunKey) {
        DeviceInfoHelper.initTongdun(mContext, tongdunKey);
    }

    /**
     * Installs the router bridge: jumps go to JumpHelper, getActivityClass maps each QfRouterClass
     * value to its screen class, and address picking opens AddressPicker.
     */
    public final void initRouter() {
        RouterHelper.init(new RouterCallback() {
            @Override
            public void startActivity(@NonNull Context context, int id, @NonNull String title, @NonNull String value,
                                      String url, int appId, @NonNull String keyword) {
                JumpHelper.startActivity(context, id, title, value, url, appId, keyword);
            }

            @Override
            public Class getActivityClass(QfRouterClass module) {
                // Each listed value maps to the class of the same name, and ChannelFragment maps
                // to a fragment class rather than an activity.
                switch (module) {
                    case Login:
                        return LoginActivity.class;
                    case MainTabActivity:
                        return MainTabActivity.class;
                    case FreeMapActivityWithNavigation:
                        return FreeMapActivityWithNavigation.class;
                    case UploadFileDetailActivity:
                        return UploadFileDetailActivity.class;
                    case PersonDetailActivity:
                        return PersonDetailActivity.class;
                    case ChatActivity:
                        return ChatActivity.class;
                    case BaiduMapActivity:
                        return BaiduMapActivity.class;
                    case PersonHomeActivity:
                        return PersonHomeActivity.class;
                    case PhotoSeeAndSaveActivity:
                        return PhotoSeeAndSaveActivity.class;
                    case PaiDetailActivity:
                        return PaiDetailActivity.class;
                    case RankListActivity:
                        return RankListActivity.class;
                    case GiftListActivity:
                        return GiftListActivity.class;
                    case PaiLikeListActivity:
                        return PaiLikeListActivity.class;
                    case Pai_NearDynamicActivity:
                        return Pai_NearDynamicActivity.class;
                    case RewardActivity:
                        return RewardActivity.class;
                    case PhotoSeeAndSaveChatActivity:
                        return PhotoSeeAndSaveChatActivity.class;
                    case MyWalletDetailActivity:
                        return MyWalletDetailActivity.class;
                    case RedPacketDetailsActivity:
                        return RedPacketDetailsActivity.class;
                    case PopularityListActivity:
                        return PopularityListActivity.class;
                    case ForumPublishActivity:
                        return ForumPublishActivity.class;
                    case IdentificationInfoActivity:
                        return IdentificationInfoActivity.class;
                    case VerifiedResultActivity:
                        return VerifiedResultActivity.class;
                    case ChatFriendActivity:
                        return ChatFriendActivity.class;
                    case MessageCommentNoticeActivity:
                        return MessageCommentNoticeActivity.class;
                    case MessageLikeActivity:
                        return MessageLikeActivity.class;
                    case StartActivity:
                        return StartActivity.class;
                    case SearchCityActivity:
                        return SearchCityActivity.class;
                    case WeatherDetailActivity:
                        return WeatherDetailActivity.class;
                    case CircleMemberActivity:
                        return CircleMemberActivity.class;
                    case ForumSearchActivity:
                        return ForumSearchActivity.class;
                    case PowerfulSearchActivity:
                        return PowerfulSearchActivity.class;
                    case PaiMyTopicActivity:
                        return PaiMyTopicActivity.class;
                    case PaiNewTopicActivity:
                        return PaiNewTopicActivity.class;
                    case PaiTagActivity:
                        return PaiTagActivity.class;
                    case ApplyAddGroupActivity:
                        return ApplyAddGroupActivity.class;
                    case VideoFullScreenActivity:
                        return VideoFullScreenActivity.class;
                    case RewardRedPackDetailActivity:
                        return RewardRedPackDetailActivity.class;
                    case OtherZhibuActivity:
                        return OtherZhibuActivity.class;
                    case ForumPlateActivity:
                        return ForumPlateActivity.class;
                    case PayActivity:
                        return PayActivity.class;
                    case PayMakeFriendsActivity:
                        return PayMakeFriendsActivity.class;
                    case SystemWebviewActivity:
                        return SystemWebviewActivity.class;
                    case SelectContactsActivity:
                        return SelectContactsActivity.class;
                    case AlertDialog:
                        return AlertDialog.class;
                    case NewCropImageActivity:
                        return NewCropImageActivity.class;
                    case NewPhotoActivity:
                        return NewPhotoActivity.class;
                    case NewCameraActivity:
                        return NewCameraActivity.class;
                    case NewViewVideoActivity:
                        return NewViewVideoActivity.class;
                    case NewPublishEditPhotoActivity:
                        return NewPublishEditPhotoActivity.class;
                    case NewPublishEditVideoActivity:
                        return NewPublishEditVideoActivity.class;
                    case NewFilePhotoSeeSelectedActivity:
                        return NewFilePhotoSeeSelectedActivity.class;
                    case NewEditVideoActivity:
                        return NewEditVideoActivity.class;
                    case EditPicActivity:
                        return EditPicActivity.class;
                    case NewEditPicListActivity:
                        return NewEditPicListActivity.class;
                    case VideoPlayActivity:
                        return VideoPlayActivity.class;
                    case SeeSelectedPhotoActivity:
                        return SeeSelectedPhotoActivity.class;
                    case ChatRecentlyActivity:
                        return ChatRecentlyActivity.class;
                    case SetBakNameActivity:
                        return SetBakNameActivity.class;
                    case SendRedPacketActivity:
                        return SendRedPacketActivity.class;
                    case ExpressionSortActivity:
                        return ExpressionSortActivity.class;
                    case ChannelFragment:
                        return ChannelFragment.class;
                    case SystemPostActivity:
                        return SystemPostActivity.class;
                    case GuideActivity:
                        return GuideActivity.class;
                    case StartLiveActivity:
                        return StartLiveActivity.class;
                    case MyDraftActivity:
                        return MyDraftActivity.class;
                    case CaptureActivity:
                        return CaptureActivity.class;
                    case DebugInfoActivity:
                        return DebugInfoActivity.class;
                    case PayContentVideoDetailActivity:
                        return PayContentVideoDetailActivity.class;
                    case VoiceCallMsgActivity:
                        return VoiceCallMsgActivity.class;
                    case PaiPublishActivity:
                        return PaiPublishActivity.class;
                    case ManagerAccountActivity:
                        return ManagerAccountActivity.class;
                    // Values not listed fall through to null, so callers of getActivityClass must
                    // handle a missing class.
                    default:
                        break;
                }
                return null;
            }

            // The intent is built with the application context, not the context argument.
            @Override
            public Intent buildIntent(@NonNull Context context, String data, Bundle bundle) {
                return JumpHelper.buildIntent(MyApplication.mContext, data, bundle);
            }

            @Override
            public int resolveFlag(@NonNull Context context, String jump, @Nullable Boolean isEdu) {
                return JumpHelper.resolveStatus(context, jump, isEdu);
            }

            @Override
            public void openAddressPicker(@NonNull Context context, @Nullable String regionId,
                                          @Nullable String provinceId, @Nullable String cityId, boolean isAuth, @NonNull String addressInfoId,
                                          @NonNull MapAddressCallback<MapAddressResultData> callback) {
                AddressPicker.open(context, regionId, provinceId, cityId, isAuth, addressInfoId, callback);
            }

            @Override
            public void openRoute(@NonNull Context context, String path, int enter,
                                  int exit) {
                JumpHelper.openDefault(context, path, enter, exit);
            }
        });
    }

    /**
     * Setup order matters: AppConfig and MMKV come before anything that reads configuration or
     * MMKV, mContext and parentForumsList before the static helpers, and the database setup before
     * migrateDatabase. Lifecycle callbacks are registered last, followed by the guard and
     * lateInit. Only Resources.NotFoundException is caught, so any other exception here propagates
     * out of onCreate.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Push defaults to enabled when the "open_umeng_push" preference has never been
            // written.
            pushStatus = AppPreferences.getInstance().getBoolean("open_umeng_push", true);
            AppConfig.setup(
                    getResources().getString(R.string.app_name_pinyin),
                    getResources().getString(R.string.app_name),
                    getResources().getString(R.string.pai_name),
                    getResources().getString(R.string.forum_name),
                    getResources().getString(R.string.versionName),
                    getResources().getInteger(R.integer.site_id),
                    getResources().getString(R.string.versionCode),
                    getResources().getString(R.string.branch),
                    getResources().getString(R.string.commtid),
                    getResources().getString(R.string.inner_version),
                    ResourceUtil.getString(R.string.package_name),
                    ResourceUtil.getString(R.string.host),
                    getResources().getString(R.string.has_find_password).equals("true"),
                    getResources().getInteger(R.integer.im),
                    ResourceUtil.getString(R.string.forum_key),
                    ResourceUtil.getString(R.string.upload_key),
                    ResourceUtil.getString(R.string.app_private_key_left),
                    ResourceUtil.getString(R.string.app_private_key_right),
                    getResources().getString(R.string.wx_appId),
                    R.mipmap.ic_launcher,
                    getResources().getBoolean(R.bool.open_gdt),
                    getResources().getInteger(R.integer.style_id),
                    BuildInfo.getChannel(),
                    BuildInfo.getAppSign());

            // MMKV must be initialised before MMKV.defaultMMKV is called later in this method and
            // in initImClient.
            MMKV.initialize(this);

            BaseInit.init();

            AutoSize.initCompatMultiProcess(this);

            // The privacy flag is read early, because lateInit at the end of onCreate and the ad
            // SDK setup inside it both depend on it.
            UserConfig.agreedPrivacy = AppPreferences.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
            LogUploader.getInstance().init(this);

            initRxErrorHandler();

            initRouter();
            initRecyclerDelegates();
            initEventBus();
            removeForumPlateRoute();
            initEmojiProvider();
            initNetErrorHandler();
            // mContext is set only at this step, after initRouter and the other hooks have been
            // registered.
            mContext = this;

            // parentForumsList is created here, which is why addAllForumData and followForumPlate
            // require onCreate to have run.
            parentForumsList = new ArrayList<>();
            mContext = this;

            // Four-thread pool; in this method it runs only the logger setup, keeping that work
            // off the main thread.
            Executor executor = Executors.newFixedThreadPool(4);

            AppContextHolder.init(this);
            AppRuntime.baseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);
            // The database layer must be ready before migrateDatabase reads the legacy store and
            // writes the main one.
            DbInitializer.init(this);
            migrateDatabase();
            AppInitHelper.init();
            initNoop();

            // On API 24 and later an empty VmPolicy is installed, so no VM policy checks are
            // active afterwards.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build()); // 关闭7.0的私有访问的异常捕捉
            }

            ImageLoader imageLoader = ImageLoader.instance;
            imageLoader.init(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);
            Map<String, String> headers = new HashMap<>();
            // Image requests send the configured user agent with every space removed, for example
            // "a b c" becomes "abc".
            headers.put("User-Agent", AppConfig.userAgent.replaceAll(" ", ""));
            imageLoader.setRequestHeaders(headers);

            // 初始化 log
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    initQfLogger();
                }
            });

            // activityCount, kept by the started and stopped callbacks, tells foreground
            // transitions apart: a start at count 0 means the app came to the front, and a stop
            // that brings it to 0 means it went to the background.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityPaused(Activity activity) {
                    String log = "onActivityPaused==>" + activity;
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    String log = "onActivityDestroyed==>" + activity;

                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Activities of that class name get a transparent status bar as soon as they
                    // are created.
                    if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
                        StatusBarUtil.setTransparent(activity);
                    }
                    String log = "onActivityCreated==>" + activity;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    String log = "onActivityResumed==>" + activity;

                    // Every resume resets ForegroundState.resumeCount to 0 and notifies
                    // ChatManager.
                    ForegroundState.resumeCount = 0;
                    ChatManager.instance.onResumed();

                    // Live tracking runs on every resume unless the top activity is
                    // StartLiveActivity.
                    if (!RouterHelper.isTopActivity(AppContextHolder.getTopActivity(), QfRouterClass.StartLiveActivity)) {
                        LiveTrackHelper.instance.track(mContext);
                    }

                    // While the conflict flag set by returnToMainTab stays set, each resume starts
                    // MainTabActivity again with CLEAR_TOP.
                    if (AppRuntime.isConflict()) {
                        LogUtil.log("onActivityResumed:isConflict");
                        Intent intent = new Intent(AppContextHolder.getAppContext(), MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (AppContextHolder.getTopActivity() != null) {
                            AppContextHolder.getTopActivity().startActivity(intent);
                        } else {
                            AppContextHolder.getAppContext().startActivity(intent);
                        }
                    }

                    // A non-empty "bg_msg_notify" extra is saved along with the current time, then
                    // blanked on the intent so a later resume of the same activity does not save
                    // it again.
                    if (activity.getIntent() != null) {
                        String bgMsgNotify = activity.getIntent().getStringExtra("bg_msg_notify");
                        if (!TextUtils.isEmpty(bgMsgNotify)) {
                            bgMsgNotifyTime = System.currentTimeMillis();
                            AppPreferences.getInstance().putString("bg_msg_notify", bgMsgNotify);
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }

                    // Within 3 minutes (180,000 ms) of that save, the first resume whose top
                    // activity is not StartActivity opens the stored target and clears the
                    // preference. For example, a target saved while StartActivity is on top opens
                    // once the next screen resumes.
                    if (!(AppContextHolder.getTopActivity() instanceof StartActivity) && System.currentTimeMillis() - bgMsgNotifyTime < 3 * 60 * 1000) {
                        String bgTarget = AppPreferences.getInstance().getString("bg_msg_notify", null);
                        if (!TextUtils.isEmpty(bgTarget)) {
                            Intent notifyIntent = JumpHelper.buildIntent(activity, bgTarget, null);
                            if (notifyIntent != null) {
                                activity.startActivity(notifyIntent);
                            }
                        }
                        // The preference is cleared whenever this branch runs, even when no target
                        // was stored or no intent could be built, so a target opens at most once.
                        AppPreferences.getInstance().putString("bg_msg_notify", null);
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    String log = "onActivitySaveInstanceState==>" + activity;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    String log = "onActivityStopped==>" + activity;
                    ActivityTracker.getInstance().onStopped(activity);
                    // When this stop brings the count to 0 the app has gone to the background.
                    activityCount--;
                    if (activityCount == 0) {
                        // Only these four site ids show the background toast, and showHackHint
                        // false suppresses it once.
                        if (activity.getResources().getInteger(
                                R.integer.site_id) == 534
                                || activity.getResources().getInteger(
                                R.integer.site_id) == 575 || activity.getResources().getInteger(
                                R.integer.site_id) == 3765 || activity.getResources().getInteger(
                                R.integer.site_id) == 120) {
                            if (showHackHint) {
                                Toast.makeText(
                                        activity,
                                        ResourceUtil.getString(R.string.app_name) + "已进入后台运行",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                showHackHint = true;
                            }
                        }

                        LogUtil.info("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");

                        // Stores the time the app went to the background; showStartAd subtracts it
                        // from the current time to get how long the app was away.
                        AppPreferences.getInstance().putLong("new_foreground_time",
                                System.currentTimeMillis());
                    }
                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
                public void onActivityStarted(Activity activity) {
                    // ActivityTracker and ChatManager are told about every start, before the
                    // foreground checks.
                    ActivityTracker.getInstance().onStarted(activity);
                    ChatManager.instance.onStarted();
                    String log = "onActivityStarted==>" + activity;
                    if (showAd) {
                        // A start at count 0 is a return to the foreground. Notification ids
                        // stored under "msgId" are cancelled, and each id must parse as an int,
                        // then every chat notification is cleared.
                        if (activityCount == 0) {
                            HashSet<String> ids = AppPreferences.getInstance().getStringSet("msgId", null);
                            if (ids != null && ids.size() > 0) {
                                NotificationManager nm = (NotificationManager) mContext
                                        .getSystemService(Activity.NOTIFICATION_SERVICE);
                                for (String id : ids) {
                                    int intId = Integer.parseInt(id);
                                    nm.cancel(intId);
                                }
                            }
                            ChatNotifyHelper.clearAll();
                            LogUtil.info("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);
                            //开屏检测配置更新
                            if (!mIsConfigFirstConfig && (System.currentTimeMillis() - mConfigLastUpdateTime) > 3 * 3600 * 1000 && !(activity instanceof StartActivity)) {
                                // When configuration is not on its first load and is older than
                                // three hours, the app goes to StartActivity with "update_config";
                                // otherwise the start ad is considered. StartActivity itself never
                                // triggers this redirect.
                                LogUtil.log("跳转启动页更新配置");
                                Intent intent = new Intent(activity, StartActivity.class);
                                intent.putExtra("update_config", true);
                                activity.startActivity(intent);
                            } else {
                                showStartAd(activity);
                            }
                        }
                    } else {
                        showAd = true;
                    }

                    // That auth web page gets its content's first child fitted to the system
                    // windows, with insets reapplied and a transparent status bar.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup parent = (ViewGroup) getDecorViewGroup(activity).findViewById(android.R.id.content);
                        View view = parent.getChildAt(0);
                        view.setFitsSystemWindows(true);
                        view.requestApplyInsets();
                        StatusBarUtil.setTransparent(activity);
                    } else if (activity instanceof LoginAuthActivity) {
                        // The login auth window is stretched to fill the screen, and the activity
                        // is kept in umAuthContext.
                        activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        umAuthContext = activity;
                    }

                    // Outside the start screen, the chat session reopens when the session manager
                    // is enabled or the screen is ChatActivity, provided a user is logged in and
                    // no another-device check is running.
                    if (!(activity instanceof StartActivity)) {
                        if ((ChatSessionManager.instance.isEnabled() || activity instanceof ChatActivity)
                                && UserManager.getInstance().isLogin() && !isOtherDeviceLogin()) {
                            ChatSessionManager.instance.open();
                        }
                    }
                    // The count goes up only after the checks above, so they still see 0 on the
                    // first start after returning to the foreground.
                    activityCount++;
                }

            });

            // Before each screen is adapted, AutoSizeHelper applies per-activity settings and
            // system font scaling is excluded from the adaptation.
            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {

                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    AutoSizeHelper.adapt(activity);
                    AutoSizeConfig.getInstance().setExcludeFontScale(true);
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {
                }
            });

            // Reflection sets CursorWindow's private static window size to 100 * 1024 * 1024 =
            // 104,857,600 bytes. If the field is missing or not accessible, the exception is
            // printed and the default size stays.
            try {
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                field.set(null, 100 * 1024 * 1024); //the 100MB is the new size
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // AppConfig.siteId is read after the try block, and for these five site ids the process
        // guard starts.
        int siteId = AppConfig.siteId;
        if (siteId == 797 || siteId == 6 || siteId == 3438 || siteId == 2245 || siteId == 5029) {
            startSafeGuard();
        }

        // Without the privacy flag, lateInit does not run here, so the map, ad, IM and analytics
        // SDKs stay unstarted in this onCreate.
        if (UserConfig.agreedPrivacy) {
            lateInit();
        }
    }

    /**
     * This posts to the main thread, so it also runs with no activity on top. The login screen
     * opens only if the activity stack is still non-empty after logout succeeds.
     */
    public final void logoutToLogin() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccountManager.logout(new AccountManager.LoginSyncCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        // The stack-size check means a logout that finishes after every activity
                        // has closed opens nothing.
                        if (AppContextHolder.getStackSize() > 0) {
                            Intent intent = new Intent(AppContextHolder.getTopActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppContextHolder.getTopActivity().startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed logout leaves the user signed in and shows a toast through the
                        // application context.
                        Toast.makeText(AppContextHolder.getAppContext(), "退出登录失败……", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.log("myapplication onTerminate");
    }

    /**
     * Logs before passing the level to the framework.
     */
    @Override
    public void onTrimMemory(int level) {
        LogUtil.log("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    /**
     * Decides whether to show the start ad again after the app returns from the background;
     * onActivityStarted calls it on the first start at count 0 when no config refresh is due.
     */
    public final void showStartAd(Activity mActivity) {
        long currentTime = System.currentTimeMillis();

        // If "new_foreground_time" was never saved it defaults to 0, so the elapsed time is the
        // current epoch millisecond count and exceeds any normal interval.
        long backTime = AppPreferences.getInstance().getLong(
                "new_foreground_time", 0);
        long foreGroundTime = currentTime - backTime;

        // The ad is considered only when a "start_ad" preference exists and the configured ad type
        // is 1.
        if (AppPreferences.getInstance().getString("start_ad", null) != null) {
            if (UserConfig.getInstance().getStartAdType() == 1) {
                // The interval is in seconds. For example, an interval of 30 becomes 30,000 ms, so
                // after 45 seconds in the background (45,000 ms) the ad is shown, and after 20
                // seconds it is not.
                if (foreGroundTime > UserConfig.getInstance().getStartAdInterval() * 1000) {
                    HomeSpecialTopicActivity.needShowFullAd = true;
                    // When the special-topic screen is already on top it gets a
                    // SpecialTopicAdEvent instead of a new screen; the full-ad flag is set on both
                    // paths.
                    if (AppContextHolder.getTopActivity().getClass().getSimpleName().equals(HomeSpecialTopicActivity.class.getSimpleName())) {
                        getBus().post(new SpecialTopicAdEvent());
                    } else {
                        // Otherwise StartActivity opens with "again_open_ad" and no transition
                        // animation, so the ad seems to appear in place.
                        Intent intent = new Intent(mActivity, StartActivity.class);
                        intent.putExtra("again_open_ad", true);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(0, 0);
                    }
                }
            }
        }
    }

}

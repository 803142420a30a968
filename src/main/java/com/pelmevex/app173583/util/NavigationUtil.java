/*
 * Static helpers that build and start Intents for the app's screens, system viewers and web pages,
 * plus a few dialogs. Most web targets go through openWebPage, which turns a URL into an Intent
 * with JumpHelper and starts it in a new task. startMainTabThenIntent and
 * startIntentsWithBackStack use TaskStackBuilder so that a launched screen has the main tab or
 * other screens beneath it. Some helpers read the shared login state from UserManager and settings
 * from UserConfig, and send a logged-out user to LoginActivity instead. The delayed steps post to
 * a Handler on the calling thread, so those methods must run on a thread with a Looper, normally
 * the main thread.
 */
package com.pelmevex.app173583.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;

import account.UserManager;
import codec.SignUtil;
import com.pelmevex.app173583.MainTabActivity;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.ChannelActivity;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app173583.activity.Forum.Forum_AllActivity;
import com.pelmevex.app173583.activity.Forum.SystemPostActivity;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.SelectContactsActivity;
import com.pelmevex.app173583.activity.Pai.PaiDetailActivity;
import com.pelmevex.app173583.activity.Pai.PaiPublishActivity;
import com.pelmevex.app173583.activity.login.OneClickRegisterActivity;
import com.pelmevex.app173583.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app173583.activity.login.RegistUserInfoActivity;
import com.pelmevex.app173583.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app173583.base.retrofit.HostManager;
import com.pelmevex.app173583.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.AuthCheckUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.OneClickRegisterUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.PermissionSettingUtil;
import com.wangjing.utilslibrary.ResourceUtil;
import com.wangjing.utilslibrary.StringUtil;
import config.BaseSettingsListener;
import config.UserConfig;
import dialog.ProgressDialogFactory;
import network.ApiClient;
import picker.MediaPickCallback;
import picker.MediaPicker;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class NavigationUtil {

    /**
     * Passes the tag and cursor index as extras. The slide-in animation is applied to the current
     * foreground activity only when one exists, because overridePendingTransition needs an
     * Activity and the given context may not be one.
     */
    public static void startSelectContacts(Context context, String currentTag, int cursorIndex) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("tag", currentTag);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
        if (AppContextHolder.getCurrentActivity() != null) {
            AppContextHolder.getCurrentActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    public static Intent createFileChooserIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * Does nothing for a null or finishing activity, since a dialog cannot be attached to a window
     * that is going away. The dialog is not cancelable, so it closes only through one of its two
     * buttons. Confirm opens the app's permission settings page before dismissing.
     */
    public static void showGoToSettingsDialog(Activity activity, String notice) {
        if (activity != null && !activity.isFinishing()) {
            Custom2btnDialog dialog = new Custom2btnDialog(activity);
            dialog.setCancelable(false);
            dialog.showInfo(notice, "去设置", "取消");
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionSettingUtil systemUtil = new PermissionSettingUtil(activity);
                    systemUtil.openSettingPage();
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * url must not be null. For a URL containing "gominiprogram", the main tab is started first
     * (only if it is not already running), and 500 ms later the URL is passed to
     * JumpHelper.getJumpIntent with the same activity and bundle. Any other URL is resolved into
     * an Intent at once and handed to startMainTabThenIntent.
     */
    public static void openRoutedUrl(final Activity activity, final String url, final Bundle bundle) {
        if (url.contains("gominiprogram")) { //跳转到首页 然后分发小程序
            startMainTabThenIntent(activity, null);
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    JumpHelper.getJumpIntent(activity, url, bundle);
                }
            }, 500);

        } else {
            Intent intent = JumpHelper.getJumpIntent(activity, url, bundle);
            startMainTabThenIntent(activity, intent);
        }
    }

    /**
     * There are four cases. Main tab running with an intent: the intent is started directly. Main
     * tab running with null: nothing happens. Main tab absent with an intent: the intent starts in
     * a new task, with its declared parent activities stacked beneath it so that Back leads
     * through them. Main tab absent with null: only MainTabActivity is started, in a new task.
     */
    public static void startMainTabThenIntent(Context context, Intent intent) {
        if (AppContextHolder.isActivityExist(MainTabActivity.class)) {
            if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntentWithParentStack(intent);
                taskStackBuilder.startActivities();
            } else {
                // The parameter is reused here because the caller's intent was null.
                intent = new Intent(context, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * A null or empty array does nothing. Each intent is changed in place to carry
     * FLAG_ACTIVITY_NEW_TASK. Array order becomes stack order: for [A, B], B is shown and Back
     * returns to A.
     */
    public static void startIntentsWithBackStack(Context context, Intent[] intents) {
        if (intents != null && intents.length > 0) {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            for (Intent item : intents) {
                item.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                taskStackBuilder.addNextIntent(item);
            }

            taskStackBuilder.startActivities();
        }
    }

    /** A file of the app as another app may read it: a content URI of the app's file provider. */
    public static Uri shareableUri(Context context, String path) {
        // The authority must match the FileProvider declared for the app, and the file must lie
        // under one of its configured paths. Otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getString(R.string.package_name) + ".fileprovider", new File(path));
    }

    public static void openImageFile(Context context, String imgPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(shareableUri(context, imgPath), "image/*");
        // The viewer gets temporary read access to the content URI; without this grant it could
        // not open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starts the intent only when some app can handle it, which avoids
        // ActivityNotFoundException. When no viewer exists, the call silently does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static void openVideoFile(Context context, String videoPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(shareableUri(context, videoPath), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static String prefixWithAppName(String suffix) {
        // Returns the app_name_pinyin string resource followed directly by suffix, with no
        // separator.
        return ResourceUtil.getString(R.string.app_name_pinyin) + suffix;
    }

    public static Intent createChannelIntent(Context context, String cid, Bundle bundle) {
        Intent intent = new Intent(context, ChannelActivity.class);
        // Concatenating with "" stores a null cid as the text "null".
        intent.putExtra("cid", "" + cid);
        if (bundle != null) {
            // Bundle extras are added after cid, so a "cid" key in the bundle overrides the value
            // above.
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static Intent createForumAllIntent(String pageTitle) {
        Intent intent = new Intent(AppContextHolder.getAppContext(), Forum_AllActivity.class);
        intent.putExtra("pagettitle", pageTitle);
        // The intent is built on the application context, so it carries NEW_TASK and can be
        // started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createPaiDetailIntent(String id, String reply_id,
                                               String scenario,boolean hasScenario,
                                               String pagettitle, String toComment) {
        Intent intent = new Intent(AppContextHolder.getAppContext(), PaiDetailActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("reply_id", "" + reply_id);
        // scenario is added only when hasScenario is true, so the receiver can tell an absent
        // scenario from an empty one. Every other string is stored as text, and a null id becomes
        // "null". toComment alone is passed unchanged.
        if(hasScenario){
            intent.putExtra("scenario", "" + scenario);
        }
        intent.putExtra("pagettitle", "" + pagettitle);
        intent.putExtra("toComment", toComment);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 获取Intent 参数
     */
    public static String getIntentContent(Activity activity) {
        // The "content" extra is the default value. When the activity was opened by ACTION_VIEW
        // with a data URI, a non-empty "content" query parameter replaces it. Example: data
        // ...?content=abc gives "abc", while a URI without that parameter keeps the extra.
        String content = activity.getIntent().getStringExtra("content");
        //通过链接启动时优先取链接中的content
        if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction())
                && activity.getIntent().getData() != null) {
            Uri uri = activity.getIntent().getData();
            String cidQuery = getContentQueryParam(uri);
            if (!TextUtils.isEmpty(cidQuery)) {
                content = cidQuery;
            }
        }
        LogUtil.log("devtest: content-->" + content);
        return content;
    }

    public static String getContentQueryParam(Uri uri) {
        // Returns null when the parameter is absent. The URI must be hierarchical, because
        // getQueryParameter throws UnsupportedOperationException for opaque URIs.
        String content = uri.getQueryParameter("content");
        return content;
    }

    public static Intent createSystemPostIntent(String tid, String reply_id, String toComment) {
        Intent intent = new Intent(AppContextHolder.getAppContext(), SystemPostActivity.class);
        intent.putExtra("tid", "" + tid);
        intent.putExtra("reply_id", "" + reply_id);
        // toComment becomes true only for exactly "1"; "0", "true" and null all give false.
        intent.putExtra("toComment", "1".equals(toComment));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createWebviewIntent(Context context, String url, Bundle bundle) {
        // Returns null for an empty URL, so callers must check before starting the result.
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", "" + url);
        // Bundle extras are applied after "url", so a "url" key in the bundle replaces the value
        // stored above.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static Intent createWebviewIntentFromUri(Uri uri) {
        String model = uri.getQueryParameter("model");
        String type = uri.getQueryParameter("type");
        // animate and isHome default to false when the parameter is missing.
        boolean animate = uri.getBooleanQueryParameter("animate", false);
        boolean isHome = uri.getBooleanQueryParameter("isHome", false);
        String url = uri.getQueryParameter("url");
        String urlEncode = uri.getQueryParameter("url_base64");
        // The plain "url" parameter wins. Only when it is empty is "url_base64" decoded, and the
        // bytes are turned into a String with the platform default charset.
        if (TextUtils.isEmpty(url)) {
            url = new String(SignUtil.decodeBase64(urlEncode));
        }
        Intent intent = new Intent(AppContextHolder.getAppContext(), SystemWebviewActivity.class);
        // A missing model is stored as the text "null", while type is stored as it is and may be
        // null.
        intent.putExtra("model", "" + model);
        intent.putExtra("type", type);
        intent.putExtra("url", "" + url);
        intent.putExtra("animate", animate);
        intent.putExtra("isHome", isHome);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void startLoginNewTask() {
        // Uses the application context with NEW_TASK, so it works without any foreground activity.
        Intent intent = new Intent(AppContextHolder.getAppContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getAppContext().startActivity(intent);
    }


    public static void noOp() {
    }

    public static void startChatActivity(Context context, int uid, String nickname, String headimagename) {
        Intent intent = new Intent(context, ChatActivity.class);
        // The numeric uid is stored as a String extra.
        intent.putExtra("uid", "" + uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimagename", headimagename);
        context.startActivity(intent);
    }



    /**
     * 打开免责声明页面
     */
    public static void openMianzeDisclaimer(Context context) {
        // Opens a fixed disclaimer page through openWebPage. The webview_from_mianze_notice flag
        // travels in the bundle to the page that opens.
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        openWebPage(context, "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", bundle);
    }

    public static void startLogin(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity. Compare
        // startLoginNewTask, which adds the flag.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openPrivacyPolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The page address comes from the privacy_policy string resource.
        openWebPage(context, context.getString(R.string.privacy_policy), bundle);
    }

    public static void launchPaiPublish(Activity activity) {
        // Same as startPaiPublish without a bundle.
        NavigationUtil.startPaiPublish(activity, null);
    }

    public static void startPaiPublish(final Activity activity, Bundle mBundle) {
        // A logged-out user is sent to LoginActivity. For a logged-in user the steps run in order:
        // the auth check, a null-activity guard, then the face-auth limit. Any of them can stop
        // the flow before the media picker opens.
        if (UserManager.getInstance().isLogin()) {
            if (!AuthCheckUtil.checkAuth(activity, 2)) {
                return;
            }
            if (activity != null) {
                if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
                    return;
                }
                // Allows up to 9 selected items with the camera disabled. The picker result is
                // what opens PaiPublishActivity, so nothing is published if the user never returns
                // a selection.
                MediaPicker.getInstance().setSelectMode(-1).setMaxSelectCount(9).setEnableCamera(false).start(new MediaPickCallback() {
                    @Override
                    public void onResult(List<FileEntity> listMedia) {
                        Intent intent = new Intent(activity, PaiPublishActivity.class);
                        // The cast succeeds only when the list the picker returns is itself
                        // Serializable.
                        intent.putExtra("BEFORESELECTLIST", (Serializable) listMedia);
                        activity.startActivity(intent);
                    }
                });
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }


    }

    /**
     * 打开服务条款页面
     */
    public static void openServiceProvision(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The URL is read from the app configuration each time. An empty value makes openWebPage
        // return without opening anything.
        openWebPage(context, ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getService_provision_content(), bundle);
    }

    public static void showLeaveAppDialog(final String appName, final String url) {
        // After 1000 ms the dialog is built on whichever activity is in the foreground at that
        // moment, not when the method was called.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Custom2btnDialog dialog = new Custom2btnDialog(AppContextHolder.getCurrentActivity());
                dialog.showInfo("即将离开" + ResourceUtil.getString(R.string.app_name) + "，前往\"" + appName + "\"", "允许", "取消");
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            // ACTION_VIEW on the given URL hands it to another app. Any exception,
                            // for example when no app handles the URL's scheme, shows a toast
                            // saying the named app is not installed.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            AppContextHolder.getCurrentActivity().startActivity(intent);
                        } catch (Exception e) {
                            android.widget.Toast.makeText(AppContextHolder.getCurrentActivity(), appName + "app未安装", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }, 1000);

    }

    /**
     * 打开第三方SDK及开放能力的使用说明文档
     */
    public static void openThirdPartySdkInstructions(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The address is HostManager.HOST with a fixed path appended directly.
        openWebPage(context, HostManager.HOST + "wap/download/third-party-sdk-instruction", bundle);
    }

    /**
     * 打开网页
     */
    public static void openWebUrl(Context context, String url) {
        // Adds no extra bundle.
        openWebPage(context, url, null);
    }

    public static void openWebPage(Context context, String url, Bundle bundle) {
        // Most page-opening helpers end here, and an empty URL makes them all do nothing.
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // JumpHelper decides which screen the URL maps to. A null result is ignored.
        Intent intent = JumpHelper.getJumpIntent(context, url, bundle);
        if (intent != null) {
            // NEW_TASK lets callers pass a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }



    public static void openRedPacketDetail(Context context, int pid_) {
        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        // Unlike the other ids here, pid is stored as an int extra.
        intent.putExtra("pid", pid_);
        context.startActivity(intent);
    }

    public static void startRegistration(Context context) {
        // Register mode 1 or 2 leads to phone-based registration, which uses one-click
        // registration when OneClickRegisterUtil reports it available and phone verification
        // otherwise. Any other mode opens the user-info form with canStPrivacy set to true.
        if(UserConfig.getInstance().getRegisterMode() == 1 || UserConfig.getInstance().getRegisterMode() == 2){
            if(OneClickRegisterUtil.isAvailable(context)){//一键注册
                context.startActivity(new Intent(context, OneClickRegisterActivity.class));
            }else{
                context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));
            }

        }else{
            context.startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }

    }

    public static void openRecentChat(Context context, ShareEntity shareEntity) {
        // A logged-out user goes to login. A chat forbid status of 1 shows the forbid message as a
        // toast, and a null message shows as "null". Otherwise the share entity is passed to the
        // recent-chat list.
        if(UserManager.getInstance().isLogin()){
            if(UserConfig.getInstance().getChatForbidStatus()==1){
                Toast.makeText(context,""+ UserConfig.getInstance().getChatForbidMessage() ,Toast.LENGTH_SHORT).show();
            }else{
                Intent intentRecent = new Intent(context, ChatRecentlyActivity.class);
                intentRecent.putExtra("entity", shareEntity);
                context.startActivity(intentRecent);
            }
        }else{
            context.startActivity(new Intent(context, LoginActivity.class));
        }

    }

    /**
     * 打开清除钱包须知页面
     *
     * 1. 基础设置未返回-->先请求基础设置
     * 2. 基础设置已返回-->直接打开
     */
    public static void openWalletClearNotice(Context context) {
        // Only logs the HTTP client's call timeout and does not affect the flow.
        LogUtil.log("timeout----->"+ApiClient.getInstance().getOkHttpClient().callTimeoutMillis());
        if(UserConfig.getInstance().isBaseSettingLoaded()){
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_clear_wallet_notice",true);
            openWebPage(context, UserConfig.getInstance().getClearWalletUrl(),bundle);
        }else{
            // The spinner is shown while base settings load. The dialog needs a window, so the
            // context should be an Activity.
            final ProgressDialog progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("数据加载中...");
            progressDialog.show();
            UserConfig.getInstance().requestBaseSetting(new BaseSettingsListener() {
                @Override
                public void onBaseSettingReceived(boolean isSettingAvailable) {
                    if (isSettingAvailable) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_clear_wallet_notice",true);
                        openWebPage(context, UserConfig.getInstance().getClearWalletUrl(),bundle);
                    } else {
                        Toast.makeText(context,"加载失败",Toast.LENGTH_SHORT).show();
                    }
                    // The spinner is dismissed after both outcomes, success or failure.
                    progressDialog.dismiss();
                }
            });
        }

    }

}

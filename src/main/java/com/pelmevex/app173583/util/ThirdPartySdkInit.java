/*
 * Sets up analytics, social sharing and push SDKs from string resources. Umeng is initialised
 * first, with the app key, channel name and message secret. Each share platform is then configured
 * only when all of its resource values are non-empty; otherwise an error is logged, except for
 * enterprise WeChat, which is skipped silently. Every platform uses the file-provider authority
 * made of the package name plus ".fileprovider", the same one NavigationUtil.shareableUri uses.
 * Push is initialised last on every call, using the application context.
 */
package com.pelmevex.app173583.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelmevex.app173583.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtil;
import thirdparty.QqSdkHelper;

public class ThirdPartySdkInit {

    /**
     * 设置BroadcastReceiver action
     */
    public static final String callbackReceiverAction = "callback_receiver_action";
    /**
     * Simple name of CallbackReceiver, computed once when this class loads.
     */
    public static final String receiverSimpleName = CallbackReceiver.class.getSimpleName();

    /**
     * isBuildConfigDebug reaches only PushHelper; Umeng logging follows the debug string resource
     * instead.
     */
    public static void initThirdPartySdks(Context context, boolean isBuildConfigDebug) {

        UMConfigure.init(context, context.getString(R.string.umeng_app_key),
                JumpHelper.getChannelName(),
                UMConfigure.DEVICE_TYPE_PHONE, context.getString(R.string.umeng_message_secret));
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//页面采集模式：
        UMConfigure.setLogEnabled(ResourceUtil.getBoolean(R.string.debug));
        // 微信
        String appId = context.getString(R.string.wx_appId);
        String appSecret = context.getString(R.string.wx_appSecret);
        // Both values must be non-empty. If either is missing, WeChat sharing stays unconfigured
        // instead of receiving blank credentials.
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)){
            LogUtil.logError("微信appId or Secret 不能为空");
        }else{
            PlatformConfig.setWeixin(context.getString(R.string.wx_appId), context.getString(R.string.wx_appSecret));
            PlatformConfig.setWXFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        }
        // 新浪微博
        String sinaAppId = context.getString(R.string.sina_appId);
        String sinaAppSecret = context.getString(R.string.sina_appSecret);
        String sinaCallbackUri = context.getString(R.string.sina_callbackUri);
        // All three Weibo values, including the callback URI, are required.
        if(TextUtils.isEmpty(sinaAppId) || TextUtils.isEmpty(sinaAppSecret) || TextUtils.isEmpty(sinaCallbackUri)){
            LogUtil.logError("新浪微博appId or Secret or callbackUri不能为空");
        }else{
            PlatformConfig.setSinaWeibo(context.getString(R.string.sina_appId), context.getString(R.string.sina_appSecret),
                    context.getString(R.string.sina_callbackUri));
            PlatformConfig.setSinaFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        }
        // QQ
        String qqAppId = context.getString(R.string.qq_appId);
        String qqAppSecret = context.getString(R.string.qq_appSecret);
        if(TextUtils.isEmpty(qqAppId) || TextUtils.isEmpty(qqAppSecret)){
            LogUtil.logError("QQ appId or Secret 不能为空");
        }else{
            PlatformConfig.setQQZone(context.getString(R.string.qq_appId), context.getString(R.string.qq_appSecret));
            PlatformConfig.setQQFileProvider(context.getString(R.string.package_name) + ".fileprovider");
            // The QQ helper is initialised only when the QQ keys are present.
            QqSdkHelper.getInstance().init();
        }

        //企业微信
        if (!TextUtils.isEmpty(context.getString(R.string.qy_wechat_enterprise_id)) &&
                !TextUtils.isEmpty(context.getString(R.string.qy_wechat_agent_id)) &&
                !TextUtils.isEmpty(context.getString(R.string.qy_wechat_android_schema))) {
            PlatformConfig.setWXWork(
                context.getString(R.string.qy_wechat_enterprise_id),
                "", context.getString(R.string.qy_wechat_agent_id), context.getString(R.string.qy_wechat_android_schema));
            PlatformConfig.setWXWorkFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        }

        // Runs whatever the platform checks above decided, and uses the application context rather
        // than the context passed in.
        PushHelper.init(AppContextHolder.getAppContext(), context.getString(R.string.qfpush_appkey),
                context.getString(R.string.qfpush_appsercret), isBuildConfigDebug);
    }


}

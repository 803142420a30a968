/*
 * Collects device and SIM details for reporting one-click login failures, and builds the verify
 * helper used by the login flow. reportOneClickLoginError assembles a text block with the device,
 * Android level, SDK version, SIM count, network type, carrier, time, code and message, then sends
 * it through ReportUtil. The SIM count comes from getSimCardType, which counts the active
 * subscriptions that getActiveSimSlots returns. createUMVerifyHelper configures a UMVerifyHelper
 * with the given listeners in a fixed order.
 */
package com.pelmevex.app173583.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.util.DeviceUtil;
import com.qianfanyun.base.util.ReportUtil;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.wangjing.utilslibrary.ResourceUtil;
import network.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OneClickLoginUtil {

    /**
     * These are compared with the number of active subscriptions in getSimCardType.
     */
    public static final int SINGLE_SIM = 1;
    public static final int DUAL_SIM = 2;

    /**
     * 错误上报
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void reportOneClickLoginError(Context context, String uverify_sdkVersion, String carrierName, String code, String msg) {
        try {
            // Reports with these two codes are dropped without being sent.
            if ("700000".equals(code) || "600008".equals(code)) {
                return;
            }
            SimpleDateFormat simpleDateFormat;
            simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());

            // Each field sits on its own line, and the trailing blank lines separate one report
            // from the next.
            String reportPrefix = "====================================一键登录=========================\n" +
                    "device-->" + DeviceUtil.getDeviceName() + "\n" +
                    "android_version-->" + Build.VERSION.SDK_INT + "\n" +
                    "uverify_sdkVersion-->" + uverify_sdkVersion + "\n" +
                    "sim_info-->" + getSimCardType(context) + "\n" +
                    "network-->" + NetworkUtil.getNetworkType(context) + "\n" +
                    "carrierName-->" + carrierName + "\n" +
                    "time-->" + simpleDateFormat.format(date) + "\n" +
                    "code-->" + code + "\n" +
                    "msg-->" + msg + "\n\n\n\n";

            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            String time = simpleDateFormat2.format(new Date());
            ReportUtil.getInstance().report(reportPrefix);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取激活的卡槽
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static SparseIntArray getActiveSimSlots(Context context) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                SubscriptionManager manager = SubscriptionManager.from(context);
                List<SubscriptionInfo> subscriptionInfo = manager.getActiveSubscriptionInfoList();
                SparseIntArray simSlots = new SparseIntArray();
                if (subscriptionInfo != null) {
                    // 管理多张卡时
                    for (SubscriptionInfo subInfo : subscriptionInfo) {
                        // Null list entries are skipped, so they add nothing to the count.
                        if (subInfo == null) {
                            continue;
                        }
                        simSlots.put(subInfo.getSubscriptionId(), subInfo.getSimSlotIndex());
                    }
                }
                return simSlots.size() > 0 ? simSlots : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获得Android的SIM卡类型
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimCardType(Context context) {
        try {
            SparseIntArray simSlots = getActiveSimSlots(context.getApplicationContext());
            int count = 0;
            if (simSlots != null) {
                count = simSlots.size();
            }
            if (count == SINGLE_SIM) {
                // 单卡
                return "单卡";
            } else if (count == DUAL_SIM) {
                // 双卡
                return "双卡";
            } else {
                return "无卡";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "无卡";
    }
    /**
     * Takes the helper instance bound to the token listener, then sets the auth secret from a
     * string resource before the environment check and the login-page warm-up that follow. Debug
     * logging follows the debug resource. The helper is returned fully configured.
     */
    public static UMVerifyHelper createUMVerifyHelper(Context mContext, UMTokenResultListener tokenResultListener,
                                                      UMPreLoginResultListener preLoginResultListener,
                                                      UMAuthUIControlClickListener umAuthUIControlClickListener){

        UMVerifyHelper	mTokenxHelper = UMVerifyHelper.getInstance(mContext, tokenResultListener);
        String umeng_login_secret = "";
        try {
            umeng_login_secret = mContext.getString(R.string.umeng_login_secret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTokenxHelper.setAuthSDKInfo(umeng_login_secret + "");
        mTokenxHelper.checkEnvAvailable(2);
        mTokenxHelper.setAuthListener(tokenResultListener);
        mTokenxHelper.setLoggerEnable(ResourceUtil.getBoolean(R.string.debug));
        mTokenxHelper.accelerateLoginPage(5000, preLoginResultListener);
        mTokenxHelper.setUIClickListener(umAuthUIControlClickListener);
        return mTokenxHelper;
    }
}

/*
 * Reports one-click sign-in as available only when READ_PHONE_STATE is granted and at least one
 * active SIM subscription is listed. It never asks for the permission itself.
 */
package com.qianfanyun.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * One-click (carrier number) sign-in needs an active SIM card.
 */
public class OneClickLoginUtil {

    public static boolean isAvailable(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        List<SubscriptionInfo> list = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
        // A null list and an empty list both mean no active SIM.
        return list != null && !list.isEmpty();
    }
}

/*
 * The three save methods all end in saveUser, which hands the user to UserManager and then stores
 * the login type under the preference key login_type; the context is not used. Each statistics
 * method sends one text event to the bury point tracker, built by string concatenation, so null
 * values appear as the word null.
 */
package com.qianfanyun.base.util;

import android.content.Context;

import com.qianfanyidong.bury_point.BuryPointManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import account.UserManager;
import prefs.AppPreferences;

/**
 * Stores the signed-in user with the way they signed in, and records ad and content statistics.
 */
public class UserSessionStore {

    public static void saveUser(Context context, UserDataEntity user, String loginType) {
        UserManager.getInstance().saveUser(user);
        // A later save overwrites the previous login type under the same key.
        AppPreferences.getInstance().putString("login_type", loginType);
    }

    /**
     * Does exactly what saveUser does.
     */
    public static void saveLoginData(Context context, UserDataEntity user, String loginType) {
        saveUser(context, user, loginType);
    }

    /**
     * Does exactly what saveUser does.
     */
    public static void saveLoginUser(Context context, UserDataEntity user, String loginType) {
        saveUser(context, user, loginType);
    }

    public static void reportAdClick(Context context, Object adType, String position, Object adId) {
        BuryPointManager.getInstance().track("ad_click type=" + adType + " position=" + position + " id=" + adId);
    }

    public static void statAdClick(Object adId, String position, Object name) {
        BuryPointManager.getInstance().track("ad_stat id=" + adId + " position=" + position + " name=" + name);
    }

    public static void statThirdAdClick(Object adId, String position, String name) {
        BuryPointManager.getInstance().track("third_ad_stat id=" + adId + " position=" + position + " name=" + name);
    }

    public static void reportContentDetail(Context context, Object detail) {
        BuryPointManager.getInstance().track("content_detail " + detail);
    }
}

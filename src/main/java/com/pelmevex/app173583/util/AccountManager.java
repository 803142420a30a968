/*
 * Keeps a newest-first list of remembered login accounts as one Gson JSON string in AppPreferences
 * under login_accounts, and passes session state to UserManager. getLoginAccounts parses the
 * stored string on every call, and putAccount and deleteAccount rewrite the whole list, so every
 * change is a read, then an edit, then a write. To drop an account's password, the account is
 * re-added with a null password, which isAccountExpired then reports. The sync and logout methods
 * call the callback synchronously, with onStart always before the result.
 */
package com.pelmevex.app173583.util;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.List;

import com.qianfan.qfim.core.QfImClient;

import account.UserManager;
import config.AppRuntime;
import prefs.AppPreferences;

/**
 * The accounts remembered on this device (newest first, for the login form's drop-down) and the
 * saving, syncing and ending of the session, which account.UserManager holds.
 */
public class AccountManager {
    private static final String KEY_ACCOUNTS = "login_accounts";

    public interface LoginSyncCallback {
        void onStart();

        void onSuccess();

        void onFailure(String msg);
    }

    /**
     * True when logging in is not allowed now: in base-function mode (privacy policy not accepted
     * in full) the user is told so.
     */
    public static boolean interceptLogin(Context context, String username) {
        // The username is ignored, so logging in is blocked by exactly the same base-function-mode
        // check as registering.
        return interceptRegister(context);
    }

    public static boolean interceptRegister(Context context) {
        if (AppRuntime.baseFunctionMode) {
            Toast.makeText(context, "当前为基础功能模式，无法使用账号功能", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static List<UserLoginEntity> getLoginAccounts() {
        String json = AppPreferences.getInstance().getString(KEY_ACCOUNTS, null);
        List<UserLoginEntity> list = json == null ? null
                : new Gson().<List<UserLoginEntity>>fromJson(json, new TypeToken<List<UserLoginEntity>>() {
                }.getType());
        // A missing key and a stored JSON null both give a new empty mutable list, so callers such
        // as putAccount can add to the result directly.
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveAccount(UserDataEntity user, String password) {
        // Goes through putAccount, so this account moves to the front and replaces any earlier
        // entry with the same uid.
        putAccount(new UserLoginEntity(user.getUser_id(), user.getUsername(), password));
    }

    /**
     * A remembered account whose session was ended elsewhere: its password is dropped, so the
     * login form asks for it again.
     */
    public static boolean isAccountExpired(int uid) {
        for (UserLoginEntity entity : getLoginAccounts()) {
            if (entity.getUid() == uid) {
                // The first entry with a matching uid decides the result, and a null decoded
                // password means the account is expired.
                return entity.getDecodeUserPassword() == null;
            }
        }
        // A uid that was never remembered does not count as expired.
        return false;
    }

    public static void removeAccount(int uid) {
        for (UserLoginEntity entity : getLoginAccounts()) {
            if (entity.getUid() == uid) {
                // The loop walks a list read before it started, so rewriting storage here keeps
                // the username, drops the password and does not disturb the iteration.
                putAccount(new UserLoginEntity(uid, entity.getUserName(), null));
            }
        }
    }

    public static void deleteAccount(int uid) {
        List<UserLoginEntity> list = getLoginAccounts();
        // Walks backwards so that removing an item does not skip the next one; with uids [5,5] it
        // removes index 1 and then index 0.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getUid() == uid) {
                list.remove(i);
            }
        }
        AppPreferences.getInstance().putString(KEY_ACCOUNTS, new Gson().toJson(list));
    }

    private static void putAccount(UserLoginEntity account) {
        // Deleting first keeps each uid listed only once, and the list is re-read after the
        // delete; for example, putting 3 into [7,3] gives [7] and then [3,7].
        deleteAccount(account.getUid());
        List<UserLoginEntity> list = getLoginAccounts();
        list.add(0, account);
        AppPreferences.getInstance().putString(KEY_ACCOUNTS, new Gson().toJson(list));
    }

    /**
     * type null is a password login.
     */
    public static void saveLoginType(String type, int uid) {
        // The value is stored under a key for each uid; for uid 12 with a null type, "password" is
        // stored under login_type_12.
        AppPreferences.getInstance().putString("login_type_" + uid, type == null ? "password" : type);
    }

    public static void recordLogin(String type, int uid) {
        saveLoginType(type, uid);
    }

    public static void saveThirdLoginInfo(UserDataEntity user, String type, String openId, String unionId) {
        saveLoginType(type, user.getUser_id());
        // The three values are joined with commas; by Java string concatenation, a null openId or
        // unionId is stored as the text "null".
        AppPreferences.getInstance().putString("third_login_" + user.getUser_id(), type + "," + openId + "," + unionId);
    }

    public static void saveUserData(UserDataEntity user) {
        UserManager.getInstance().saveUser(user);
    }

    public static void saveUserInfo(UserDataEntity user) {
        UserManager.getInstance().setUserInfo(user);
    }

    public static void updateUser(UserDataEntity user) {
        saveUserInfo(user);
    }

    /**
     * Confirms the stored session: success when a user is logged in.
     */
    public static void syncLogin(LoginSyncCallback callback) {
        callback.onStart();
        if (UserManager.getInstance().isLogin()) {
            callback.onSuccess();
        } else {
            // The failure message means "not logged in".
            callback.onFailure("未登录");
        }
    }

    public static void syncAccounts(LoginSyncCallback callback) {
        syncLogin(callback);
    }

    public static void syncLoginState(LoginSyncCallback callback) {
        syncLogin(callback);
    }

    public static void logout(LoginSyncCallback callback) {
        callback.onStart();
        // The session ends before the IM client closes; if either call throws, onSuccess is not
        // reached.
        UserManager.getInstance().logout();
        QfImClient.instance.close();
        callback.onSuccess();
    }
}

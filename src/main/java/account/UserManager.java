package account;

import com.google.gson.Gson;
import com.wangjing.dbhelper.model.UserDataEntity;

import prefs.AppPreferences;

/**
 * The session: the signed-in user, kept as JSON in the app's preferences so that it outlives the
 * process. Logged in means a user with a session token is stored.
 */
public class UserManager {
    private static final String KEY_USER = "user_data";
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserDataEntity getUserData() {
        String json = AppPreferences.getInstance().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, UserDataEntity.class);
    }

    /**
     * Stores the user the server sent on login or register.
     */
    public void saveUser(UserDataEntity user) {
        AppPreferences.getInstance().putString(KEY_USER, user == null ? null : new Gson().toJson(user));
    }

    /**
     * Takes over the profile fields that the given entity carries, keeping the account and token.
     */
    public synchronized void setUserInfo(UserDataEntity info) {
        UserDataEntity current = getUserData();
        if (current == null) {
            return;
        }
        if (info.getUsername() != null) current.setUsername(info.getUsername());
        if (info.getAvatar() != null) current.setAvatar(info.getAvatar());
        if (info.getPhone() != null) current.setPhone(info.getPhone());
        if (info.getSign() != null) current.setSign(info.getSign());
        if (info.getBirthday() != null) current.setBirthday(info.getBirthday());
        if (info.getEmail() != null) current.setEmail(info.getEmail());
        current.setGender(info.getGender());
        saveUser(current);
    }

    public void clearUser() {
        saveUser(null);
    }

    public void logout() {
        clearUser();
    }

    public boolean isLogin() {
        UserDataEntity u = getUserData();
        return u != null && u.getToken() != null && !u.getToken().isEmpty();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * A session just stored is synced to the saved accounts.
     */
    public boolean shouldSyncLogin() {
        return isLogin();
    }

    public boolean isSyncRequired() {
        return isLogin();
    }

    public String getToken() {
        UserDataEntity u = getUserData();
        return u == null ? "" : u.getToken();
    }

    public int getUid() {
        UserDataEntity u = getUserData();
        return u == null ? 0 : u.getUser_id();
    }

    public int getUserId() {
        return getUid();
    }

    public String getUserName() {
        UserDataEntity u = getUserData();
        return u == null || u.getUsername() == null ? "" : u.getUsername();
    }

    public String getUsername() {
        return getUserName();
    }

    public String getAccountId() {
        return String.valueOf(getUid());
    }

    public String getImId() {
        UserDataEntity u = getUserData();
        return u == null || u.getIm_id() == null ? "" : u.getIm_id();
    }

    public String getPassword() {
        UserDataEntity u = getUserData();
        return u == null || u.getIm_password() == null ? "" : u.getIm_password();
    }

    public boolean hasJoinedZhiBu() {
        UserDataEntity u = getUserData();
        return u != null && u.getTribe_id() > 0;
    }
}

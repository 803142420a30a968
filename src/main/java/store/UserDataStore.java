package store;

import com.wangjing.dbhelper.model.UserDataEntity;

import account.UserManager;

/**
 * Stores the user a login returned as the session, through account.UserManager.
 */
public class UserDataStore {
    private static final UserDataStore INSTANCE = new UserDataStore();

    public static UserDataStore getInstance() {
        return INSTANCE;
    }

    public void saveUser(UserDataEntity user) {
        UserManager.getInstance().saveUser(user);
    }
}

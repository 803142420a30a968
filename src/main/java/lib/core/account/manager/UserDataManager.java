package lib.core.account.manager;

import account.UserManager;

/**
 * Login state for the info-flow modules, from account.UserManager.
 */
public class UserDataManager {
    private static final UserDataManager INSTANCE = new UserDataManager();

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }
}

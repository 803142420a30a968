package userdata;

import com.wangjing.dbhelper.model.UserDataEntity;

import account.UserManager;

/**
 * The signed-in user's data as the dating screens read it, from account.UserManager.
 */
public class UserDataUtils {
    private static final UserDataUtils INSTANCE = new UserDataUtils();

    public static UserDataUtils getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    public String getFaceurl() {
        UserDataEntity user = UserManager.getInstance().getUserData();
        return user == null || user.getAvatar() == null ? "" : user.getAvatar();
    }
}

package link;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.router.QfRouterClass;

import account.UserManager;
import app.router.RouteHandler;
import router.LoginRouter;
import router.RouteHelper;

/** follow: the users the user follows (friends list); logged-out users get the login screen and no intent. */
public class FollowRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        return "follow".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        if (!UserManager.getInstance().isLogin()) {
            LoginRouter.toLogin(context);
            return null;
        }
        return new Intent(context, RouteHelper.getRouteClass(QfRouterClass.ChatFriendActivity));
    }
}

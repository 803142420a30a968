/*
 * Maps the order link host to the user's order screen, and only builds it when a user is logged
 * in.
 */
package link;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app173583.activity.shop.OrderActivity;

import account.UserManager;
import app.router.RouteHandler;
import router.LoginRouter;

/** order: the user's orders; logged-out users get the login screen and no intent. */
public class OrderRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        return "order".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        // The login check comes first: a logged-out user gets the login screen opened here and a
        // null intent back.
        if (!UserManager.getInstance().isLogin()) {
            LoginRouter.toLogin(context);
            return null;
        }
        return new Intent(context, OrderActivity.class);
    }
}

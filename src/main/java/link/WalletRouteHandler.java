/*
 * Maps the wallet link host to the wallet detail screen, but only when a user is logged in.
 */
package link;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.router.QfRouterClass;

import account.UserManager;
import app.router.RouteHandler;
import router.LoginRouter;
import router.RouteHelper;

/** wallet: the user's wallet; logged-out users get the login screen and no intent. */
public class WalletRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        return "wallet".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        // Without a login the login screen is started here and null returned, so no wallet screen
        // is built.
        if (!UserManager.getInstance().isLogin()) {
            LoginRouter.toLogin(context);
            return null;
        }
        return new Intent(context, RouteHelper.getRouteClass(QfRouterClass.MyWalletDetailActivity));
    }
}

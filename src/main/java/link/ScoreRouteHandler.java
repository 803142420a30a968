package link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app173583.activity.My.wallet.MyAssetDetailActivity;

import account.UserManager;
import app.router.RouteHandler;
import router.LoginRouter;

/**
 * score?gold_name=: the gold (score) tab of the asset details, started here; logged-out users get
 * the login screen. Always null.
 */
public class ScoreRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        return "score".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        if (!UserManager.getInstance().isLogin()) {
            LoginRouter.toLogin(context);
        } else {
            MyAssetDetailActivity.navToActivity(context, 2, Uri.parse(url).getQueryParameter("gold_name"));
        }
        return null;
    }
}

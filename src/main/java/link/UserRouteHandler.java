/*
 * Maps the user link host to a user's home page and passes the link's uid query value on as a
 * string extra.
 */
package link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.qianfanyun.base.router.QfRouterClass;

import app.router.RouteHandler;
import router.RouteHelper;

/** user?uid=: the user's home page. */
public class UserRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        return "user".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        Intent intent = new Intent(context, RouteHelper.getRouteClass(QfRouterClass.PersonHomeActivity));
        // The uid goes through as a String with no parsing, and is null when the link has no uid
        // parameter.
        intent.putExtra("uid", Uri.parse(url).getQueryParameter("uid"));
        return intent;
    }
}

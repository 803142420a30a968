/*
 * Maps the shop link host to one shop's screen and passes the link's id query value as a string
 * extra.
 */
package link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app173583.activity.shop.ShopActivity;

import app.router.RouteHandler;

/** shop?id=: one shop. */
public class ShopRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        return "shop".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        Intent intent = new Intent(context, ShopActivity.class);
        // The id is passed on as a String, not parsed to a number; it is null when the link has no
        // id.
        intent.putExtra("id", Uri.parse(url).getQueryParameter("id"));
        return intent;
    }
}

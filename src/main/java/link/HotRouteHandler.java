/*
 * Maps the hot link host to the hot pai list screen, which needs no extras from the link.
 */
package link;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app173583.activity.Pai.PaiHotActivity;

import app.router.RouteHandler;

/** hot: the hot pai list. */
public class HotRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        // equals is case-sensitive, so only the exact lowercase host matches.
        return "hot".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        return new Intent(context, PaiHotActivity.class);
    }
}

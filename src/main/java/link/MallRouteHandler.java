/*
 * Maps the mall link host to the mall screen; the link's query is ignored and no extras are added.
 */
package link;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app173583.activity.shop.MallActivity;

import app.router.RouteHandler;

/** mall: the mall. */
public class MallRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        // The match is an exact, case-sensitive comparison of the host.
        return "mall".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        return new Intent(context, MallActivity.class);
    }
}

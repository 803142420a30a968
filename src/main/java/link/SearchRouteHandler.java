/*
 * Maps the search link host to the search screen and carries the link's keyword query value over
 * as a string extra.
 */
package link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.qianfanyun.base.router.QfRouterClass;

import app.router.RouteHandler;
import router.RouteHelper;

/** search?keyword=: the search screen with the keyword. */
public class SearchRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        return "search".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        Intent intent = new Intent(context, RouteHelper.getRouteClass(QfRouterClass.PowerfulSearchActivity));
        // The keyword arrives decoded, so "a%20b" becomes "a b"; a link without keyword gives a
        // null extra.
        intent.putExtra("keyword", Uri.parse(url).getQueryParameter("keyword"));
        return intent;
    }
}

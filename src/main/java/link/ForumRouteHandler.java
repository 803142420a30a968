/*
 * Maps the forumplate link host to the forum board screen and passes the link's fid query value on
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

/** forumplate?fid=: one forum board (the host forum is ChannelHandler's). */
public class ForumRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        return "forumplate".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        Intent intent = new Intent(context, RouteHelper.getRouteClass(QfRouterClass.ForumPlateActivity));
        // A link without fid yields null from getQueryParameter, so the screen then receives a
        // null fid extra.
        intent.putExtra("fid", Uri.parse(url).getQueryParameter("fid"));
        return intent;
    }
}

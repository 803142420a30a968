/*
 * Maps the topic link host to the pai topic screen and passes the link's topic_id query value on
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

/** topic?topic_id=: a pai topic. */
public class TopicRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        return "topic".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        Intent intent = new Intent(context, RouteHelper.getRouteClass(QfRouterClass.PaiNewTopicActivity));
        // The value is passed as the decoded String, or as null when the link lacks topic_id.
        intent.putExtra("topic_id", Uri.parse(url).getQueryParameter("topic_id"));
        return intent;
    }
}

/*
 * Maps the live link host to the live room screen and hands the link's live_no query value over as
 * a string extra.
 */
package link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app173583.activity.live.LookLiveActivity;

import app.router.RouteHandler;

/** live?live_no=: watching a live room. */
public class LiveRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        return "live".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        Intent intent = new Intent(context, LookLiveActivity.class);
        // getQueryParameter returns the decoded value, or null if the link has no live_no, and
        // that null is passed through as it is.
        intent.putExtra("live_no", Uri.parse(url).getQueryParameter("live_no"));
        return intent;
    }
}

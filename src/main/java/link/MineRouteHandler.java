package link;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.util.JumpHelper;

import app.router.RouteHandler;

/** mine: the user center, the channel with cid 4 (as ChannelHandler's usercenter); returns null. */
public class MineRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        return "mine".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        JumpHelper.openUrl(context, context.getString(R.string.app_name_pinyin) + "://channel?cid=4", false);
        return null;
    }
}

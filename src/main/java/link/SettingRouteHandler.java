/*
 * Maps the setting link host to the settings screen; nothing from the link's query is passed on.
 */
package link;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app173583.activity.Setting.SettingActivity;

import app.router.RouteHandler;

/** setting: the app's settings. */
public class SettingRouteHandler extends RouteHandler {
    @Override
    public boolean canHandle(Context context, String host) {
        // Only the exact lowercase host "setting" matches.
        return "setting".equals(host);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle extras) {
        return new Intent(context, SettingActivity.class);
    }
}

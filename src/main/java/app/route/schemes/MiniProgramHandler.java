package app.route.schemes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import router.SchemeHandler;

/**
 * Links that open a WeChat mini program (scheme gominiprogram, see NavigationUtil.openRoutedUrl).
 * Launching one needs the WeChat SDK, a service that is not rebuilt: the user is told it cannot be
 * opened, and nothing is returned.
 */
public class MiniProgramHandler extends SchemeHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        return "gominiprogram".equals(scheme);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle bundle) {
        Toast.makeText(context, "暂不支持打开小程序", Toast.LENGTH_SHORT).show();
        return null;
    }
}

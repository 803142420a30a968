package app.route.schemes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import router.SchemeHandler;

/**
 * Links for the phone's own apps: tel opens the dialler with the number, sms, smsto and mailto a
 * new message. The intent is returned for the caller to start.
 */
public class AppSchemeHandler extends SchemeHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        return "tel".equals(scheme) || "sms".equals(scheme) || "smsto".equals(scheme) || "mailto".equals(scheme);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle bundle) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("tel".equals(uri.getScheme()) ? Intent.ACTION_DIAL : Intent.ACTION_SENDTO, uri);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}

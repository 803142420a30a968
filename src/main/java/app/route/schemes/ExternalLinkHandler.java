package app.route.schemes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import router.SchemeHandler;

/**
 * App-store links (scheme market), such as the one to update this app: a view intent for the
 * store, or a notice when no store is installed.
 */
public class ExternalLinkHandler extends SchemeHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        return "market".equals(scheme);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
            return null;
        }
        return intent;
    }
}

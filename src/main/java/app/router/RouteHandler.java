package app.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A host-level handler of the app's own scheme. Handlers override canHandle or handlesHost; the
 * router asks canHandle, which falls back to handlesHost.
 */
public abstract class RouteHandler {

    public boolean canHandle(Context context, String host) {
        return handlesHost(context, host);
    }

    public boolean handlesHost(Context context, String host) {
        return false;
    }

    public abstract Intent createIntent(Context context, String url, Bundle extras);
}

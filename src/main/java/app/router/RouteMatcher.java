package app.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A scheme-level link handler of UrlRouter: it says whether it takes a scheme and builds the intent
 * for the link (null when it opened something itself or nothing is to be opened).
 */
public interface RouteMatcher {
    boolean canHandle(Context context, String scheme);

    Intent createIntent(Context context, String url, Bundle bundle);
}

/*
 * Sends every http or https URL to the in-app web view intent built by NavigationUtil.
 */
package app.route.schemes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import router.SchemeHandler
import com.pelmevex.app173583.util.NavigationUtil

class HttpUrlHandler : SchemeHandler() {

    override fun canHandle(context: Context, scheme: String): Boolean {
        // The comparison is exact, so a scheme in upper case such as "HTTP" is not matched.
        return scheme == "http" || scheme == "https"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return NavigationUtil.createWebviewIntent(context, url, bundle)
    }
}

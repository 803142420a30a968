/*
 * Handles webview links by parsing the url and letting NavigationUtil build the web view intent
 * from the parsed Uri.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.util.NavigationUtil

class WebViewHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return NavigationUtil.createWebviewIntentFromUri(Uri.parse(url))
    }

    override fun canHandle(context: Context, host: String): Boolean {
        // Hosts are compared exactly, so both the webview and webview/ forms are listed.
        return "webview" == host || "webview/" == host
    }
}

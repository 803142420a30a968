/*
 * Top-level dispatcher that turns a link string into an intent by its scheme. The link is trimmed
 * and parsed, and a need_login query flag can send logged-out users to login first. The registered
 * matchers are then asked in list order, and the first one whose canHandle accepts the scheme
 * builds the intent from the trimmed link.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.schemes.AppSchemeHandler
import app.route.schemes.ExternalLinkHandler
import app.route.schemes.HttpUrlHandler
import app.route.schemes.MiniProgramHandler
import app.route.schemes.OtherAppUrlHandler
import app.route.schemes.ThirdPartyAppHandler
import com.pelmevex.app173583.util.NavigationUtil
import account.UserManager

object UrlRouter {
    @JvmField
    val handlers = ArrayList<RouteMatcher>()
    init {
        handlers.add(HttpUrlHandler())
        handlers.add(ThirdPartyAppHandler())
        handlers.add(AppSchemeHandler())
        handlers.add(MiniProgramHandler())
        handlers.add(ExternalLinkHandler())
        handlers.add(app.route.schemes.UrlRouter())
        handlers.add(OtherAppUrlHandler())
    }

    fun resolveIntent(context: Context, uri: String?, extras: Bundle?): Intent? {
        var uri = uri
        // Null or empty input yields null before any parsing. A whitespace-only string passes this
        // check and is trimmed to empty.
        if (uri == null || uri.isEmpty()) return null
        uri = uri.trim()
        val parse: Uri = Uri.parse(uri)

        //拦截带有"need_login"参数的链接，提示登录。
        if (parse.isHierarchical && parse.getBooleanQueryParameter("need_login", false)) {
            if (!UserManager.getInstance().isLogin()) {
                NavigationUtil.startLogin(context)
                return null
            }
        }
        // A link without a scheme returns null. canHandle below receives this scheme, not the
        // host.
        val scheme = parse.scheme ?: return null
        for (routeHandler in handlers) {
            if (routeHandler.canHandle(context, scheme)) {
                return routeHandler.createIntent(context, uri, extras)
            }
        }
        return null
    }
}

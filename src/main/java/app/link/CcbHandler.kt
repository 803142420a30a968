/*
 * Routes ccb links for logged-in users by adding their uid and resolving the link again through
 * the scheme-level UrlRouter resolver. Logged-out users are sent to login and get null.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.schemes.UrlRouter
import app.router.RouteHandler
import com.pelmevex.app173583.util.NavigationUtil
import account.UserManager

class CcbHandler: RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            // The uid is joined with a plain "?uid=". For example, a uid of 42 turns the url into
            // url + "?uid=42".
            val urlAddUid = url + "?uid=" + UserManager.getInstance().getUid()
            return UrlRouter.resolver.createIntent(context, urlAddUid, extras)
        } else {
            NavigationUtil.startLogin(context)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "ccb" == host
    }
}

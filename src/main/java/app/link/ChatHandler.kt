/*
 * Gates chat links on login. Logged-in users get the intent the scheme-level UrlRouter resolver
 * builds for the unchanged url, while others are sent to the login screen and get null.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.schemes.UrlRouter
import app.router.RouteHandler
import com.pelmevex.app173583.util.NavigationUtil
import account.UserManager

class ChatHandler: RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtil.startLogin(context)
        } else {
            return UrlRouter.resolver.createIntent(context, url, extras)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "chat" == host
    }
}

/*
 * Turns links whose host is "meetcharmrank" into an intent for the charm list screen, keyed to the
 * current user's uid; a logged-out user is sent to login instead.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.DatingCharmListActivity
import com.pelmevex.app173583.util.NavigationUtil
import account.UserManager

class CharmRankUrlHandler : RouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetcharmrank"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin) {
            NavigationUtil.startLogin(context)
            // Null means nothing to launch from here; the login screen has already been started as
            // a side effect.
            return null
        } else {
            val intent = Intent(context, DatingCharmListActivity::class.java)
            intent.putExtra("uid", UserManager.getInstance().uid)
            return intent
        }
    }
}

/*
 * Handles mymeetgift links. Logged-out users go to login, and logged-in users get
 * DatingGiftActivity started directly from the given context.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.DatingGiftActivity
import com.pelmevex.app173583.util.NavigationUtil
import account.UserManager

class MyMeetGiftHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtil.startLogin(context)
            return null
        }
        val intent = Intent(context, DatingGiftActivity::class.java)
        context.startActivity(intent)
        // Returns null because the activity was already started above, so no intent is handed back
        // to launch.
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "mymeetgift" == host
    }
}

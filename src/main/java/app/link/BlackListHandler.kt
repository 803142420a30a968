/*
 * Handles links whose host is exactly blackList (the comparison is case-sensitive) by starting the
 * black list screen directly from the given context.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.My.BlackListActivity

class BlackListHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(context, BlackListActivity::class.java)
        context.startActivity(intent)
        // Returns null because the screen was already started above, so the caller has nothing
        // left to launch.
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "blackList" == host
    }
}

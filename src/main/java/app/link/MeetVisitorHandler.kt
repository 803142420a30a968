/*
 * Handles meet_visitor links. Logged-out users are sent to login and get null. Logged-in users get
 * an intent for DatingFootprintActivity that carries the type query value as a string extra.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.My.DatingFootprintActivity
import com.pelmevex.app173583.util.NavigationUtil
import account.UserManager

class MeetVisitorHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtil.startLogin(context)
            return null
        }
        val uri = Uri.parse(url)
        // Kept as a raw string, which is null when the parameter is absent. No numeric conversion
        // is done here.
        val type = uri.getQueryParameter("type")
        val intent = Intent(context, DatingFootprintActivity::class.java)
        intent.putExtra("type", type)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "meet_visitor" == host
    }
}

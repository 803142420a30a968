/*
 * Handles chatgrouplist links by starting MyGroupActivity directly for logged-in users, or the
 * login screen otherwise. Both paths return null, so the caller has nothing further to launch.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.Chat.MyGroupActivity
import com.pelmevex.app173583.util.NavigationUtil
import account.UserManager

class MyGroupHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtil.startLogin(context)
        } else {
            context.startActivity(Intent(context, MyGroupActivity::class.java))
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "chatgrouplist" == host
    }
}

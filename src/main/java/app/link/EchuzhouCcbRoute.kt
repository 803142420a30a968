/*
 * For the echuzhou_ccb host, the service from CcbServiceLoader is initialized with the application
 * context and then given the logged-in user's uid. A logged-out user gets the new-task login
 * screen instead. No Intent is ever returned.
 */
package app.link

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import account.UserManager
import app.router.RouteHandler
import ccb.CcbServiceLoader
import com.pelmevex.app173583.MyApplication
import com.pelmevex.app173583.util.NavigationUtil

class EchuzhouCcbRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return host == "echuzhou_ccb"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val userManager = UserManager.getInstance()
        if (userManager.isLogin()) {
            val ccbService = CcbServiceLoader.get()
            ccbService.init(MyApplication.mContext as Application)
            CcbServiceLoader.get().login(context, userManager.getUid())
        } else {
            NavigationUtil.startLoginNewTask()
        }
        return null
    }

}

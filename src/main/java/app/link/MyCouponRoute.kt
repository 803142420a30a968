/*
 * Opens CouponActivity for the mycoupon host when the user is logged in, and the login screen
 * otherwise. The activity is started here, so null is returned in both cases.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import account.UserManager
import app.router.RouteHandler
import com.pelmevex.app173583.activity.coupon.CouponActivity
import com.pelmevex.app173583.util.NavigationUtil

class MyCouponRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return "mycoupon" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val instance = UserManager.getInstance()
        if (instance.isLogin()) {
            val intent = Intent(context, CouponActivity::class.java)
            context.startActivity(intent)
            // Returning early keeps the login call below from also running.
            return null
        }
        NavigationUtil.startLogin(context)
        return null
    }
}

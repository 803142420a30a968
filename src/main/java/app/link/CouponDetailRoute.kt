package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.coupon.CouponDesActivity

class CouponDetailRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // id is null when user_coupon_id is absent or not a plain integer, and null is then put
        // as the extra.
        val id: Int? = Uri.parse(url).getQueryParameter("user_coupon_id")
            ?.let {
                it.toIntOrNull()
            }
        val intent = Intent(context, CouponDesActivity::class.java)
        intent.putExtra("coupon_id", id)
        context.startActivity(intent)
        return null
    }
}

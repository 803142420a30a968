/*
 * Handles ccb_route links by showing a dialog over the main tab activity instead of building an
 * intent, so it always returns null. The dialog type comes from the type query value. When
 * AppContextHolder has no MainTabActivity, a short toast is shown instead.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.router.RouteHandler
import com.pelmevex.app173583.MainTabActivity
import com.pelmevex.app173583.util.CcbRouteUtil
import com.wangjing.utilslibrary.AppContextHolder

class CcbRouteHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // a missing or malformed type falls back to 1
        val type = try {
            // The !! turns a missing parameter into an exception, so the catch below treats it the
            // same way as a non-numeric value such as type=abc.
            uri.getQueryParameter("type")?.toInt()!!
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
        // This is looked up through AppContextHolder rather than the passed context, so the dialog
        // needs a MainTabActivity known to that holder.
        var activity = AppContextHolder.getActivity(MainTabActivity::class.java)
        if (activity != null) {
            CcbRouteUtil.showCcbRouteDialog(activity, type)
        } else {
            Toast.makeText(AppContextHolder.getContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show()
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "ccb_route" == host
    }
}

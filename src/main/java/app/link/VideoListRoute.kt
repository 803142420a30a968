/*
 * For the videoList host, opens the list through PayVideoListActivity.naveToActivity and returns
 * null, so no Intent is handed back.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.PayVideoListActivity

class VideoListRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return host == "videoList"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}

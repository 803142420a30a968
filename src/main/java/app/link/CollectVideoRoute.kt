/*
 * Maps the collect_video host to an Intent for UserCollectVideoActivity and returns it without
 * starting it; the url and bundle are ignored.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.pangolin.UserCollectVideoActivity

class CollectVideoRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return host == "collect_video"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, UserCollectVideoActivity::class.java)
    }
}

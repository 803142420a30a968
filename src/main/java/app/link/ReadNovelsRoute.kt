/*
 * For the read_novels host, returns an Intent for NovelReadRecordActivity without starting it; the
 * url and bundle are unused.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.pangolin.NovelReadRecordActivity

class ReadNovelsRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return host == "read_novels"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelReadRecordActivity::class.java)
    }
}

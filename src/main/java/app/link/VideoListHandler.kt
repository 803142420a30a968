/*
 * Maps video_list links to an intent for PangolinGridVideoActivity. The url and extras are
 * ignored, and the launch is left to the caller.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.pangolin.PangolinGridVideoActivity

class VideoListHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, PangolinGridVideoActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "video_list" == host
    }
}

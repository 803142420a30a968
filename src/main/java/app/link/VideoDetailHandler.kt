/*
 * Handles videoDetail links by passing the videoId query value to
 * PayContentVideoDetailActivity.naveToActivity, which does the navigation itself, so null is
 * returned.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.fragment.video.PayContentVideoDetailActivity

class VideoDetailHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // videoId is passed as a string and is null when the link lacks it.
        PayContentVideoDetailActivity.naveToActivity(context, uri.getQueryParameter("videoId"))
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "videoDetail" == host
    }
}

/*
 * Turns forum, localhome and usercenter links into a channel link with a numeric cid under the
 * app's own scheme, then opens it through JumpHelper and returns null.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.R
import com.pelmevex.app173583.util.JumpHelper

class ChannelHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val host = uri.host
        var cid = ""
        // Maps the host to a cid: forum gives 5, localhome gives 1 and usercenter gives 4. For
        // example, forum yields <app_name_pinyin>://channel?cid=5. The 0 branch is unreachable
        // because canHandle admits only these three hosts.
        cid =
            cid + "?cid=" + (if ("forum" == host) 5 else if ("localhome" == host) 1 else if ("usercenter" == host) 4 else 0)
        JumpHelper.openUrl(
            context,
            context.getString(R.string.app_name_pinyin) + "://channel" + cid,
            false
        )
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "forum" == host || "localhome" == host || "usercenter" == host
    }
}

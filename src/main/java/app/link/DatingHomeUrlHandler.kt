/*
 * Turns "meetprofile" links into an intent for the dating home screen, passing the link's uid
 * query parameter on as the "user_id" extra.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.DatingHomeActivity

class DatingHomeUrlHandler : RouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetprofile"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val uid = uri.getQueryParameter("uid")
        // 到约会个人主页
        val intent = Intent(context, DatingHomeActivity::class.java)
        // Concatenating with "" makes the extra a String even when uid is missing, in which case
        // it becomes the text "null".
        intent.putExtra("user_id", "" + uid)
        return intent
    }

}

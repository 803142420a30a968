package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.RouteHandler
import com.pelmevex.app173583.activity.Pai.PaiMyTopicActivity

class MyTopicHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A missing or empty uid opens nothing.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PaiMyTopicActivity::class.java)
            // The uid is put as an Int extra (null when not a plain integer); the screen is started
            // here and null is returned.
            intent.putExtra("uid", uri.getQueryParameter("uid")?.toIntOrNull())
            context.startActivity(intent)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "paimytopic" == host
    }
}

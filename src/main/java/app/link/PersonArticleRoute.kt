/*
 * For the contentWorks host, opens PersonArticleActivity with the uid query value as a string
 * extra and starts it here rather than returning it. A missing or empty uid opens nothing, and
 * null is returned either way.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.RouteHandler
import com.pelmevex.app173583.activity.My.PersonArticleActivity

class PersonArticleRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return host == "contentWorks"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PersonArticleActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }
}

/*
 * Maps yun_info links to an intent for ArticleActivity whose type extra is
 * ArticleActivity.TabType.SINGLE_TAB. The url and extras are not read, and the caller launches the
 * intent.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.pangolin.ArticleActivity

class YunInfoHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "yun_info" == host
    }
}

/*
 * Chooses the search screen for the powerfulsearch host by the configured search type. Type 1
 * starts ForumSearchActivity, type 3 opens the configured search URL through JumpHelper, and any
 * other value passes the same url and bundle to UrlRouter.resolver and returns its Intent.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.schemes.UrlRouter
import app.router.RouteHandler
import com.pelmevex.app173583.activity.Forum.ForumSearchActivity
import com.pelmevex.app173583.util.JumpHelper
import config.UserConfig

class PowerfulSearchRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return host == "powerfulsearch"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserConfig.getInstance().getSearchType() == 1) {
            val forumSearchIntent = Intent(context, ForumSearchActivity::class.java)
            context.startActivity(forumSearchIntent)
        } else if (UserConfig.getInstance().getSearchType() == 3) {
            //打开配置的搜索链接
            JumpHelper.openUrl(context, UserConfig.getInstance().getSearchUrl(), false)
        } else {
            return UrlRouter.resolver.createIntent(context, url, bundle)
        }
        // Reached only for types 1 and 3, which start their own screen.
        return null
    }
}

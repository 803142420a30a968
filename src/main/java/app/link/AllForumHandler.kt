/*
 * Maps links whose host is allforum to the all-forums screen by reading the optional pagettitle
 * query value and having NavigationUtil build the returned intent.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.util.NavigationUtil
import com.wangjing.utilslibrary.LogUtil

class AllForumHandler : RouteHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        LogUtil.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")
        val uri = Uri.parse(url)
        // This is null when the link has no pagettitle parameter, and it is passed on unchanged.
        val pagettitle = uri.getQueryParameter("pagettitle")
        return NavigationUtil.createForumAllIntent(pagettitle)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "allforum" == host
    }
}

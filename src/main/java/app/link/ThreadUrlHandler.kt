/*
 * Turns "thread" links into a post-viewing intent, with AppSwitches.useBaseFunctionPost choosing
 * which screen shows the post.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app173583.util.NavigationUtil
import com.wangjing.utilslibrary.LogUtil
import config.AppSwitches

class ThreadUrlHandler : RouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "thread"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri =
            Uri.parse(url)
        val intent: Intent?
        if (AppSwitches.useBaseFunctionPost) {
            intent = Intent(context, BaseFunctionPostActivity::class.java)
            intent.putExtra("tid", "" + uri.getQueryParameter("tid"))
        } else {
            LogUtil.e("UtilsUtils", "执行了thread")
            // The other path hands tid, replyid and toComment to NavigationUtil exactly as read
            // from the query, so any of them may be null.
            intent =
                NavigationUtil.createSystemPostIntent(
                    uri.getQueryParameter("tid"),
                    uri.getQueryParameter("replyid"),
                    uri.getQueryParameter("toComment")
                )
        }
        return intent
    }
}

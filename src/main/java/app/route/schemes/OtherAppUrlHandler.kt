/*
 * Handles links whose scheme is not the app's own, opening them in the web view after a scan or
 * otherwise asking before leaving the app.
 */
package app.route.schemes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import router.SchemeHandler
import com.pelmevex.app173583.R
import com.pelmevex.app173583.util.NavigationUtil
import com.pelmevex.app173583.webviewlibrary.SystemWebviewActivity

class OtherAppUrlHandler : SchemeHandler() {

    override fun canHandle(context: Context, scheme: String): Boolean {
        // Accepts every scheme except the app_name_pinyin string, so it matches whatever reaches
        // it from another app.
        return context.getString(R.string.app_name_pinyin) != scheme
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // A bundle with "scan" set to true opens the URL in the in-app web view; anything else,
        // including a null bundle, shows the leave-app dialog.
        if (bundle != null && bundle.getBoolean("scan", false)) {
            SystemWebviewActivity.jump(context, url, "scan", false, false, false, 0, false, "")
        } else {
            NavigationUtil.showLeaveAppDialog("其他应用", url)
        }
        // Null on both paths, because each path does its own navigation.
        return null
    }
}

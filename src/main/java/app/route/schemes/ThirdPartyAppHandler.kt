/*
 * Recognises the schemes of a fixed set of outside apps and, instead of launching them, shows a
 * leave-app dialog that names the target app.
 */
package app.route.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import router.SchemeHandler
import com.pelmevex.app173583.util.NavigationUtil
import java.util.HashMap

class ThirdPartyAppHandler : SchemeHandler() {

    @JvmField
    val appNames = HashMap<String, String>()

    init {
        appNames["openapp.jdmobile"] = "京东"
        appNames["imeituan"] = "美团"
        appNames["pinduoduo"] = "拼多多"
        appNames["tbopen"] = "淘宝"
        appNames["taobaolite"] = "淘特"
        appNames["snssdk1128"] = "抖音"
        appNames["snssdk32"] = "西瓜视频"
        appNames["snssdk141"] = "今日头条"
    }

    override fun canHandle(context: Context, scheme: String): Boolean {
        // Only exact, case-sensitive scheme matches are accepted.
        return appNames.keys.contains(scheme)
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // The scheme is parsed again from the url, so a url whose scheme is not a key gives a null
        // name to the dialog.
        val scheme = Uri.parse(url).scheme
        NavigationUtil.showLeaveAppDialog(appNames[scheme], url)
        return null
    }
}

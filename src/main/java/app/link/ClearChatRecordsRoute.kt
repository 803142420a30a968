/*
 * Handles the clearallrecords link. A logged-in user gets a confirmation dialog; confirming clears
 * the chat records, their cache and the stored chat info, then posts a RefreshChatEvent on the
 * application bus. A logged-out user is sent to login instead. Null is returned on both paths.
 */
package app.link

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import account.UserManager
import app.router.RouteHandler
import chat.ChatRecordManager
import com.pelmevex.app173583.MyApplication
import com.pelmevex.app173583.util.NavigationUtil
import com.qianfan.qfim.core.DBManager
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent

class ClearChatRecordsRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return host == "clearallrecords"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val userManager = UserManager.getInstance()
        if (userManager.isLogin()) {
            val clearHintBuilder = AlertDialog.Builder(context)
            clearHintBuilder.setMessage("将清空所有聊天记录")
            clearHintBuilder.setPositiveButton("清空") { dialog, _ ->
                ChatRecordManager.clearRecords()
                ChatRecordManager.clearCache()
                DBManager.clearAllChatInfo()
                // Posted only after all three clears have run, so a refresh triggered by the event
                // sees the emptied data.
                MyApplication.getBus().post(RefreshChatEvent())
                dialog.dismiss()
            }
            clearHintBuilder.setNegativeButton("取消", null)
            // The back key and taps outside do not dismiss the dialog, so only the two buttons
            // close it.
            clearHintBuilder.setCancelable(false)
            clearHintBuilder.create().show()
        } else {
            NavigationUtil.startLogin(context)
        }
        return null
    }
}

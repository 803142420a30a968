/*
 * Turns "meetmatchmaker" links into an intent whose target depends on UserConfig: the matchmaker
 * screen for a matchmaker, otherwise a chat with the contact stored in UserConfig.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.Chat.ChatActivity
import com.pelmevex.app173583.activity.MatchmakerActivity
import com.pelmevex.app173583.util.NavigationUtil
import account.UserManager
import config.UserConfig

class MatchmakerUrlHandler : RouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Status 1 opens the matchmaker screen without any login check; any other status requires
        // login before the chat opens.
        if (UserConfig.getInstance().matchmakerStatus == 1) {
            return Intent(context, MatchmakerActivity::class.java)
        } else {
            if (!UserManager.getInstance().isLogin) {
                NavigationUtil.startLogin(context)
                return null
            } else {
                val intent = Intent(context, ChatActivity::class.java)
                // Concatenating with "" passes the uid as a String whatever type chatUid has.
                intent.putExtra("uid", "" + UserConfig.getInstance().chatUid)
                intent.putExtra("nickname", UserConfig.getInstance().chatNickname)
                intent.putExtra("headimagename", UserConfig.getInstance().chatHeadImage)
                return intent
            }
        }
    }
}

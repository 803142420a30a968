/*
 * For the played_games host, builds an Intent for CloudGameActivity with history set to 1 and
 * returns it without starting it; the url and bundle are not read.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.pangolin.CloudGameActivity

class PlayedGamesRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return host == "played_games"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 1)
        return intent
    }
}

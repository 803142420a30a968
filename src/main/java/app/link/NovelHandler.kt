/*
 * Maps novel links to an intent for NovelActivity. The url and extras are ignored, and launching
 * is left to the caller.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.pangolin.NovelActivity

class NovelHandler :RouteHandler(){
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, NovelActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "novel" == host
    }
}

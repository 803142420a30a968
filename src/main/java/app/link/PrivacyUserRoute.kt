/*
 * Opens AnonymousPersonHomeActivity for the privacyuser host, passing the username, avatar and
 * gender query values as extras. The activity is started here and null is returned.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app173583.activity.My.AnonymousPersonHomeActivity

class PrivacyUserRoute : RouteHandler() {
    override fun handlesHost(context: Context, host: String): Boolean {
        return host == "privacyuser"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val anonymousPersonHomeIntent = Intent(context, AnonymousPersonHomeActivity::class.java)
        // Concatenating with an empty string always yields a non-null String extra.
        anonymousPersonHomeIntent.putExtra(
            "username",
            "" + uri.getQueryParameter("username")
        )
        anonymousPersonHomeIntent.putExtra(
            "avatar",
            "" + uri.getQueryParameter("avatar")
        )
        // gender is prefixed with "0", so an empty value reads as 0 (an absent one gives 0 too).
        anonymousPersonHomeIntent.putExtra(
            "genear",
            ("" + "0" + uri.getQueryParameter("gender")).toIntOrNull() ?: 0
        )
        // Example for the gender extra: gender=2 reads as 02 and gives 2, while gender=x fails to
        // parse and gives 0.
        context.startActivity(anonymousPersonHomeIntent)
        return null
    }
}

package app.notification2

import android.content.Intent
import android.net.Uri

/**
 * Points a notification's intent at a link.
 */
class DeepLinkBuilder(private val intent: Intent) {
    fun deepLinkTo(link: String): Intent = intent.setData(Uri.parse(link))
}

/*
 * Opens a URL in whichever app handles it, using a view intent started from the application
 * context, and does nothing when no activity resolves.
 */
package app.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri

class ExternalLinkOpener(val application: Application) : NavigationCallback {
    override fun onNavigate(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(application.packageManager) != null) {
            application.startActivity(intent)
        }
    }
}

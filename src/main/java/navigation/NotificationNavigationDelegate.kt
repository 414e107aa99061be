package navigation

import android.os.Bundle

/**
 * Where a click on one of the app's notifications leads.
 */
interface NotificationNavigationDelegate {
    /** Opens the app for a clicked notification; extras are the click's, handed on unchanged. */
    fun onNotificationClicked(extras: Bundle?)
}

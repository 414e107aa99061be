/*
 * Handles the broadcast sent when an OS notification is clicked. It logs the event and makes sure
 * the application is set up. It then takes a navigation delegate from the application's component
 * and hands it the click intent's extras.
 */
package dalritor.applink.notification.os_notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging.LogLevel
import app.logging.Logger2
import navigation.NotificationNavigationDelegate
import dalritor.applink.app.AppLinkApplication

class NotificationClickedBroadcastReceiver : BroadcastReceiver() {

   val logger = Logger2(LogLevel.NONE, false, 0)

    override fun onReceive(context: Context, intent: Intent) {
        logger.log("NotificationClickedBroadcastReceiver onReceive")

        // The application owns the app-wide component
        val application = context.applicationContext as AppLinkApplication
        // Runs before the component is read, so the provider below is used only after the
        // application has been initialized.
        application.ensureInitialized()
        val notificationNavigationDelegate: NotificationNavigationDelegate =
            application.appLinkApplicationComponent.notificationNavigationDelegateProvider.get()
        // The extras are passed as they are, so the delegate gets null when the intent carries no
        // extras.
        notificationNavigationDelegate.onNotificationClicked(intent.extras)
    }
}

package dalritor.applink.notification.os_notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import di.HasNotificationComponent
import logging.LogLevel
import logging.Logger
import navigation.NotificationNavigationDelegate
import dalritor.applink.app.AppLinkApplication

class NotificationClickedBroadcastReceiver : BroadcastReceiver() {

   val logger = Logger(LogLevel.NONE, false, 0)

    override fun onReceive(context: Context, intent: Intent) {
        logger.log("NotificationClickedBroadcastReceiver onReceive")

        // The application provides the notification component and owns the app-wide component
        val application = context.applicationContext as HasNotificationComponent as AppLinkApplication
        // The receiver may run before anything else has set up the component, so it is initialized
        // here before its provider is read.
        application.initializeComponent()
        val notificationNavigationDelegate: NotificationNavigationDelegate =
            application.appLinkApplicationComponent.notificationNavigationDelegateProvider.get()
        // Extras may be null and are passed on unchanged.
        notificationNavigationDelegate.onNotificationClicked(intent.extras)
    }
}

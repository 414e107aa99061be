/*
 * Looks up the platform NotificationManager once through the application context and exposes it;
 * the cast throws if the service lookup returns null.
 */
package app.notification2

import android.app.Application
import android.app.NotificationManager
import android.content.Context

import app.applink.prefs.PreferenceService
import app.logging.LogLevel
import app.logging.Logger2

class NotificationServiceHolder(application: Application, private val preferenceService: PreferenceService) {
    val notificationManager: NotificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)
}

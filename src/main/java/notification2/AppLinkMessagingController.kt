/*
 * Shows a notification for each incoming data message while the user is logged in, then records
 * its id in preferences. onMessageReceived picks a random id and posts the built notification from
 * a background coroutine. It then appends the id, under a class-wide lock, to a comma-separated
 * preference string capped at 50 entries.
 */
package notification2

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import app.applink.prefs.PreferenceService
import app.auth2.ApplicationContextProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.notification2.NotificationBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notification3.NotificationRegistrationService
import java.util.Random

class AppLinkMessagingController(
    val application: Application,
    val preferenceService: PreferenceService,
    val notificationRegistrationService: NotificationRegistrationService,
    val notificationBuilder: NotificationBuilder
) {

    /**
     * Must be assigned before onMessageReceived runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationContextProvider: ApplicationContextProvider
    val logger: Logger2 = Logger2(LogLevel.NOTIFICATION, false, 0)

    fun onMessageReceived(data: Map<String, String>) {
        logger.debug("AppLinkFirebaseMessagingServiceController onMessageReceived START data:$data")
        if (!applicationContextProvider.currentState().isLoggedIn) {
            return
        }
        // nextInt(900000) + 100 yields 100 to 900099. Ids can repeat, and distinct() below keeps
        // the stored list free of duplicates.
        val notificationId = Random().nextInt(900000) + 100
        // The coroutine runs on Dispatchers.IO, so the END log below can print before the
        // notification is posted.
        GlobalScope.launch(Dispatchers.IO) {
            val notification = notificationBuilder.buildNotification(data, notificationId.toString())
            // A null result from buildNotification posts and stores nothing.
            if (notification != null) {
                val notificationManager = NotificationManagerCompat.from(application)
                notificationManager.notify(notificationId, notification)

                // Remember the shown id, keeping at most 50 stored ids
                synchronized(AppLinkMessagingController::class.java) {
                // Once 50 ids are stored, later ids are still shown but no longer recorded.
                if (preferenceService.getNotificationIds().size < 50) {
                    val ids = preferenceService.getNotificationIds().toMutableList()
                    ids.add(notificationId)
                    val distinctIds = ids.distinct()
                    val editor = preferenceService.prefs.edit()
                    editor.putString("PREF_NOTIFICATION_IDS", distinctIds.joinToString(","))
                    editor.apply()
                }
                }

                logger.debug("AppLinkFirebaseMessagingServiceController onMessageReceived -> notificationManager notificationId:$notificationId notification:$notification")
            }
        }

        logger.debug("AppLinkFirebaseMessagingServiceController onMessageReceived END")
    }
}

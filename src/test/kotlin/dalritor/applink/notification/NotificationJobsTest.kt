/*
 * Drives the notification paths with Robolectric and a local backend from TestApp. Data messages
 * are fed straight into the real messaging service. Token sync runs against the backend store, and
 * a click broadcast goes to the receiver. The message center and notification settings are reached
 * through the home screen's header buttons. Each test gives background work time with TestApp.idle
 * or TestApp.until before asserting.
 */
package dalritor.applink.notification

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import dalritor.applink.R
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.feature_message_center.MessageCenterFragment
import dalritor.applink.notification.settings.NotificationSettingsFragment
import com.google.firebase.messaging.RemoteMessage
import dalritor.applink.app.splash.SplashActivity
import dalritor.applink.notification.os_notification.NotificationClickedBroadcastReceiver
import dalritor.applink.start.TestApp
import kotlinx.coroutines.runBlocking
import notification3.SyncTokenWithBackendLambda
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages, their registration and their clicks, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend, which stop
     * shuts down afterwards.
     */
    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    /**
     * Builds and creates the real messaging service and hands it a RemoteMessage whose bundle
     * holds each map entry as a string extra. Then it idles 1500 ms so the notification can be
     * posted before the caller looks.
     */
    private fun push(data: Map<String, String>) {
        val service = Robolectric.buildService(AppLinkFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        TestApp.idle(1500)
    }

    /**
     * A getter, so each read takes the current list of notifications posted to the shadowed
     * NotificationManager.
     */
    private val shown get() = shadowOf(TestApp.app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun pushBecomesANotificationOnlyWhenSignedIn() {
        push(mapOf("title" to "Deer at cam 1", "body" to "New photo"))
        assertTrue(shown.isEmpty())

        TestApp.signIn()
        push(mapOf("title" to "Deer at cam 1", "body" to "New photo"))
        val notification = shown.single()
        // Robolectric exposes the posted notification's title under the android.title extras key.
        assertEquals("Deer at cam 1", notification.extras.getString("android.title"))
    }

    @Test
    fun tokenIsRegisteredWithTheBackend() {
        TestApp.signIn()
        val service = Robolectric.buildService(AppLinkFirebaseMessagingService::class.java).create().get()
            .appLinkFirebaseMessagingServiceController.notificationRegistrationService
        // The lambda is invoked directly inside runBlocking with that coroutine scope, so the sync
        // has finished before the store and currentToken are read.
        runBlocking { SyncTokenWithBackendLambda(service, "device-token-1")(this) }
        assertEquals(listOf("device-token-1"), server.store.registrations.map { it["registrationId"] })
        assertEquals("device-token-1", service.currentToken)
    }

    @Test
    fun clickOpensTheAppWithTheExtras() {
        val intent = Intent().putExtra("notificationId", "42")
        NotificationClickedBroadcastReceiver().onReceive(TestApp.app, intent)
        val started = shadowOf(TestApp.app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        assertEquals("42", started.getStringExtra("notificationId"))
    }

    @Test
    fun messageCenterListsTheUsersNotifications() {
        val home = HomeScreens.home()
        home.findViewById<View>(R.id.header_alert).performClick()
        TestApp.idle(3000)
        val center = home.shown<MessageCenterFragment>().messageCenterViewModel
        // The list fills in asynchronously after the header_alert click, so the wait polls for all
        // three items before the ids are compared.
        TestApp.until { center.notifications.value.size == 3 }
        assertEquals(listOf("note-1", "note-2", "note-3"), center.notifications.value.map { it.id })
    }

    @Test
    fun notificationSettingsOpenFromTheProfileWithTheStoredChoice() {
        val home = HomeScreens.home()
        home.findViewById<View>(R.id.header_menu).performClick()
        TestApp.idle(2000)
        home.homeActivityDirector.profileBehavior.showFragment(R.id.notificationSettingsFragment, null)
        TestApp.idle(3000)
        // The sample account's notification species are stored, so the species choice shows.
        val settings = home.shown<NotificationSettingsFragment>().binding
        assertEquals(listOf(false, false, true), listOf(settings.notificationsettingsAll, settings.notificationsettingsNone, settings.notificationsettingsSpecies).map { it.isChecked })
    }
}

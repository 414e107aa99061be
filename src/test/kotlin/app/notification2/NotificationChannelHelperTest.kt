/*
 * Checks that building NotificationChannelHelper registers a channel for each
 * NotificationChannelType, named through the string provider.
 */
package app.notification2

import android.app.NotificationManager
import android.content.Context
import app.applink.prefs.PreferenceService
import app.locale.LokaliseHolder
import app.locale.StringProvider
import clock.TimeProvider
import com.lokalise.sdk.LokaliseResources
import dalritor.applink.start.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationChannelHelperTest {

    @Test
    fun everyPushChannelIsCreatedUnderItsLocalizedName() {
        val app = RuntimeEnvironment.getApplication()
        val strings = StringProvider(PreferenceService(app, TimeProvider()), app, LokaliseHolder().apply { resources = LokaliseResources(app) })

        // Construction alone creates the channels, and the instance is not kept.
        NotificationChannelHelper(app, strings)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Waits until the manager holds as many channels as there are types, rather than reading
        // the list at once.
        TestApp.until { manager.notificationChannels.size >= NotificationChannelType.entries.size }
        val names = manager.notificationChannels.associate { it.id to it.name.toString() }
        // The map must match exactly, so no extra channel may be present.
        assertEquals(mapOf("new_photo" to "New photos", "limit" to "Limits"), names)
    }
}

/*
 * Turns the hard kill switch on through HardKillSwitchUpdater and starts the splash screen. The
 * test checks that this leads to the blocking screen, whose update button starts a VIEW intent for
 * the store package.
 */
package dalritor.applink.base.killswitch

import android.content.Intent
import app.auth2.HardKillSwitchUpdater
import dalritor.applink.app.splash.SplashActivity
import dalritor.applink.start.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HardKillSwitchActivityTest {

    @Test
    fun killSwitchBlocksTheAppAndItsButtonOpensTheStore() {
        val server = TestApp.backend()
        try {
            // runBlocking makes sure the switch is stored before the splash screen reads it.
            runBlocking { HardKillSwitchUpdater(TestApp.session, true)() }
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val blocked = TestApp.next(splash) as HardKillSwitchActivity
            blocked.binding.hardkillswitchUpdateBtn.performClick()
            // A short idle lets the click's activity start be recorded before nextStartedActivity
            // is read from the application.
            TestApp.idle(100)
            val store = shadowOf(TestApp.app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("com.android.vending", store.`package`)
        } finally {
            server.stop()
        }
    }
}

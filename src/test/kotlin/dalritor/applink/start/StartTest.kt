package dalritor.applink.start

import android.app.Activity
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.app.splash.SplashActivity
import dalritor.applink.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The program's start: the splash router, signed out and signed in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun splashNext(): String? {
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.idle(3000)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun signedOutSplashOpensWelcome() {
        val server = TestApp.backend()
        try {
            assertEquals(WelcomeActivity::class.java.name, splashNext())
        } finally {
            server.stop()
        }
    }

    @Test
    fun signedInSplashOpensHome() {
        val server = TestApp.backend()
        try {
            TestApp.signIn()
            assertEquals(HomeActivity::class.java.name, splashNext())
        } finally {
            server.stop()
        }
    }
}

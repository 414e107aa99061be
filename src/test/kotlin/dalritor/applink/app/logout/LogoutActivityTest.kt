/*
 * Signs in against the test backend and follows the splash screen to the home screen. It then logs
 * out through the account repository and checks that the logout screen leads to login and the
 * session is no longer logged in. The server is stopped in finally, so a failing assert does not
 * leave it running.
 */
package dalritor.applink.app.logout

import dalritor.applink.app.home.HomeActivity
import dalritor.applink.app.splash.SplashActivity
import dalritor.applink.login.LoginActivity
import dalritor.applink.start.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoutActivityTest {

    @Test
    fun loggingOutFromHomeClearsTheSessionAndOpensLogin() {
        val server = TestApp.backend()
        try {
            TestApp.signIn()
            val home = TestApp.next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
            assertEquals(HomeActivity::class.java, home.javaClass)
            TestApp.accounts.logoutUser()
            val logout = TestApp.next(home) as LogoutActivity
            assertEquals(LoginActivity::class.java, TestApp.next(logout).javaClass)
            assertFalse(TestApp.session.currentState().isLoggedIn)
        } finally {
            server.stop()
        }
    }
}

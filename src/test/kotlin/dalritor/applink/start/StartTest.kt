package dalritor.applink.start

import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment
import android.app.Activity
import android.view.View
import android.widget.TextView
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.CameraListFragment
import dalritor.applink.app.splash.SplashActivity
import dalritor.applink.login.LoginActivity
import dalritor.applink.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The program's start: the splash router, signed out and signed in, and a seeded user's way from
 * the welcome screen through the login screen to the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * setup runs the splash activity through its lifecycle, so its routing decision comes from
     * whatever session state the test set up before calling this.
     */
    private fun splash(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun signedOutSplashOpensWelcome() {
        val server = TestApp.backend()
        try {
            assertEquals(WelcomeActivity::class.java, TestApp.next(splash()).javaClass)
        } finally {
            server.stop()
        }
    }

    @Test
    fun signedInSplashOpensHome() {
        val server = TestApp.backend()
        try {
            // The sign-in happens before the splash is built, so the router sees a logged-in
            // session the first time it looks.
            TestApp.signIn()
            assertEquals(HomeActivity::class.java, TestApp.next(splash()).javaClass)
        } finally {
            server.stop()
        }
    }

    @Test
    fun loginFromWelcomeOpensHomeOnTheCameraList() {
        val server = TestApp.backend()
        try {
            val welcome = TestApp.next(splash()) as WelcomeActivity
            welcome.welcomeContentBindings.welcomeLogin.performClick()
            val login = TestApp.next(welcome) as LoginActivity
            login.findViewById<TextView>(dalritor.applink.onboarding.R.id.login_email)!!.text = "alex@example.com"
            login.findViewById<TextView>(dalritor.applink.onboarding.R.id.login_password)!!.text = "trail-cam-1"
            login.findViewById<View>(dalritor.applink.onboarding.R.id.login_button)!!.performClick()
            val home = TestApp.next(login) as HomeActivity
            assertTrue(TestApp.session.currentState().isLoggedIn)
            // The home opens on its first stack, the camera list.
            val stack = home.supportFragmentManager.findFragmentById(dalritor.applink.R.id.home_fragmentcontainer)!!
            assertTrue(stack.childFragmentManager.fragments.any { it is CameraListFragment })
            // Its owned tab lists the user's two cameras from the stand-in.
            TestApp.idle(3000)
            val owned = HomeScreens.fragments(home.supportFragmentManager).filterIsInstance<CameraListOwnedFragment>().single()
            // until treats a throw as not yet, so a missing adapter only delays the wait; if the
            // wait runs out, the assertion below reports the count that was actually reached.
            TestApp.until { owned.binding.cameralistRecyclerview.adapter!!.itemCount == 2 }
            assertEquals(2, owned.binding.cameralistRecyclerview.adapter!!.itemCount)
        } finally {
            server.stop()
        }
    }
}

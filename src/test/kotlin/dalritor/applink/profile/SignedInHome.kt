package dalritor.applink.profile

import android.view.View
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.start.TestApp
import localbackend.BackendServer
import org.junit.After
import org.junit.Before

/** The start that the profile job tests share: the backend stand-in and the signed-in user's home screen. */
abstract class SignedInHome {

    protected lateinit var server: BackendServer
    protected lateinit var home: HomeActivity

    @Before fun start() {
        server = TestApp.backend()
        home = HomeScreens.home()
    }

    @After fun stop() = server.stop()

    protected fun click(view: View) {
        view.performClick()
        TestApp.idle(3000)
    }
}

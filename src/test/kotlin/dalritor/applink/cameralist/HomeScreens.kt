package dalritor.applink.cameralist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.model.CameraId
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.start.TestApp
import org.robolectric.Robolectric

/** The camera jobs' start: the home screen of a signed-in user, and the screens shown in it. */
object HomeScreens {

    fun home(email: String = "alex@example.com", password: String = "trail-cam-1"): HomeActivity {
        TestApp.signIn(email, password)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestApp.idle(3000)
        return home
    }

    fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> HomeActivity.shown(): T =
        fragments(supportFragmentManager).filterIsInstance<T>().single()

    /** Opens one of the camera's menu screens, as the camera card's menu does. */
    inline fun <reified T : Fragment> HomeActivity.openCameraMenu(menuId: Int, cameraId: String = "cam-1"): T {
        homeActivityDirector.navigateToCameraSettings(menuId, CameraId(cameraId), true)
        TestApp.idle(3000)
        return shown()
    }
}

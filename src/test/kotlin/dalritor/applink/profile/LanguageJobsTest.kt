/*
 * Sets the account language to French from the signed-in home screen and checks both effects. The
 * backend user record gets fr. The HomeActivity created after the save shows the logout question
 * in French. Saving destroys the current home activity, so a lifecycle callback registered
 * beforehand collects the new one. The test then opens the logout question through that activity's
 * own profile menu.
 */
package dalritor.applink.profile

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.profile.databinding.ProfileModificationLanguageFragmentBinding
import dalritor.applink.profile.language.ProfileModificationLanguageFragment
import dalritor.applink.start.TestApp
import localbackend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The account language screen: the language saved to the account and the app's strings after it. */
@RunWith(RobolectricTestRunner::class)
class LanguageJobsTest : SignedInHome() {

    /** The home activities that the application creates from now on. */
    private fun homesCreated(): List<HomeActivity> {
        // The callback fills this list later, so callers read it only after the activity has been
        // recreated, not at return.
        val homes = mutableListOf<HomeActivity>()
        // The callback stays registered on the application. Only onActivityCreated records
        // anything, and only HomeActivity instances.
        home.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { if (activity is HomeActivity) homes += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        return homes
    }

    /** The logout question of the profile menu that [activity] shows, asked through the app's string provider. */
    private fun logoutQuestion(activity: HomeActivity): String {
        click(activity.shown<ProfileMenuFragment>().binding.profileLogout)
        // The question is read from the dialog's standard android.R.id.message view, and !! fails
        // if the dialog has none.
        return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test fun frenchIsSavedAndTheRecreatedProfileMenuSpeaksIt() {
        val homes = homesCreated()
        click(home.findViewById(R.id.header_menu))
        home.homeActivityDirector.showProfileScreen(R.id.profileModificationLanguageFragment, null)
        TestApp.idle(3000)
        val language = home.shown<ProfileModificationLanguageFragment>()
        val spinner = ProfileModificationLanguageFragmentBinding.bind(language.requireView()).profileModificationLanguageSpinner
        assertEquals("English", spinner.selectedItem.toString())
        // indexOfFirst gives -1 if no entry's text is Français.
        spinner.selection = spinner.adapter!!.items.indexOfFirst { it.toString() == "Français" }
        val save = language.headerBinding.profileModificationHeaderSavebutton
        TestApp.until { save.isClickable }
        click(save)
        // Waits for both signs that the save recreated the screen: the old activity destroyed and
        // a new HomeActivity created.
        TestApp.until { home.isDestroyed && homes.isNotEmpty() }
        assertEquals("fr", server.store.user("user-1")["language"])
        TestApp.idle(3000)
        // single fails unless exactly one HomeActivity was created after the save.
        assertEquals("Se déconnecter de votre compte ?", logoutQuestion(homes.single()))
    }
}

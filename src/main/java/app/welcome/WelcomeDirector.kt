/*
 * Serves as the welcome screen's navigation listener. restoreState shows the given bundle as a web
 * page in the generic fragment container, with a fade and a back stack entry. onResume sends a
 * back press to the activity, and onDestroy and onStop do nothing.
 */
package app.welcome

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.NavigationListener
import app.settings.ui.setFadeTransition
import dalritor.applink.base.web.BaseWebFragment
import dalritor.applink.onboarding.R
import dalritor.applink.welcome.WelcomeActivity

class WelcomeDirector(activity: WelcomeActivity) : NavigationListener {
    val logger = Logger2(LogLevel.NONE, false, 0)
    val activity: WelcomeActivity = activity
    val fragmentManager: FragmentManager = activity.supportFragmentManager
    override fun onResume() {
        activity.onBackPressed()
    }

    override fun onDestroy() {}

    override fun restoreState(fragmentBundle: Parcelable) {
        logger.debug("WelcomeDirector showWebView")
        val fragment: BaseWebFragment = BaseWebFragment.newWebFragment(fragmentBundle)
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.generic_fragment_container, fragment, "BaseWebFragment")
        // The back stack entry makes a back press, including the one onResume sends, pop this web
        // page before leaving the screen.
        transaction.addToBackStack("BaseWebFragment")
        transaction.setFadeTransition()
        transaction.commit()
    }

    override fun onStop() {}
}

package app.settings.ui

import app.profile.base.NavigationDelegate
import home.HomeActivityDirector

/**
 * Opens a level-2 screen of the profile tab, named by its id (R.id.profileModificationNameFragment
 * ...), through the home director, which the navigation delegate must be.
 */
object SnackbarHelper {
    @JvmStatic
    fun show(navigationDelegate: NavigationDelegate, screenId: Int) =
        (navigationDelegate as HomeActivityDirector).showProfileScreen(screenId, null)

    /** The same, under the name that the login-and-security cells use. */
    @JvmStatic
    fun navigate(navigationDelegate: NavigationDelegate, screenId: Int) = show(navigationDelegate, screenId)

    /** The same, under the name that the profile preferences rows use. */
    @JvmStatic
    fun showSnackbar(navigationDelegate: NavigationDelegate, screenId: Int) = show(navigationDelegate, screenId)
}

package gallery

import android.view.View
import app.navigation.NavigationListener
import app.supportnavigation.SupportNavigationDelegate

/**
 * The accessibility banner's link: opens the help (support) screen, where the web navigation
 * delegate offers it (the home director does).
 */
internal fun NavigationListener.displayHelpArticle(@Suppress("UNUSED_PARAMETER") view: View) {
    (this as? SupportNavigationDelegate)?.showSupportScreen(null)
}

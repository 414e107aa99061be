package app.navigation

import app.json.MoshiConverter
import app.logging.LogLevel
import app.logging.Logger2

/**
 * Bundles the navigation listener and Moshi converter passed to WebPresenter.
 */
class BaseWebHelper(val navigationDelegate: NavigationListener, val moshiConverter: MoshiConverter)  {
    val logger = Logger2(LogLevel.NONE, false, 0)
}

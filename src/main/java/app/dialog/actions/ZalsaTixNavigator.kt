package app.dialog.actions

import app.base.BaseActivity
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.ZalsaTixNavigationDelegate

/**
 * Dialog listeners reach navigation through the delegate held here, which they cast to
 * HomeActivityDirector.
 */
class ZalsaTixNavigator(
    val activity: BaseActivity,
    val stringProvider: StringProvider,
    val zalsaTixNavigationDelegate: ZalsaTixNavigationDelegate,
) {

    val displayState = Logger2(LogLevel.NONE, false, 0)

    // The logger, context and strings under the names that the location banner's popups read.
    val logger: Logger2 get() = displayState
    val context: BaseActivity get() = activity
    val strings: StringProvider get() = stringProvider
}

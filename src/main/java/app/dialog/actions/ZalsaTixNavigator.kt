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
}

package app.locale2

import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.runOnLifecycleOwner
import app.ui2.PauseCallbackObserver
import refresh.Refresher

class DateTimeController(
    activity: BaseActivity,
    private val preferences: PreferenceService,
) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    private val reloadLocale = Refresher { }

    init {

        activity.runOnLifecycleOwner {
            // Started against the lifecycle owner; the pause observer below stops it again.
            reloadLocale.start(this)

        }

        activity.lifecycle.addObserver(PauseCallbackObserver(0) {
            reloadLocale.stop()
        })
    }
}

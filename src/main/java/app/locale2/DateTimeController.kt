package app.locale2

import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.runOnLifecycleOwner
import app.ui2.PauseCallbackObserver
import app.receiver.Refresher

class DateTimeController(
    activity: BaseActivity,
    private val preferences: PreferenceService,
) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    /** Registered for locale changes while the activity is in front (LocaleReceiverAction). */
    @JvmField
    val refresher = Refresher { }

    init {

        activity.runOnLifecycleOwner {
            // Registered on each resume; the pause observer below unregisters it again.
            LocaleReceiverAction(this, activity, 0).invoke()
        }

        activity.lifecycle.addObserver(PauseCallbackObserver {
            LocaleReceiverAction(this, activity, 1).invoke()
        })
    }
}

package app.cameralist

import app.applink.prefs.PreferenceService
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2

class CameraListStore(
    private val stringProvider: StringProvider,
    private val preferenceService: PreferenceService,
    private val cameraListDialogHelper: OnDemandDialogHelper,
) {

    /**
     * Created once per store with level NONE, false and 0 as its arguments.
     */
    private val state = Logger2(LogLevel.NONE, false, 0)
}

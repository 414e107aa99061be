package app.cameralist

import app.applink.prefs.PreferenceService
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import android.content.Context
import app.camera.CameraModel
import app.camera.ui.StreamingPopupState

class CameraListStore(
    private val stringProvider: StringProvider,
    private val preferenceService: PreferenceService,
    private val cameraListDialogHelper: OnDemandDialogHelper,
) {

    /**
     * Created once per store with level NONE, false and 0 as its arguments.
     */
    private val state = Logger2(LogLevel.NONE, false, 0)

    /**
     * The live stream's popup for the camera: a camera that isn't instant gets the instant-mode
     * warning, one without streaming minutes the plan dialog; [onConfirm] runs on their positive
     * button. A ready camera's stream starts at once.
     */
    fun showPopupForState(context: Context, camera: CameraModel, popupState: StreamingPopupState, onConfirm: () -> Unit) {
        state.debug("CameraListStore showPopupForState ${camera.id} $popupState")
        when (popupState) {
            NotInstantStream -> cameraListDialogHelper.showInstantWarningDialog(context) { onConfirm() }
            NoMinutePlanStream -> cameraListDialogHelper.showDraneNexDialog(context, onConfirm)
            else -> onConfirm()
        }
    }
}

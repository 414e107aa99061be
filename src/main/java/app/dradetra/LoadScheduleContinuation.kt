/*
 * Saves the controller's original instant and detection schedules to the camera through the
 * repository. It then hops to the main thread to report the result with
 * ScheduleSavedSnackbarContinuation.
 */
package app.dradetra

import app.camera.settings2.CameraSettingsModel
import app.camera.settings2.TextValue
import app.camera.settings2.checkSettingId
import app.model.CameraId
import app.model.CameraIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadScheduleContinuation(
    private val controller: ScheduleController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val settingsMap = HashMap<TextValue, Any>()
        checkSettingId("instantSchedule")
        settingsMap[TextValue("instantSchedule")] = controller.originalInstantSchedule
        checkSettingId("detectionSchedule")
        settingsMap[TextValue("detectionSchedule")] = controller.originalDetectionSchedule
        // A missing argument bundle or camera id falls back to CameraIds.EMPTY instead of aborting
        // the save.
        val cameraId = controller.fragment.arguments
            ?.getParcelable<CameraId>("INTENT_EXTRA_CAMERA_ID")
            ?: CameraIds.EMPTY
        val settingsModel = CameraSettingsModel(settings = settingsMap)
        val result = controller.cameraSettingsRepository.setSettings(cameraId, settingsModel)
        // Only on success do the current lists take the sent values, which makes hasUnsavedChanges
        // false; on failure the edits stay.
        if (result) {
            controller.currentInstantSchedule = controller.originalInstantSchedule
            controller.currentDetectionSchedule = controller.originalDetectionSchedule
        }
        // The overlay, snackbar and toolbar calls need the main dispatcher, and they get the same
        // result flag as the save.
        withContext(Dispatchers.Main) {
            ScheduleSavedSnackbarContinuation(controller, result)(this)
        }
    }
}

/*
 * Saves the schedule by sending the model's built ranges as the single "schedule" setting for the
 * fragment's camera. On success it records those ranges as saved, then hands the result to
 * ScheduleSaveResultCoroutine on the main dispatcher.
 */
package app.dradetra

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.camera.settings2.CameraSettingsModel
import app.camera.settings2.TextValue
import app.camera.settings2.checkSettingId
import app.model.CameraId
import app.model.CameraIds

class SaveScheduleCoroutine(
    private val controller: CameraSettingsScheduleController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val helper = controller.timePickerHelper
        val settingId = "schedule"

        checkSettingId(settingId)

        val updatedValues = HashMap<TextValue, Any>()
        val value = helper.buildRanges()
        updatedValues[TextValue(settingId)] = value

        // Falls back to CameraIds.EMPTY when the fragment has no arguments or no camera id in
        // them.
        val cameraId = controller.cameraSettingsScheduleFragment.arguments
            ?.getParcelable<CameraId>(CameraSettingsScheduleController.INTENT_EXTRA_CAMERA_ID) ?: CameraIds.EMPTY

        val result = controller.cameraSettingsRepository.setSettings(
            cameraId,
            CameraSettingsModel(updatedValues)
        )
        if (result) {
            helper.savedRanges = helper.buildRanges()
        }

        withContext(Dispatchers.Main) {
            ScheduleSaveResultCoroutine(controller, result).invoke(scope)
        }
    }
}

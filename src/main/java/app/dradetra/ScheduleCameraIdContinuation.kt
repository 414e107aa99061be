/*
 * Loads the settings of the camera named by the fragment's INTENT_EXTRA_CAMERA_ID argument, or
 * CameraIds.EMPTY, and hands each emitted value to a SwitchingCollector of kind 26 with the
 * presenter and day names.
 */
package app.dradetra

import app.account.SwitchingCollector
import app.model.CameraId
import app.model.CameraIds
import kotlinx.coroutines.CoroutineScope

class ScheduleCameraIdContinuation(
    private val presenter: CameraSettingsScheduleController,
    private val days: ArrayList<String?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.cameraSettingsRepository.getSettings(
            presenter.fragment.arguments?.getParcelable<CameraId>("INTENT_EXTRA_CAMERA_ID") ?: CameraIds.EMPTY
        ).collect(SwitchingCollector(26, presenter, days))
    }
}

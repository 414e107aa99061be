/*
 * Reads a camera id from the fragment arguments and collects that camera's settings flow into an
 * HdStatusCollector.
 */
package app.dradetra

import app.model.CameraId
import app.model.emptyId
import app.photo.save.HdStatusCollector

class CollectCameraCoroutine(private val viewModel: ScheduleController) {
    suspend operator fun invoke() {
        // A missing arguments bundle or extra falls back to emptyId().
        val cameraId = viewModel.fragment.arguments?.getParcelable<CameraId>("INTENT_EXTRA_CAMERA_ID") ?: emptyId()
        viewModel.cameraSettingsRepository.getSettings(cameraId).collect(HdStatusCollector(viewModel, 2))
    }
}

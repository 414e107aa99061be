/*
 * The camera refresh runs in the caller's context, which PlansPresenter sets to IO; only the
 * adapter, label and overlay updates run on Main.
 */
package app.plans

import androidx.core.view.isVisible
import app.camera.CameraModel
import app.camera.JtMigrationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plans.PlanItem

// Fetches the cameras, then switches to Main to update the adapter, the plans label and the overlay.
class PlansLoadContinuation(
    val presenter: PlansPresenter,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        val camerasResponse = presenter.cameraListRepository.refreshCameraList()
        // A camera stays if it has reported or is in the one listed migration state, and in both
        // cases is not permanently shut down; a reported but shut-down camera is dropped.
        val cameras = camerasResponse.cameras.filter {
            (it.isCameraHasReported || it.jtMigrationStatus == JtMigrationStatus.NOT_MIGRATED_WITH_JUDGMENT_DAY_REACHED_AND_CAMERA_HAS_NOT_REPORTED) && !it.permanentlyShutdown
        }
        withContext(Dispatchers.Main) {
            presenter.plansListAdapter.apply {
                items = cameras.map { PlanItem(it) }.toMutableList()
                subscription = presenter.currentSubscription
                notifyDataSetChanged()
            }

            // With no qualifying cameras the label is hidden while the adapter shows an empty
            // list.
            presenter.fragment.binding.plansLabel.isVisible = cameras.isNotEmpty()

            presenter.baseLoadingOverlayHelper.hideLoading()
        }
    }
}

/*
 * While the lifecycle is at least STARTED, hands each list emission to the owner's on-demand
 * request status update.
 */
package app.camera.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ListLifecycleLauncher(private val owner: HomeActivityController) {

    suspend fun run() {
        // Collection restarts after each stop.
        owner.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            owner.cameraOnDemandBottomSheetViewModel.listFlow.collect {
                owner.updateBottomSheetOnDemandRequestStatus(it)
            }
        }
    }

}

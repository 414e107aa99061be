/*
 * Pushes each bottom-sheet UI state to the owner's click handler while the lifecycle is at least
 * STARTED.
 */
package app.camera.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ItemLifecycleLauncher(private val owner: HomeActivityController) {

    suspend fun run() {
        // Collection is cancelled below STARTED and restarted on return.
        owner.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            owner.cameraOnDemandBottomSheetViewModel.bottomSheetFlow.collect { uiState ->
                owner.updateBottomSheetClick(uiState)
            }
        }
    }

}

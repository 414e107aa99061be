/*
 * Refreshes the owner's unread-message badges and bottom navigation on each camera update while
 * STARTED.
 */
package app.camera.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class UpdateLifecycleLauncher(private val owner: HomeActivityController) {

    suspend fun run() {
        owner.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            owner.cameraViewModel.updateFlow.collect {
                // The emitted value is unused.
                owner.updateUnreadMessagePopupBadgesAndBottomNavigation()
            }
        }
    }

}

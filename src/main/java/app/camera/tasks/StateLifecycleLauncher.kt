/*
 * While the lifecycle is at least STARTED, refreshes the owner's unread-message badges and bottom
 * navigation on each battery emission.
 */
package app.camera.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StateLifecycleLauncher(private val owner: HomeActivityController) {

    suspend fun run() {
        owner.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            owner.cameraListNewTileInstantHelper.batteryFlow.collect {
                // The battery value itself is ignored.
                owner.updateUnreadMessagePopupBadgesAndBottomNavigation()
            }
        }
    }
}

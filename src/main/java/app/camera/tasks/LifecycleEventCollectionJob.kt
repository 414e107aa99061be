/*
 * Collects camera-list action events into a case-0 HomeActivityEventCollector while the activity
 * is at least STARTED, and starts a new collection each time the activity returns to STARTED.
 */
package app.camera.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleEventCollectionJob(
    private val controller: HomeActivityController
) {
    suspend fun run() {
        // repeatOnLifecycle suspends run until the lifecycle is destroyed.
        controller.activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val cameraEventSubscriber = HomeActivityEventCollector(controller, 0)
            controller.cameraViewModel.cameraActionEvents.collect(cameraEventSubscriber)
        }
    }
}

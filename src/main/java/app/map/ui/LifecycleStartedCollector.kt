/*
 * While the controller's fragment lifecycle is at least STARTED, collects the camera view model's
 * weather flow holder into a CollectorAdapter built with the controller and 6. Collection is
 * cancelled below STARTED and restarts each time the lifecycle reaches STARTED again.
 */
package app.map.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.CollectorAdapter
import kotlinx.coroutines.CoroutineScope

class LifecycleStartedCollector(
    private val controller: MapsMarkerDisplayController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = controller.fragment.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            controller.cameraViewModel.weatherFlowHolder.collect(
                CollectorAdapter(controller, 6)
            )
        }
    }
}

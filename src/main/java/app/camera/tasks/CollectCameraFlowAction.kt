/*
 * Collects the loading-state shared flow with an EventCollector; a SharedFlow never completes, so
 * run suspends until cancelled.
 */
package app.camera.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import app.model.LoadingState

class CollectCameraFlowAction(
    private val flow: SharedFlow<LoadingState>,
    private val scope: CoroutineScope,
    private val block: () -> Unit
) {
    suspend fun run() {
        flow.collect(EventCollector(scope, block, 1))
    }
}

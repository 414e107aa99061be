/*
 * Collects a loading-state flow with a kind-0 EventCollector, so each Ready value launches the
 * callback in the stored scope.
 */
package app.camera.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.model.LoadingState

final class EventCollectLambda(private val flow: Flow<LoadingState>, private val scope: CoroutineScope, private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The launches use the scope given to the constructor, not the one this block runs in.
        // This call suspends until the flow ends or is cancelled.
        flow.collect(EventCollector(scope, callback, 0))
    }
}

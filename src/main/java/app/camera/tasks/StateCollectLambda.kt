/*
 * Collects the owner's connectivity state flow and passes each value to a kind-7
 * HomeActivityEventCollector.
 */
package app.camera.tasks

import kotlinx.coroutines.CoroutineScope

final class StateCollectLambda(private val owner: HomeActivityController) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        owner.connectivityState.state.collect(HomeActivityEventCollector(owner, 7))
    }
}

/*
 * Suspend block that marks the presenter as loading and refreshes the camera list on the IO
 * dispatcher. It then collects the repository's state flow with a kind-1 PlanEventCollector, which
 * clears loading on each emission.
 */
package app.dranenex.level2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ObservePlanLambda(private val viewModel: DraneNexLevel2Presenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DraneNexLevel2Presenter.setLoading(viewModel, true)
        withContext(Dispatchers.IO) {
            viewModel.cameraListRepository.refreshCameraList()
        }
        val stateFlow = viewModel.cameraListRepository.getStateFlow()
        stateFlow.collect(PlanEventCollector(1, viewModel))
    }
}

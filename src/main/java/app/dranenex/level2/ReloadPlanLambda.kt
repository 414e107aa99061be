/*
 * Suspend block that marks the presenter as loading and refreshes the camera list on the IO
 * dispatcher. It does not clear loading itself and collects nothing.
 */
package app.dranenex.level2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReloadPlanLambda(private val viewModel: DraneNexLevel2Presenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DraneNexLevel2Presenter.setLoading(viewModel, true)
        withContext(Dispatchers.IO) {
            viewModel.cameraListRepository.refreshCameraList()
        }
    }
}

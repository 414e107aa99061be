/*
 * Runs one fetch: sets loadingState to LOADING, fetches detections for the current filter, and
 * hands the result to handleFetchResult.
 */
package app.zalsatix

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import dalritor.applink.zalsatix.data.ZalsatixFilterModel

class ZalsatixLoadLambda(
    val zalsatixRepository: ZalsatixRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {


        zalsatixRepository.loadingState.value = LoadState.LOADING
        // The filter is read once, so the result is paired with the filter it was fetched for even
        // if zalsatixState changes meanwhile.
        val zalsatixModel: ZalsatixFilterModel =
            zalsatixRepository.zalsatixState.value
        val result = zalsatixRepository.zalsatixNetworkService.fetchZalsatixDetections(
            zalsatixModel
        )
        // If the scope was cancelled, the result is dropped and nothing here resets loadingState
        // from LOADING.
        if (coroutineScope.isActive) {
            zalsatixRepository.handleFetchResult(result, zalsatixModel)
        }
    }
}

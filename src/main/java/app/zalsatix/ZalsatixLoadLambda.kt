package app.zalsatix

import kotlinx.coroutines.CoroutineScope as A_2
import kotlinx.coroutines.isActive
import dalritor.applink.zalsatix.data.ZalsatixFilterModel

class ZalsatixLoadLambda(
    val zalsatixRepository: ZalsatixRepository,
) : suspend (A_2) -> Unit {

    override suspend operator fun invoke(coroutineScope: A_2) {


        zalsatixRepository.loadingState.value = LoadState.LOADING
        // The filter is read once, and that same value goes to both the fetch and
        // handleFetchResult. The result is therefore matched to the filter it was requested with,
        // even if the state changes meanwhile.
        val zalsatixModel: ZalsatixFilterModel =
            zalsatixRepository.zalsatixState.value
        val result = zalsatixRepository.zalsatixNetworkService.fetchZalsatixDetections(
            zalsatixModel
        )
        if (coroutineScope.isActive) {
            zalsatixRepository.handleFetchResult(result, zalsatixModel)
        }
    }
}

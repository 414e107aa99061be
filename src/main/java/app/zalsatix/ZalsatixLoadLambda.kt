package app.zalsatix

import kotlinx.coroutines.CoroutineScope as A_2
import c9.B_2
import f9.n_2
import kotlinx.coroutines.flow.MutableStateFlow as u0_2
import dalritor.applink.zalsatix.data.ZalsatixFilterModel

class ZalsatixLoadLambda(
    val zalsatixRepository: ZalsatixRepository,
) : suspend (A_2) -> Unit {

    override suspend operator fun invoke(coroutineScope: A_2) {


        zalsatixRepository.loadingState.l(null, LoadState.LOADING)
        // The filter is read once, and that same value goes to both the fetch and
        // handleFetchResult. The result is therefore matched to the filter it was requested with,
        // even if the state changes meanwhile.
        val zalsatixModel =
            (n_2.g(
                zalsatixRepository.zalsatixState
            ).d as u0_2<*>).value as ZalsatixFilterModel?
        val result = zalsatixRepository.zalsatixNetworkService.fetchZalsatixDetections(
            zalsatixModel
        )
        if (B_2.e(coroutineScope)) {
            zalsatixRepository.handleFetchResult(result, zalsatixModel)
        }
    }
}

package app.zalsatix

import c9.D_2
import soldavik.SoldaVikUtils
import kotlinx.coroutines.flow.FlowCollector as j_2
import f9.n_2
import kotlinx.coroutines.flow.MutableStateFlow as u0_2
import factories.StorageSubscription
import dalritor.applink.zalsatix.data.ZalsatixModel
import app.cache.local.LocalCacheEntity
import kotlin.coroutines.coroutineContext

class ZalsatixCollector(
    val zalsatixRepository: ZalsatixRepository,
    val `case`: Int,
) : j_2<Any?> {

    override suspend fun emit(p1: Any?) {
        when (`case`) {
            0 -> {
                D_2.g(coroutineContext)
                val entry = p1 as LocalCacheEntity?
                zalsatixRepository.logger.log("ZalsatixRepository checkLocalZalsatixData loadFromTheDb model:$entry")
                val model = zalsatixRepository.zalsatixModelAssembler.assemble(entry)
                // A model with neither a filter nor detections counts as empty and always triggers
                // a refresh.
                val noFilter = model.zalsatixFilter == null && model.zalsatixDetections == null
                if (noFilter) {
                    zalsatixRepository.refreshData()
                } else if (model.zalsatixFilter == (n_2.g(zalsatixRepository.zalsatixState).d as u0_2<*>).value
                    && entry != null
                    && !zalsatixRepository.timeService.now().minusHours(1.toLong()).isAfter(entry.updatedOn)
                    && !entry.obsolete
                ) {
                    // The cached model is reused only when its filter matches the current one, the
                    // entry exists and is not obsolete, and it was updated within the last hour.
                    // An entry updated at 10:30 is still reused at 11:15.
                    zalsatixRepository.zalsatixModelState.l(null, model)
                } else {
                    zalsatixRepository.refreshData()

                }
            }
            1 -> {
                D_2.g(coroutineContext)
                // isDataFresh is set from whether the subscription's plan is purchasable.
                zalsatixRepository.isDataFresh.k(
                    SoldaVikUtils.isPurchasable(
                        (p1 as StorageSubscription
                                ).plan
                    )
                )
                zalsatixRepository.isDataFresh.k(
                    (SoldaVikUtils.isPurchasable(
                        (p1 as StorageSubscription
                                ).plan
                    ))
                )
            }
            else -> {
                D_2.g(coroutineContext)
                val model = p1 as ZalsatixModel?
                zalsatixRepository.logger.log("ZalsatixRepository handleZalsatixFetchResult final model:$model")
                // The model, which may be null, is published before loading is cleared, so
                // observers that see NOT_LOADING also find the new model.
                zalsatixRepository.zalsatixModelState.k(model)
                zalsatixRepository.loadingState.l(null, LoadState.NOT_LOADING)

            }
        }
    }
}

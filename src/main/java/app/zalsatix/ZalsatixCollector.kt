/*
 * Serves three flows through one FlowCollector chosen by `case`: 0 takes cache entries, 1 takes
 * subscriptions, and any other case takes fetched models. Each emission first calls ensureActive,
 * so a cancelled collector throws before writing any repository state.
 */
package app.zalsatix

import kotlinx.coroutines.ensureActive
import soldavik.SoldaVikUtils
import kotlinx.coroutines.flow.FlowCollector
import factories.StorageSubscription
import dalritor.applink.zalsatix.data.ZalsatixModel
import app.cache.local.LocalCacheEntity
import kotlin.coroutines.coroutineContext

class ZalsatixCollector(
    val zalsatixRepository: ZalsatixRepository,
    val `case`: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(p1: Any?) {
        when (`case`) {
            0 -> {
                coroutineContext.ensureActive()
                val entry = p1 as LocalCacheEntity?
                zalsatixRepository.logger.log("ZalsatixRepository checkLocalZalsatixData loadFromTheDb model:$entry")
                val model = zalsatixRepository.zalsatixModelAssembler.readModel(entry)
                // A model with neither filter nor detections counts as empty and leads straight to
                // refreshData.
                val noFilter = model.zalsatixFilter == null && model.zalsatixDetections == null
                if (noFilter) {
                    zalsatixRepository.refreshData()
                } else if (model.zalsatixFilter == zalsatixRepository.zalsatixState.value
                    && entry != null
                    && !zalsatixRepository.timeService.now().minusHours(1.toLong()).isAfter(entry.updatedOn)
                    && !entry.obsolete
                ) {
                    // Reached only if the cached filter equals zalsatixState, the entry exists and
                    // is not obsolete, and it was updated no more than an hour ago. With a
                    // matching filter, an entry updated 30 minutes ago is published as is, while
                    // one updated 90 minutes ago falls through to refreshData.
                    zalsatixRepository.zalsatixModelState.value = model
                } else {
                    zalsatixRepository.refreshData()

                }
            }
            1 -> {
                coroutineContext.ensureActive()
                zalsatixRepository.isDataFresh.value = (
                    SoldaVikUtils.isPurchasable(
                        (p1 as StorageSubscription
                                ).plan
                    )
                )
                zalsatixRepository.isDataFresh.value = (
                    (SoldaVikUtils.isPurchasable(
                        (p1 as StorageSubscription
                                ).plan
                    ))
                )
            }
            else -> {
                coroutineContext.ensureActive()
                val model = p1 as ZalsatixModel?
                zalsatixRepository.logger.log("ZalsatixRepository handleZalsatixFetchResult final model:$model")
                zalsatixRepository.zalsatixModelState.value = model
                zalsatixRepository.loadingState.value = LoadState.NOT_LOADING

            }
        }
    }
}

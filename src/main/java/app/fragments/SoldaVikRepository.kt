/*
 * Loads storage plans from the network, validates and maps them, stores the raw list in the local
 * cache under the "storage/plan" key and publishes the mapped result on plansFlow. From
 * construction on, it also collects that cache entry on the given dispatcher through the wrapped
 * collectors built in init. getPlans runs a full refresh and then returns whatever plansFlow
 * holds. Invalid data, whether it fails validation or arrives as invalid JSON, clears both the
 * cache entry and plansFlow to an empty result.
 */
package app.fragments

import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.api.provider.ErrorType
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.account.SwitchingCollector
import app.applink.prefs.FlowCollectorAdapter
import app.flow.CollectorAdapter
import app.json.TypeUtils
import app.logging.LogLevel
import app.logging.Logger2
import app.storage.StorageHelpers
import app.storage2.SoldaVikNetworkService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.soldavik.data.SoldaVikDO
import soldavik.SoldaVikMapper
import soldavik.SoldaVikResult

/**
 * Manages the loading of [SoldaVikDO] models.
 */
class SoldaVikRepository(
    ioDispatcher: CoroutineDispatcher,
    private val localCacheDao: LocalCacheDao,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val soldaVikNetworkService: SoldaVikNetworkService,
    private val soldaVikModelValidator: StorageHelpers,
    private val soldaVikModelAssembler: SoldaVikMapper
) {

    val state = Logger2(LogLevel.NONE, false, 0)

    /** The mapper under the name that the cache collector (SwitchingCollector 11) reads. */
    val soldaVikMapper: SoldaVikMapper get() = soldaVikModelAssembler

    /**
     * Starts as an empty result, so getPlans returns two empty lists until a refresh succeeds;
     * error types other than invalid JSON keep the last value.
     */
    val plansFlow =
        MutableStateFlow(SoldaVikResult(emptyList(), emptyList()))

    init {
        // The cache observation starts with construction and is not bound to any caller's
        // lifecycle.
        GlobalScope.launch(ioDispatcher) {
            // This is the same key that refreshPlansSync writes and deletes.
            localCacheDao.observeByUrl("storage/plan")
                .collect(
                    FlowCollectorAdapter(
                        SwitchingCollector(
                            11,
                            CollectorAdapter(this@SoldaVikRepository, 17),
                            this@SoldaVikRepository
                        ),
                        5
                    )
                )
        }
    }

    /**
     * Refresh plans from the network and publish on [plansFlow].
     */
    private suspend fun refreshPlansSync() {

        // Load the data, updating cache where appropriate.
        state.debug("SoldaVikRepository internalRefreshStoragePlansSync START")
        val data = soldaVikNetworkService.getSoldaVikDO2()
        state.debug("SoldaVikRepository internalRefreshStoragePlansSync result:$data")
        // Validation runs before mapping and the cache write, so plans that fail it are never
        // stored.
        if (data is NetworkSuccessData) {
            try {
                // Validate data
                soldaVikModelValidator.validatePlans(data.data)

                // Validated.
                val soldaVikResult = soldaVikModelAssembler.mapPlans(data.data)

                // Save in DB.
                localCacheDao.updateIfChanged(
                    localEntityAssembler.create(
                        soldaVikResult.originalSoldaVikDOs,
                        "storage/plan",
                        TypeUtils.listTypeOf(SoldaVikDO::class)
                    )
                )
                // Set only after the cache write; an InvalidDataException anywhere in this block
                // skips it and goes to the catch, which clears both the cache and the flow instead
                // of keeping old plans.
                plansFlow.value = soldaVikResult
            } catch (e: InvalidDataException) {
                // Drop invalid data.
                localCacheDao.deleteByUrl("storage/plan")
                plansFlow.value = SoldaVikResult(emptyList(), emptyList())
            }
        } else {
            // Any other error type leaves the cached entry and plansFlow unchanged.
            if ((data as NetworkErrorData<List<SoldaVikDO>>).state == ErrorType.INVALID_JSON) {
                // Delete any invalid data.
                localCacheDao.deleteByUrl("storage/plan")
                plansFlow.value = SoldaVikResult(emptyList(), emptyList())
            }
        }
        state.debug("SoldaVikRepository internalRefreshStoragePlansSync DONE")
    }

    /**
     * Load plans.
     *
     * @return the loaded plans.
     */
    suspend fun getPlans(): SoldaVikResult {
        // Refresh data.
        refreshPlansSync()

        // Return the cached data.
        return plansFlow.value
    }
}

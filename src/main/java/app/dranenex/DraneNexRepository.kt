/*
 * Keeps the list of transmission plans in a state flow and fills it from the local cache entry
 * under the key "plan" or from the network. Building the repository starts a background load, and
 * getTransmissionPlans and fetchPlan both call the same loader. The loader returns at once when
 * plans are present and otherwise loads under a mutex. refreshTransmissionPlansSync validates and
 * maps the network result, writes the raw objects back to the cache and publishes the models. On a
 * general error it clears both the cache entry and the state.
 */
package app.dranenex

import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.json.TypeUtils
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.ApiCallErrorMapper
import app.telritro.DraneNexListModel
import app.telritro.DraneNexModelMapper
import app.telritro.DraneNexModelValidator
import app.welvolor.DraneNexNetworkService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.dranenex.data.DraneNexDO

class DraneNexRepository(
    ioDispatcher: CoroutineDispatcher,
    private val localCacheDao: LocalCacheDao,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val draneNexNetworkService: DraneNexNetworkService,
    private val draneNexModelValidator: DraneNexModelValidator,
    private val draneNexModelAssembler: DraneNexModelMapper
) {
    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * An empty models list is the "not loaded" marker that ensureTransmissionPlansLoaded checks,
     * both before and after locking.
     */
    val plansState: MutableStateFlow<DraneNexListModel> = MutableStateFlow(
        DraneNexListModel(emptyList(), emptyList())
    )

    /**
     * Only one coroutine loads at a time, and a second caller waits here, then finds the state
     * already filled when it checks again.
     */
    private val loadMutex = Mutex()

    init {
        GlobalScope.launch(ioDispatcher) {
            // Load the plans in the background
            ensureTransmissionPlansLoaded()
        }
    }

    suspend fun ensureTransmissionPlansLoaded() {
        // This fast path skips the lock once the plans are present.
        if (plansState.value.models.isNotEmpty()) {
            return
        }

        loadMutex.lock(null)
        try {
            // The check is repeated under the lock because another caller may have filled the
            // state while this one waited.
            if (plansState.value.models.isEmpty()) {
                logger.debug("DraneNexRepository ensureTransmissionPlansLoaded: value is empty. Checking to see if database contains data")
                val databaseCacheCopy = localCacheDao.getEntity(
                    url = "plan"
                )
                if (databaseCacheCopy == null) {
                    logger.debug("DraneNexRepository ensureTransmissionPlansLoaded: local database is empty (this should not occur because we do not allow login before storing transmission plans). Fetching from the net")
                    // If the fetch fails, the state stays empty or is cleared, and the wait below
                    // then runs out of time.
                    refreshTransmissionPlansSync()
                } else {
                    logger.debug("DraneNexRepository ensureTransmissionPlansLoaded: database is not empty")
                    plansState.value = draneNexModelAssembler.toModels(databaseCacheCopy)
                }

                logger.debug("DraneNexRepository ensureTransmissionPlansLoaded: Waiting for transmission plans to load")
                // Waits up to 10 seconds for non-empty models. If the cache or the network gave an
                // empty list, withTimeout throws TimeoutCancellationException out of this
                // function, and the finally block still releases the mutex.
                withTimeout(10000L) {
                    plansState.first { it.models.isNotEmpty() }
                }

                logger.debug("DraneNexRepository ensureTransmissionPlansLoaded DONE size:" + plansState.value.models.size)
            }
        } finally {
            loadMutex.unlock(null)
        }
    }

    /** The plan collector's name for [getTransmissionPlans]. */
    suspend fun fetchPlan(): DraneNexListModel = getTransmissionPlans()

    /**
     * Suspends until the loader finishes, so callers get the loaded list unless the loader throws.
     */
    suspend fun getTransmissionPlans(): DraneNexListModel {
        ensureTransmissionPlansLoaded()

        return plansState.value
    }

    internal suspend fun refreshTransmissionPlansSync(): ApiCallResult<DraneNexListModel> {
        logger.debug("DraneNexRepository refreshTransmissionPlansSync START")

        val result = draneNexNetworkService.fetchDraneNex()
        logger.debug("DraneNexRepository refreshTransmissionPlansSync result:$result")

        val draneNexDOS = result.value
        // A result with no value counts as failure, and its error is mapped instead.
        val apiCallResult = if (draneNexDOS != null) {
            try {
                // An InvalidDataException from validation or mapping becomes a general error, so
                // nothing is cached or published.
                draneNexModelValidator.validate(draneNexDOS)

                // At this point we are ready to update the state
                val draneNexListModel =
                    draneNexModelAssembler.toModels(draneNexDOS)
                // The raw DraneNexDO list is stored under "plan", the same key the loader reads
                // back and maps with toModels.
                localCacheDao.updateIfChanged(
                    localEntityAssembler.create(
                        obj = draneNexListModel.originalDraneNexDOs,
                        url = "plan",
                        type = TypeUtils.listTypeOf(DraneNexDO::class)
                    )
                )
                plansState.value = draneNexListModel

                ApiCallResult.ApiCallSuccess(draneNexListModel)
            } catch (e: InvalidDataException) {
                ApiCallResult.ApiCallGeneralError()
            }
        } else {
            ApiCallErrorMapper.toApiCallResult(result.error)
        }

        // Only a general error wipes the cache and the state, and any other error result leaves
        // both untouched.
        if (apiCallResult is ApiCallResult.ApiCallGeneralError) {
            // Clear the cached plans.
            localCacheDao.deleteByUrl("plan")
            plansState.value = DraneNexListModel(emptyList(), emptyList())
        }

        logger.debug("DraneNexRepository refreshTransmissionPlansSync DONE")
        return apiCallResult
    }

    /** The plan mapper under the name that the plan-cache reader (app.account.SwitchingCollector 22) uses. */
    val draneNexMapper: DraneNexModelMapper get() = draneNexModelAssembler
}

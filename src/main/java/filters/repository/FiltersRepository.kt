/*
 * Holds filter data (species, media types and times of day) in three state flows, filled first
 * from the local cache entry under "photo/filters" and, when that gives no species, from the
 * network. Callers go through ensureLoaded, which returns at once when species are present and
 * otherwise takes the mutex, reads the cache through loadFromTheDb, then calls refreshSync only if
 * species are still empty. refreshSync validates network data, writes it to the cache and
 * publishes it. Invalid data, or an INVALID_JSON error, clears both the cache entry and the three
 * states, while other network errors leave everything as it was.
 */
package filters.repository

import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.emptystate.EmptyStateHolder.EMPTY
import app.emptystate.FiltersModelMapper
import app.emptystate.MediaTypeFilter
import app.emptystate.TimeOfDayFilter
import app.filters.FiltersNetworkService
import app.logging.LogLevel
import app.logging.Logger2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.species.data.FiltersDO
import app.profile.language.ProfileLanguageHelper

class FiltersRepository(val ioDispatcher: CoroutineDispatcher,
                        val localCacheDao: LocalCacheDao,
                        val localEntityAssembler: LocalCacheEntityFactory,
                        val filtersModelAssembler: FiltersModelMapper,
                        val filtersModelValidator: ProfileLanguageHelper,
                        val filtersNetworkService: FiltersNetworkService) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    private val mutex : Mutex = Mutex()
    private val loaded = AtomicBoolean(false)

    /**
     * An empty species list is the only test for "not loaded", so data that loads with zero
     * species sends every later ensureLoaded call back through the cache read and the network
     * request.
     */
    val speciesState = MutableStateFlow(EMPTY)
    val mediaTypesState = MutableStateFlow(emptyList<MediaTypeFilter>())
    val timesOfDayState = MutableStateFlow(emptyList<TimeOfDayFilter>())

    /** Loads the species once, under the name the photo viewer's item assembler calls it by. */
    suspend fun loadSpecies() = ensureLoaded()

    suspend fun ensureLoaded() {

        logger.debug("FiltersRepository ensureLoaded START size:" + speciesState.value.items.size)

        // Lock-free fast path that reads the current state value, so callers after the first load
        // never touch the mutex.
        if (speciesState.value.items.isNotEmpty()) {
            logger.debug("SpeciesRepository ensureLoaded END")
            return
        }

        // The lock is held across the cache read and the network call, so concurrent callers wait
        // here and then find the filled state when they check again; the finally releases it even
        // if either step throws.
        mutex.lock()
        try {

            // checked again, another caller may have loaded the data while this one waited for the lock
            logger.debug("FiltersRepository ensureLoaded    in lock size:" + speciesState.value.items.size)

            if (speciesState.value.items.isEmpty()) {

                loadFromTheDb()

                // Reached only when the cache entry was missing or mapped to no species.
                if (speciesState.value.items.isEmpty()) {
                    refreshSync()
                }

            }
        } finally {
            mutex.unlock()
        }

        logger.debug("SpeciesRepository ensureLoaded END")

    }

    /**
     * Not a suspend function, so the DAO read runs on the caller's thread; a missing cache entry
     * leaves all three states untouched.
     */
    fun loadFromTheDb() {

        logger.debug("FiltersRepository loadFromTheDb START")

        var cacheEntity = localCacheDao.getEntity("photo/filters")

        if (cacheEntity != null) {

            // A null parse result is replaced by an empty FiltersDO, so an unreadable cache entry
            // still replaces the states, with mapped empty values rather than stale ones.
            var fdo = filtersModelAssembler.moshiConverter.fromJson(cacheEntity.json, FiltersDO::class.java ) as FiltersDO?

            if (fdo == null) {
                fdo = FiltersDO(emptyList(),listOf<String>(),listOf<String>())
            }

            val filters = FiltersModelMapper.toFiltersModel(fdo)

            val list  = filters.species
            logger.debug("FiltersRepository loadFromTheDb list species size:" + list.items.size)

            val listMediaTypes  = filters.mediaTypes
            logger.debug("FiltersRepository loadFromTheDb list mediaTypes size:" + listMediaTypes.size)

            val listTimesOfDay  = filters.timesOfDay
            logger.debug("FiltersRepository loadFromTheDb list timesOfDay size:" + listTimesOfDay.size)

            // All three states are set only after mapping succeeds, so they are published
            // together.
            speciesState.value = list
            mediaTypesState.value = listMediaTypes
            timesOfDayState.value = listTimesOfDay

        }

        logger.debug("FiltersRepository loadFromTheDb END species size:" + speciesState.value.items.size)
        logger.debug("FiltersRepository loadFromTheDb END mediaTypes size:" + mediaTypesState.value.size)
        logger.debug("FiltersRepository loadFromTheDb END timesOfDay size:" + timesOfDayState.value.size)
    }

    suspend fun refreshSync() {

        logger.debug("FiltersRepository refreshSync START")

        // Any result that is not NetworkSuccessData is cast to NetworkErrorData in the else branch
        // below.
        val restResult = filtersNetworkService.getFilters()

        logger.debug("refreshSync result:$restResult")

        when (restResult) {

            is NetworkSuccessData<*> -> {

                try {
                    // Validation throws InvalidDataException before anything is cached or
                    // published, so rejected data never reaches the cache or the states.
                    filtersModelValidator.validate(restResult.data as FiltersDO)

                    val filters = FiltersModelMapper.toFiltersModel(restResult.data as FiltersDO)

                    // Stored under the same key that loadFromTheDb reads, so the next cold load
                    // can skip the network.
                    localCacheDao.updateIfChanged(localEntityAssembler.create(filters.originalFiltersDO,
                        "photo/filters", FiltersDO::class.java))

                    speciesState.value = filters.species
                    mediaTypesState.value = filters.mediaTypes
                    timesOfDayState.value = filters.timesOfDay


                } catch (ex: InvalidDataException) {
                    // Removing the entry makes the next loadFromTheDb find nothing, so
                    // ensureLoaded goes back to the network.
                    localCacheDao.deleteByUrl("photo/filters")
                    speciesState.value = EMPTY
                    mediaTypesState.value = emptyList()
                    timesOfDayState.value = emptyList()
                }
            }

            else -> {
                // only a malformed response drops the cached filters
                if ((restResult as NetworkErrorData<*>).state == ErrorType.INVALID_JSON) {
                    localCacheDao.deleteByUrl("photo/filters")
                    speciesState.value = EMPTY
                    mediaTypesState.value = emptyList()
                    timesOfDayState.value = emptyList()
                }
            }
        }

        logger.debug("FiltersRepository refreshSync DONE species size:" + speciesState.value.items.size)
        logger.debug("FiltersRepository refreshSync DONE media types size:" + mediaTypesState.value.size)
        logger.debug("FiltersRepository refreshSync DONE timesOfDay size:" + timesOfDayState.value.size)
    }






}

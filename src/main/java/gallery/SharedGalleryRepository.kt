/*
 * Keeps the shared gallery's photo list in pagingState and its load progress in loadingStatus, and
 * reloads it whenever the shared-filters preference, the shared flag or connectivity emits.
 * loadPhotos turns the stored filter preferences into a GalleryFilter via buildFilter, then
 * loadInternal asks the network for a page and writes it to the shared photo database inside a
 * transaction before emitting it. An HTTP error empties the list with an error state; any other
 * error falls back to the unfiltered cache, adds an offline placeholder, and stores and emits that
 * instead. REFRESH replaces the stored table, while APPEND adds to it and emits the whole table.
 */
package gallery

import app.applink.prefs.PreferenceService
import app.applink.prefs.PREF_GALLERY_SHARED_FILTERS
import dalritor.applink.gallery.data.PhotoListDO
import app.camera.banner.RangeBoundary
import app.camera.ui.DateBoundaryResolver
import app.camera.ui.DateRangeParser
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.emptystate.CustomTagId
import app.emptystate.SpeciesId
import app.gallery.model.GalleryFilter
import app.gallery.model.GalleryPhotoModelValidator
import app.gallery.network.GalleryNetworkDelegates
import gallery.mapping.GalleryPhotoMapper
import app.gallery3.GalleryPlaceholders
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraIds
import clock.TimeProvider
import app.ui.Checks
import connectivity.ConnectivityState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import dalritor.applink.gallery.db.GallerySharedPhotoDatabase
import dalritor.applink.gallery.db.UnfilteredGallerySharedPhotoCacheDatabase
import java.time.ZonedDateTime
import app.settings.ui.withTransaction

class SharedGalleryRepository(
    ioDispatcher: CoroutineDispatcher,
    private val networkService: GalleryNetworkDelegates,
    val photoDatabase: GallerySharedPhotoDatabase,
    val unfilteredCacheDatabase: UnfilteredGallerySharedPhotoCacheDatabase,
    val preferences: PreferenceService,
    val timeProvider: TimeProvider,
    val photoValidator: GalleryPhotoModelValidator,
    private val connectivityState: ConnectivityState,
    val photoEntityAssembler: GalleryPhotoMapper
) {

    /**
     * Starts as INITIAL_STATE with no photos; a successful or offline load sets VALID, and an HTTP
     * error sets ERROR or ERROR_SHARE with an empty list.
     */
    val pagingState = MutableStateFlow(
        GalleryData(
            GalleryLoadState.INITIAL_STATE,
            emptyList()
        )
    )
    /**
     * Holds LOADING_REFRESH or LOADING_MORE while loadInternal runs, and NOT_LOADING otherwise,
     * including after an early return or a thrown exception.
     */
    val loadingStatus = MutableStateFlow(LoadingStatus.NOT_LOADING)
    /** The paged data under the name the shared gallery's collector reads. */
    val galleryData: MutableStateFlow<GalleryData> get() = pagingState
    /**
     * A second alias of pagingState; pagingState, galleryData and galleryDataFlow all read and
     * write the same flow.
     */
    val galleryDataFlow: MutableStateFlow<GalleryData> get() = pagingState
    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Each of the three collectors below answers every emission with a full REFRESH. They run
     * independently in GlobalScope, so their loads are not serialized against one another.
     */
    init {
        GlobalScope.launch(ioDispatcher) {
            preferences.prefsStore.getStringFlow(PREF_GALLERY_SHARED_FILTERS, "").collect {
                logger.debug("sharedFilters collect preferences change")
                loadPhotos(GalleryFilterRequest.REFRESH)
            }
        }
        GlobalScope.launch(ioDispatcher) {
            PreferenceService.isShared.collect {
                logger.debug("isShared collect preferences change")
                loadPhotos(GalleryFilterRequest.REFRESH)
            }
        }
        GlobalScope.launch(ioDispatcher) {
            connectivityState.isInternetConnectivityAvailable.collect {
                logger.debug("connectivityState collect connectivity state")
                loadPhotos(GalleryFilterRequest.REFRESH)
            }
        }
    }

    /**
     * Builds the filter from the map of shared filters stored in preferences; a key that is absent
     * yields an empty list for that filter.
     */
    private fun buildFilter(endDate: ZonedDateTime?): GalleryFilter {
        val sharedFiltersFromPreferences = preferences.getSharedFilters()

        val setting = sharedFiltersFromPreferences["DATE_RANGE"]
        // Only the first stored DATE_RANGE entry is parsed; any further entries are ignored.
        val dateRange = DateRangeParser.parse(setting?.firstOrNull())

        // A non-null endDate argument overrides the end of the stored range; loadPhotos passes one
        // only for APPEND, as the paging cursor. The full-HD and favorites filters are always off
        // for the shared gallery.
        return GalleryFilter(
            startDate = DateBoundaryResolver.resolve(dateRange?.start, RangeBoundary.START),
            endDate = endDate ?: DateBoundaryResolver.resolve(dateRange?.end, RangeBoundary.END),
            cameraFilters = sharedFiltersFromPreferences["CAMERAS"]?.map {
                CameraIds.fromString(it)
            } ?: emptyList(),
            speciesFilters = sharedFiltersFromPreferences["SPECIES"]?.map {
                // Each species id is checked by Checks.assertValid before it is wrapped in a
                // SpeciesId.
                Checks.assertValid(it)
                SpeciesId(it)
            } ?: emptyList(),
            customTagsFilters = sharedFiltersFromPreferences["CUSTOM_TAG"]?.map {
                CustomTagId(it)
            } ?: emptyList(),
            mediaTypesFilters = sharedFiltersFromPreferences["MEDIA_TYPES"]
                ?.toList()
                ?: emptyList(),
            isFullHdFilterEnabled = false,
            isFavoritesFilterEnabled = false,
            dayOfTimeFilters = sharedFiltersFromPreferences["TIME_OF_DAY"]
                ?.toList()
                ?: emptyList()
        )
    }

    /**
     * REFRESH asks again from the end of the stored date range. Any other request reads the photos
     * currently shown and uses the last one's dateTaken as the new end date. For example, if the
     * last photo was taken at 10:00, the next page is requested up to 10:00. If no photos are
     * shown, or the last one has no dateTaken, nothing is loaded and loadingStatus is not touched.
     */
    suspend fun loadPhotos(loadType: GalleryFilterRequest) {
        logger.debug("SharedGalleryRepository load loadType:$loadType")
        if (loadType == GalleryFilterRequest.REFRESH) {
            loadInternal(buildFilter(null), GalleryFilterRequest.REFRESH)
        } else {
            val currentData = pagingState.first()
            currentData.photos.lastOrNull()?.dateTaken?.let { endDate ->
                loadInternal(buildFilter(endDate), GalleryFilterRequest.APPEND)
            }
        }
    }

    private suspend fun loadInternal(
        galleryFilter: GalleryFilter,
        loadType: GalleryFilterRequest
    ) {
        // With no camera selected, no request is made and pagingState keeps its previous value.
        if (galleryFilter.cameraFilters.isEmpty()) {
            logger.debug("SharedGalleryRepository loadInternal empty camera list galleryFilter:$galleryFilter loadType:$loadType")
            loadingStatus.value = LoadingStatus.NOT_LOADING
            return
        }

        logger.debug("SharedGalleryRepository loadInternal galleryFilter:$galleryFilter loadType:$loadType START")

        // The status is set before the network call so that observers see the load start; the
        // finally block below resets it.
        loadingStatus.value = if (loadType == GalleryFilterRequest.REFRESH) LoadingStatus.LOADING_REFRESH else LoadingStatus.LOADING_MORE

        try {
            val listState = networkService.photoNetworkDelegate.loadPhotos(galleryFilter, true)

            // Used only by the log line below.
            val listResponse = (listState as? NetworkSuccessData<*>)?.data as PhotoListDO?

            logger.debug("SharedGalleryRepository loadInternal response:$listState size:${listResponse?.photos?.size}")

            when (listState) {
                is NetworkSuccessData<*> -> {
                    photoDatabase.withTransaction {
                        // The table is read before any write, so the check below can tell whether
                        // there was anything to append to.
                        val existing = photoDatabase.getSharedPhotoDao().observePhotos().first()
                        val entities = photoEntityAssembler.mapPhotos((listState.data as PhotoListDO?)?.photos)

                        // When the table is empty, an APPEND is treated like a REFRESH: the table
                        // is cleared and the page becomes the whole list.
                        if (loadType == GalleryFilterRequest.REFRESH || existing.isEmpty()) {
                            photoDatabase.getSharedPhotoDao().run { clear(); insertPhotos(entities) }
                        } else {
                            // Only appended pages are passed to the validator; a refreshed page is
                            // stored without this check.
                            photoValidator.validate((listState.data as PhotoListDO?)?.photos)
                            photoDatabase.getSharedPhotoDao().insertPhotos(entities)
                        }
                        pagingState.emit(
                            GalleryData(
                                state = GalleryLoadState.VALID,
                                // An appended page joins the photos shown (as offline below): the
                                // grid shows the whole table, not the last page alone.
                                photos = if (loadType == GalleryFilterRequest.REFRESH || existing.isEmpty()) entities
                                    else photoDatabase.getSharedPhotoDao().observePhotos().first()
                            )
                        )
                    }
                }
                is NetworkErrorData<*> -> when (listState.state) {
                    // The HTTP branch sets pagingState directly and empties the list, so the grid
                    // shows the error state instead of stale photos.
                    ErrorType.ERROR_HTTP -> {
                        // A forbidden share action gets its own error state
                        if (listState.message?.contains("SHARE_ACTION_FORBIDDEN") == true)
                            pagingState.value = GalleryData(GalleryLoadState.ERROR_SHARE, emptyList())
                        else
                            pagingState.value = GalleryData(GalleryLoadState.ERROR, emptyList())
                    }

                    else -> {
                        logger.debug("SharedGalleryRepository loadInternal loadType:$loadType - network call is failing. Switching to offline mode")

                        // The cache query needs an end date. An APPEND brings the cursor here,
                        // while a REFRESH usually falls back to resolveEndDate.
                        val endDate = galleryFilter.endDate ?: resolveEndDate()
                        val cacheDao = unfilteredCacheDatabase.getUnfilteredSharedPhotoDao()

                        // Species ids, media types and times of day go to the cache query as one list
                        val speciesAndCategory = galleryFilter.speciesFilters
                            .map { it.value }
                            .toMutableList()
                            .apply {
                                // Media types and times of day are joined to the species ids as
                                // plain strings; for example, one species plus "VIDEO" gives a
                                // list of two.
                                addAll(galleryFilter.mediaTypesFilters)
                                addAll(galleryFilter.dayOfTimeFilters)
                            }

                        val cameras = galleryFilter.cameraFilters
                        val entities = cacheDao.queryPhotos(
                            endDate = endDate,
                            cameras = cameras,
                            highResOnly = galleryFilter.isFullHdFilterEnabled,
                            favoritesOnly = galleryFilter.isFavoritesFilterEnabled,
                            speciesIds = speciesAndCategory
                        ).toMutableList()

                        // The offline placeholder is added after the cached photos, so it sits
                        // last in the list emitted on REFRESH. A following APPEND then takes its
                        // dateTaken as the end date.
                        entities.add(GalleryPlaceholders.createOfflinePhoto(timeProvider))

                        logger.debug("SharedGalleryRepository loadInternal offline mode cache result size:${entities.size}")

                        // The offline REFRESH replaces the table with the cached photos and the
                        // placeholder, just as an online REFRESH would.
                        if (loadType == GalleryFilterRequest.REFRESH) {
                            photoDatabase.withTransaction {
                                photoDatabase.getSharedPhotoDao().run { clear(); insertPhotos(entities) }

                                pagingState.emit(
                                    GalleryData(
                                        state = GalleryLoadState.VALID,
                                        photos = entities
                                    )
                                )
                            }
                        } else {
                            // The offline APPEND inserts into the table and emits the full table
                            // re-read inside the same transaction, not the cached page alone.
                            photoDatabase.withTransaction {
                                val merged = photoDatabase.getSharedPhotoDao().run { insertPhotos(entities); observePhotos().first() }

                                pagingState.emit(
                                    GalleryData(
                                        state = GalleryLoadState.VALID,
                                        photos = merged
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } finally {
            // Runs even when the network call, the database or the validator throws, so
            // loadingStatus never stays stuck in a loading state.
            loadingStatus.value = LoadingStatus.NOT_LOADING
        }
        logger.debug("SharedGalleryRepository loadInternal galleryFilter:$galleryFilter loadType:$loadType END")
    }

    /**
     * Resolves the end of the stored DATE_RANGE. When the resolver returns null, it falls back to
     * the current time plus 100 years, which leaves the cache query without a practical upper
     * bound.
     */
    private fun resolveEndDate(): ZonedDateTime {
        val dates = preferences.getSharedFilters()["DATE_RANGE"]
        val dateRange = DateRangeParser.parse(dates?.firstOrNull())

        val endDate = DateBoundaryResolver.resolve(dateRange?.end, RangeBoundary.END)
            ?: timeProvider.now2().plusYears(100)

        logger.debug("GalleryRepository load endDate:$endDate")
        return endDate
    }
}

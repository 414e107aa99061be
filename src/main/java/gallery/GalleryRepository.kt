/*
 * Keeps a local table of gallery photos in step with the server and publishes it as flows for the
 * gallery screens. At startup three collectors run: every database emission goes into loadEvents
 * (mirrored by galleryState), and changes to the filter preferences or a regained connection each
 * start a refresh. load builds a GalleryFilter from the stored preferences and calls loadInternal,
 * which writes the server's page into the displayed table or, when the request fails, fills it
 * from the unfiltered cache plus one placeholder photo. Deletes, favourites and HD requests call
 * the network first and then update both the displayed table and the unfiltered cache, while
 * loadState reports progress.
 */
package gallery

import app.account.AccountRepository
import app.account.AccountHelpers.logErrorWithCause
import app.gallery.photodelete.PhotoIndex
import dalritor.applink.base.network.data.ApiCallResult
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.applink.prefs.PreferenceService
import app.camera.banner.RangeBoundary
import app.camera.ui.DateBoundaryResolver
import app.camera.ui.DateRangeParser
import app.cameralist.controller.CameraListRepository
import app.emptystate.CustomTagId
import app.emptystate.SpeciesId
import app.gallery.model.GalleryFilter
import app.gallery.model.GalleryMediaTagUpdateAccessData
import app.gallery.model.GalleryPhotoModelValidator
import app.gallery.model.MediaTagsUpdateStatus
import app.gallery.network.GalleryNetworkDelegates
import app.gallery.network.HdRequestStatus
import app.gallery3.DownloadStatus
import app.gallery3.GalleryPlaceholders
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.CameraIds
import app.model.PhotoId
import app.settings.ui.ApiCallErrorMapper
import app.settings.ui.withTransaction
import app.ui.Checks
import clock.TimeProvider
import connectivity.ConnectivityState
import gallery.mapping.GalleryPhotoMapper
import hd.repository.HdRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.gallery.data.GalleryMediaTagsRequestDO
import dalritor.applink.gallery.data.GalleryPhotoDO
import dalritor.applink.gallery.data.PhotoListDO
import dalritor.applink.gallery.db.GalleryPhotoDatabase
import dalritor.applink.gallery.db.UnfilteredGalleryPhotoCacheDatabase
import subscription.storage.StorageSubscriptionsRepository
import java.time.ZonedDateTime

/**
 * galleryPhotoDatabase holds the list currently shown under the active filter.
 * unfilteredGalleryPhotoCacheDatabase only receives pages loaded with an empty filter, plus
 * single-photo updates, and it is the source queried when the network fails. Code that writes one
 * table usually has to write the other too, or the offline view drifts from the online one.
 */
class GalleryRepository(
    ioDispatcher: CoroutineDispatcher,
    private val galleryNetworkService: GalleryNetworkDelegates,
    val galleryPhotoDatabase: GalleryPhotoDatabase,
    val unfilteredGalleryPhotoCacheDatabase: UnfilteredGalleryPhotoCacheDatabase,
    val preferenceService: PreferenceService,
    private val timeService: TimeProvider,
    private val galleryPhotoDOValidator: GalleryPhotoModelValidator,
    val connectivityState: ConnectivityState,
    private val hdRepository: HdRepository,
    private val accountRepository: AccountRepository,
    private val galleryPhotoEntityAssembler: GalleryPhotoMapper,
    private val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    private val cameraListRepository: CameraListRepository
) {
    /**
     * With replay = 1 a new collector gets the latest list at once, which is what load relies on
     * for paging. Before the first database emission, first() on this flow suspends until one
     * arrives.
     */
    val loadEvents: MutableSharedFlow<GalleryData> = MutableSharedFlow(replay = 1)
    /** The latest owned photo list as a state, for the photo viewer paging through the owned tab. */
    val galleryState: StateFlow<GalleryData> =
        loadEvents.stateIn(GlobalScope, SharingStarted.Eagerly, GalleryData(GalleryLoadState.INITIAL_STATE, emptyList()))
    /**
     * Set to LOADING_REFRESH or LOADING_MORE at the start of loadInternal and put back to
     * NOT_LOADING in its finally block. No other method here writes it.
     */
    private val loadState: MutableStateFlow<LoadingStatus> = MutableStateFlow(LoadingStatus.NOT_LOADING)
    /** The loading status, which the owned gallery's refresh indicator follows. */
    val state: MutableStateFlow<LoadingStatus> get() = loadState
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    init {
        // Publishes the stored photos to the gallery listeners
        GlobalScope.launch(ioDispatcher) {
            // Each database emission is published as valid data. A change of loading state alone
            // emits no new GalleryData.
            galleryPhotoDatabase.getPhotoDao().observePhotos().collect { photos ->
                loadEvents.emit(GalleryData(GalleryLoadState.VALID, photos))
            }
        }
        // Reloads the gallery when the filters change
        GlobalScope.launch(ioDispatcher) {
            // The emitted value itself is ignored. load reads the preferences again through
            // createGalleryFilter, so the refresh always uses whatever is stored when it runs.
            preferenceService.observeGalleryUniversalFilters().collect {
                load(GalleryFilterRequest.REFRESH)
            }
        }
        // Reloads the gallery when the connection comes back
        GlobalScope.launch(ioDispatcher) {
            // Only true values start a refresh. A false value does nothing, so going offline keeps
            // the current list until the next load.
            connectivityState.isConnected.collect { connected ->
                if (connected) {
                    load(GalleryFilterRequest.REFRESH)
                }
            }
        }
    }

    /**
     * Builds the filter from the set-valued universal filter map. A missing key gives an empty
     * list or false, so with no stored preferences the result has only the dates that
     * DateBoundaryResolver derives from a null range. A non-null endDate replaces the end of the
     * stored date range, but the stored start is still applied. APPEND paging uses this to ask for
     * photos older than the last one shown.
     */
    fun createGalleryFilter(endDate: ZonedDateTime?): GalleryFilter {
        val prefs = preferenceService.getGalleryUniversalFilters();
        val speciesIds = prefs.get("SPECIES");
        val customTagIds = prefs.get("CUSTOM_TAG");
        val mediaTypes = prefs.get("MEDIA_TYPES");
        val cameraIdsValues = prefs.get("CAMERAS");
        // The HD flag is read from a separate boolean preference (default false), not from the
        // universal filter map, so it is not among the filter values whose changes the init
        // collector observes.
        val hdIsEnabled = preferenceService.prefs.getBoolean("PREF_GALLERY_HD_FILTER", false);
        val favoriteIsEnabled = prefs.get("HD");
        val dayOfTime = prefs.get("TIME_OF_DAY");
        val dateRangeIsEnabled = prefs.get("DATE_RANGE");

        // Only the first entry of the set is parsed. parse receives null when the key is absent or
        // the set is empty.
        val dateRange = DateRangeParser.parse(dateRangeIsEnabled?.firstOrNull());
        val startDate = DateBoundaryResolver.resolve(dateRange?.start, RangeBoundary.START);
        val resolvedEndDate = endDate ?: DateBoundaryResolver.resolve(dateRange?.end, RangeBoundary.END);

        return GalleryFilter(
            startDate,
            resolvedEndDate,
            cameraIdsValues?.toList()?.map { CameraIds.fromString(it) } ?: emptyList(),
            speciesIds?.toList()?.map {
                Checks.assertValid(it)
                SpeciesId(it)
            } ?: emptyList(),
            customTagIds?.toList()?.map { CustomTagId(it) } ?: emptyList(),
            mediaTypes?.toList() ?: emptyList(),
            hdIsEnabled,
            favoriteIsEnabled?.isNotEmpty() ?: false,
            dayOfTime?.toList() ?: emptyList()
        )
    }

    /**
     * Succeeds only when the server reports exactly one deleted photo. A null or other count gives
     * ApiCallSuccess(false) and leaves the local rows in place. A network error, or a missing
     * response value, is returned through ApiCallErrorMapper without touching either table.
     */
    suspend fun deletePhoto(cameraId: CameraId, photoId: PhotoId): ApiCallResult<Boolean> {
        logger.debug("GalleryRepository deletePhoto cameraId:$cameraId photoId:$photoId");
        val galleryPhotoDOStatus = galleryNetworkService.photoNetworkDelegate.deletePhotos(cameraId, listOf(photoId));

        val value = galleryPhotoDOStatus.value;
        val error = galleryPhotoDOStatus.error;
        if (error != null || value == null) {
            logger.debug("GalleryRepository deletePhoto END result:$galleryPhotoDOStatus.exception.asApiCallError()");
            return ApiCallErrorMapper.map(error);
        }
        var retUnit: Boolean;
        if ((value.deletedPhotos ?: 0) != 1) {
            logger.debug("GalleryRepository deletePhoto END result fail");
            retUnit = false;
        } else {
            // The row leaves both the displayed table and the unfiltered cache, so an offline
            // fallback cannot bring the deleted photo back.
            withTransaction(galleryPhotoDatabase) {
                galleryPhotoDatabase.getPhotoDao().deletePhoto(photoId.value)
                unfilteredGalleryPhotoCacheDatabase.getUnfilteredPhotoDao().deletePhoto(photoId.value)
            }
            logger.debug("GalleryRepository deletePhoto END result success");
            retUnit = true;
        }
        return ApiCallSuccess(retUnit);
    }

    /**
     * Works in two phases: first the explicit photo ids of each camera, then the time ranges under
     * the current filter. A network error in either phase returns at once, so deletions already
     * done on the server get no local cleanup. A count mismatch marks ERROR but the remaining
     * cameras are still processed. For example, if camera A asks for 3 ids and the server reports
     * 2, the result is ERROR, the time phase is skipped, and nothing is cleared or reloaded.
     */
    suspend fun deletePhotos(photoIndex: PhotoIndex): ApiCallResult<DeleteStatus> {
        logger.debug("GalleryRepository deletePhotos START")
        var finalResult = DeleteStatus.SUCCESS

        val cameraIdDeleteMap = photoIndex.photosByCamera
        cameraIdDeleteMap.forEach { (cameraId, pendingPhotoDeleteList) ->

            val photoIds = pendingPhotoDeleteList.map { it.photoId }
            val galleryPhotoDOStatus = galleryNetworkService.photoNetworkDelegate.deletePhotos(cameraId, photoIds)
            val errorStatus = galleryPhotoDOStatus.error
            if (errorStatus != null) {
                logErrorWithCause("GalleryRepository deletePhotos error:", errorStatus, logger, errorStatus)
                return ApiCallErrorMapper.map(galleryPhotoDOStatus.error)
            }
            val deletedPhotos = galleryPhotoDOStatus.value?.deletedPhotos ?: 0
            if (deletedPhotos != photoIds.size) {
                finalResult = DeleteStatus.ERROR
            }
        }

        logger.debug("GalleryRepository deletePhotos     deleteCameraPhotos deletePhoto result:$finalResult")
        if (finalResult == DeleteStatus.SUCCESS) {
            // Each range is deleted on the server together with the active filter from the
            // preferences, so only photos that match the filter inside that window are targeted.
            photoIndex.photosByTime.forEach { range ->
                val galleryPhotoDOStatus = galleryNetworkService.photoNetworkDelegate.deleteByTimeAndFilter(
                    startTime = range.dateStart,
                    endTime = range.dateEnd,
                    galleryFilter = createGalleryFilter(null)
                )
                val errorStatus = galleryPhotoDOStatus.error
                if (errorStatus != null) {
                    logErrorWithCause("Gallery Repository deleteByTimeAndFilterPhotos error ", errorStatus, logger, errorStatus)
                    return ApiCallErrorMapper.map(galleryPhotoDOStatus.error)
                }
                val deletePhotoResponse = galleryPhotoDOStatus.value
                // finalResult never returns to SUCCESS within this loop, so one null response
                // makes the whole call ERROR even if later ranges succeed.
                if (deletePhotoResponse == null) {
                    finalResult = DeleteStatus.ERROR
                } else if (deletePhotoResponse.deletedPhotos == 0 && cameraIdDeleteMap.isEmpty()) {
                    finalResult = DeleteStatus.ZERO_PHOTO_DELETED
                }
            }
        }
        logger.debug("GalleryRepository deletePhotos     deleteByTimeAndFilterPhotos deletePhoto result:$finalResult")

        // Both tables are cleared rather than edited row by row, because deletions by time range
        // do not name the photos that were removed.
        if (finalResult == DeleteStatus.SUCCESS) {
            // Clear the cached photos.
            galleryPhotoDatabase.getPhotoDao().clear()
            unfilteredGalleryPhotoCacheDatabase.getUnfilteredPhotoDao().clear()
            // With an active filter, reload the unfiltered cache from the network.
            if (!createGalleryFilter(null).isEmpty) {
                // With all-empty, null and false arguments this is the unfiltered request. It
                // refills the offline cache, because the refresh below runs under a non-empty
                // filter and loadInternal only writes the cache for an empty filter. When the
                // filter is empty, that refresh refills the cache by itself.
                val rebuild = GalleryFilter(null, null, emptyList(), emptyList(), emptyList(), emptyList(), false, false, emptyList())
                val optimisticUnfilteredResult = galleryNetworkService.photoNetworkDelegate.loadPhotos(rebuild, false)
                // A failed rebuild request is ignored. The unfiltered cache then stays empty until
                // a later unfiltered load succeeds.
                if (optimisticUnfilteredResult is NetworkSuccessData<*>) {
                    val photoList = optimisticUnfilteredResult.data as PhotoListDO
                    val photos = photoList.photos
                    val entityList = galleryPhotoEntityAssembler.mapPhotos(photos)
                    unfilteredGalleryPhotoCacheDatabase.getUnfilteredPhotoDao().insertPhotos(entityList)
                }
            }
            load(GalleryFilterRequest.REFRESH)
        }

        logger.debug("GalleryRepository deletePhotos END result:$finalResult")
        return ApiCallSuccess(finalResult)
    }

    /**
     * REFRESH reloads from scratch with the current preferences. Any other request type pages: it
     * takes the last photo of the latest list and loads the photos up to its dateTaken with
     * APPEND. If the list is empty or that photo has no date, nothing is loaded and the loading
     * state stays as it was.
     */
    suspend fun load(loadType: GalleryFilterRequest) {
        logger.debug("GalleryRepository load loadType:$loadType");
        if (loadType == GalleryFilterRequest.REFRESH) {
            loadInternal(createGalleryFilter(null), GalleryFilterRequest.REFRESH);
            return;
        }
        val galleryData = loadEvents.first();
        val galleryPhotoDO = galleryData.photos.lastOrNull();
        val dateTaken = if (galleryPhotoDO != null) galleryPhotoDO.dateTaken else null;
        if (dateTaken != null) {
            loadInternal(createGalleryFilter(dateTaken), GalleryFilterRequest.APPEND);
        }
    }

    /**
     * Runs one network request and writes the outcome into the displayed table. Every insert
     * reaches loadEvents through the database observer started in init, not through this method.
     * REFRESH replaces the table, while APPEND adds rows to it, so the end date passed in decides
     * where the new page continues.
     */
    suspend fun loadInternal(galleryFilter: GalleryFilter, loadType: GalleryFilterRequest) {
        logger.debug("GalleryRepository loadInternal galleryFilter:$galleryFilter loadType:$loadType START");
        if (loadType == GalleryFilterRequest.REFRESH) {
            loadState.emit(LoadingStatus.LOADING_REFRESH);
        } else {
            loadState.emit(LoadingStatus.LOADING_MORE);
        }
        try {
            val networkResult = galleryNetworkService.photoNetworkDelegate.loadPhotos(galleryFilter, false);
            // This cast is only used for the size in the debug line. The branch below checks the
            // result type on its own.
            val successData = networkResult as? NetworkSuccessData<PhotoListDO>;
            val listOfGalleryPhotoDO = if (successData != null) successData.data?.photos else null;
            val size = if (listOfGalleryPhotoDO != null) listOfGalleryPhotoDO.size else null;
            logger.debug("GalleryRepository loadInternal response:$networkResult size:$size");
            if (networkResult is NetworkSuccessData<*>) {
                // Clearing and inserting share one transaction, which may spare observers a
                // separate emission of the empty table on REFRESH.
                withTransaction(galleryPhotoDatabase) {
                    if (loadType == GalleryFilterRequest.REFRESH) {
                        galleryPhotoDatabase.getPhotoDao().clear()
                    }
                    val refreshedEntities = galleryPhotoEntityAssembler.mapPhotos((networkResult.data as PhotoListDO).photos)
                    galleryPhotoDatabase.getPhotoDao().insertPhotos(refreshedEntities)
                    // Only pages loaded with an empty filter go into the unfiltered cache, so the
                    // offline query is never run against rows a filter already narrowed.
                    if (galleryFilter.isEmpty) {
                        unfilteredGalleryPhotoCacheDatabase.getUnfilteredPhotoDao().insertPhotos(refreshedEntities)
                    }
                }
            } else if (networkResult is NetworkErrorData<*>) {
                logger.debug("GalleryRepository loadInternal loadType:$loadType - network call is failing. Switching to offline mode");
                val beforeDate = galleryFilter.endDate
                // The explicit end date is used first. Otherwise resolveEndDate reads the stored
                // range again and, if that has no end, falls back to roughly a hundred years
                // ahead, which takes in every cached photo.
                val offlineEndDate: ZonedDateTime = beforeDate ?: this.resolveEndDate();
                val photoDao = unfilteredGalleryPhotoCacheDatabase.getUnfilteredPhotoDao();
                val speciesFilterValues = galleryFilter.speciesFilters.map { it.value };
                // Species ids, media types and time-of-day values go to the DAO as one combined
                // list. Cameras, HD and favourites are passed as separate arguments.
                val finalFilterList = speciesFilterValues.plus(galleryFilter.mediaTypesFilters).plus(galleryFilter.dayOfTimeFilters);
                val cachedGalleryPhotos = photoDao.queryPhotos(offlineEndDate, galleryFilter.cameraFilters, galleryFilter.isFullHdFilterEnabled, galleryFilter.isFavoritesFilterEnabled, finalFilterList).toMutableList();

                val message = networkResult.message
                // Exactly one placeholder is added to the cached rows. A server message containing
                // that phrase selects the history-limit placeholder, and any other error message,
                // or none, selects the offline placeholder.
                if (message != null && message.contains("non club members")) {
                    cachedGalleryPhotos.add(GalleryPlaceholders.createHistoryLimitPhoto(timeService));
                } else {
                    cachedGalleryPhotos.add(GalleryPlaceholders.createOfflinePhoto(timeService));
                }
                logger.debug("GalleryRepository loadInternal offline mode cache result size:${cachedGalleryPhotos.size}");
                // On REFRESH the cache result replaces the displayed table, and on APPEND it is
                // added below the current rows.
                if (loadType == GalleryFilterRequest.REFRESH) {
                    withTransaction(galleryPhotoDatabase) {
                        galleryPhotoDatabase.getPhotoDao().clear()
                        galleryPhotoDatabase.getPhotoDao().insertPhotos(cachedGalleryPhotos)
                    }
                } else {
                    withTransaction(galleryPhotoDatabase) {
                        galleryPhotoDatabase.getPhotoDao().insertPhotos(cachedGalleryPhotos)
                    }
                }
            } else {
                // A result that is neither success nor error throws. The finally block below still
                // resets the loading state.
                throw NoWhenBranchMatchedException()
            }
        } finally {
            // Runs on success, on failure and on cancellation, so the refresh indicator cannot
            // stay stuck in a loading state.
            loadState.emit(LoadingStatus.NOT_LOADING)
        }
        logger.debug("GalleryRepository loadInternal  galleryFilter:$galleryFilter loadType:$loadType END");
    }

    /**
     * Fetches one photo and, on success, writes the mapped row into both tables, which updates any
     * open gallery through the observer. PHOTO then refreshes the account, VIDEO refreshes the HD
     * repository, and a null type refreshes neither. The raw network result is returned whether or
     * not anything was stored.
     */
    suspend fun refreshCameraPhotoDataSync(cameraId: CameraId, photoId: PhotoId, type: HdMediaType?): ApiCallResult<GalleryPhotoDO?> {
        logger.debug("GalleryRepository refreshCameraPhotoDataSync START");
        val cameraPhotoResult = galleryNetworkService.hdNetworkDelegate.getCameraPhoto(cameraId, photoId);
        logger.debug("GalleryRepository refreshCameraPhotoDataSync cameraId:$cameraId photoId:$photoId getCameraPhoto -> singleGalleryPhotoResult:$cameraPhotoResult");
        if (cameraPhotoResult is ApiCallSuccess<*>) {
            val galleryPhotoDO = cameraPhotoResult.value as GalleryPhotoDO?;
            val galleryPhoto = if (galleryPhotoDO != null) galleryPhotoEntityAssembler.mapPhoto(galleryPhotoDO) else null;
            if (galleryPhoto != null) {
                galleryPhotoDatabase.getPhotoDao().insertPhoto(galleryPhoto);
                unfilteredGalleryPhotoCacheDatabase.getUnfilteredPhotoDao().insertPhoto(galleryPhoto);
            }
            if (type == HdMediaType.PHOTO) {
                accountRepository.refreshCurrentAccountAsync2();
            } else if (type == HdMediaType.VIDEO) {
                hdRepository.refreshAsync();
            }
        }
        logger.debug("GalleryRepository refreshCameraPhotoDataSync END");
        return cameraPhotoResult;
    }

    /**
     * Example: with no DATE_RANGE entry, parse gets null and the boundary resolves to null, so the
     * result is now2() plus 100 years.
     */
    fun resolveEndDate(): ZonedDateTime {
        val dateRangeSet = preferenceService.getGalleryUniversalFilters().get("DATE_RANGE")
        val parsedRange = DateRangeParser.parse(dateRangeSet?.firstOrNull())

        val endDate = DateBoundaryResolver.resolve(parsedRange?.end, RangeBoundary.END) ?: timeService.now2().plusYears(100L)

        logger.debug("GalleryRepository load endDate:$endDate")
        return endDate
    }

    /**
     * The status returned is the hdStatus of the photo that refreshCameraPhotoDataSync fetches
     * again, stores and uses to refresh the account. The result is null when that fetch fails or
     * returns no photo.
     */
    suspend fun refreshHdStatusAndCameraPhotoData(cameraId: CameraId, photoId: PhotoId): DownloadStatus? {
        logger.debug("GalleryRepository refreshHdStatusAndCameraPhotoData START");
        val hdStatus = galleryNetworkService.hdNetworkDelegate.getHdStatus(cameraId, photoId);
        val cameraPhotoResult = refreshCameraPhotoDataSync(cameraId, photoId, HdMediaType.PHOTO);
        logger.debug("GalleryRepository refreshHdStatusAndCameraPhotoData END hdPhotoStatus:$hdStatus photoResult:$cameraPhotoResult");
        if (cameraPhotoResult is ApiCallSuccess<*>) {
            val galleryPhotoDO = cameraPhotoResult.value as GalleryPhotoDO?;
            val galleryPhoto = if (galleryPhotoDO != null) galleryPhotoEntityAssembler.mapPhoto(galleryPhotoDO) else null;
            return if (galleryPhoto != null) galleryPhoto.hdStatus else null;
        }
        return null
    }

    /**
     * Same sequence as the photo variant, but it uses the video HD delegate, refreshes the HD
     * repository and returns hdVideoStatus.
     */
    suspend fun refreshHdVideoStatusAndCameraPhotoData(cameraId: CameraId, photoId: PhotoId): DownloadStatus? {
        logger.debug("GalleryRepository refreshHdVideoStatusAndCameraPhotoData START");
        val hdStatus = galleryNetworkService.hdVideoNetworkDelegate.getHdStatus(cameraId, photoId);
        val valueResult = refreshCameraPhotoDataSync(cameraId, photoId, HdMediaType.VIDEO);
        logger.debug("GalleryRepository refreshHdVideoStatusAndCameraPhotoData END hdVideoStatus:$hdStatus videoResult:$valueResult");
        if (valueResult is ApiCallSuccess<*>) {
            val galleryPhotoDO = valueResult.value as GalleryPhotoDO?;
            val galleryPhoto = if (galleryPhotoDO != null) galleryPhotoEntityAssembler.mapPhoto(galleryPhotoDO) else null;
            return if (galleryPhoto != null) galleryPhoto.hdVideoStatus else null;
        }
        return null;
    }

    /**
     * The local copy is fetched again only when the request succeeded or the photo cannot be had
     * in HD, so the stored row shows the new state. Any other status, or null, is returned without
     * touching local data, and the refresh result is ignored.
     */
    suspend fun requestFullHd(cameraId: CameraId, photoId: PhotoId): HdRequestStatus? {
        logger.debug("GalleryRepository requestHd cameraId$cameraId photoId:$photoId START");
        val hdStatus = galleryNetworkService.hdNetworkDelegate.requestHd(cameraId, photoId);
        logger.debug("GalleryRepository requestFullHd cameraId$cameraId photoId:$photoId END result:$hdStatus");
        if (hdStatus == HdRequestStatus.REQUEST_HD_SUCCESS || hdStatus == HdRequestStatus.PHOTO_NOT_AVAILABLE_IN_HD) {
            refreshCameraPhotoDataSync(cameraId, photoId, HdMediaType.PHOTO);
        }
        return hdStatus;
    }

    /**
     * Same rule as requestFullHd, applied through the video HD delegate with a VIDEO refresh.
     */
    suspend fun requestFullHdVideo(cameraId: CameraId, photoId: PhotoId): HdRequestStatus? {
        logger.debug("GalleryRepository requestFullHdVideo cameraId$cameraId photoId:$photoId START");
        val hdStatus = galleryNetworkService.hdVideoNetworkDelegate.requestHd(cameraId, photoId);
        logger.debug("GalleryRepository requestFullHdVideo cameraId$cameraId photoId:$photoId END result:$hdStatus");
        if (hdStatus == HdRequestStatus.REQUEST_HD_SUCCESS || hdStatus == HdRequestStatus.PHOTO_NOT_AVAILABLE_IN_HD) {
            refreshCameraPhotoDataSync(cameraId, photoId, HdMediaType.VIDEO);
        }
        return hdStatus;
    }

    /**
     * isFavorite is the photo's current state: true removes the favourite and false adds it. Only
     * a successful call writes !isFavorite into both tables. For example, isFavorite = true calls
     * removeFavorite and then stores false. A failure is returned unchanged and leaves the stored
     * state alone.
     */
    suspend fun setFavoriteForCameraPhoto(isFavorite: Boolean, photoId: PhotoId, cameraId: CameraId): ApiCallResult<*> {
        val galleryPhotoDOResult: ApiCallResult<*>;

        if(isFavorite) {
            galleryPhotoDOResult  =  galleryNetworkService.photoNetworkDelegate.removeFavorite(cameraId, photoId);
        } else {
            galleryPhotoDOResult  =  galleryNetworkService.photoNetworkDelegate.addFavorite(cameraId, photoId);
        }

        logger.debug("GalleryRepository setFavoriteForCameraPhoto result:$galleryPhotoDOResult");
        if (galleryPhotoDOResult is ApiCallSuccess<*>) {
            galleryPhotoDatabase.getPhotoDao().updatePhotoState(photoId, !isFavorite);
            unfilteredGalleryPhotoCacheDatabase.getUnfilteredPhotoDao().updatePhotoState(photoId, !isFavorite);
        }
        return galleryPhotoDOResult;
    }

    /**
     * Reports the outcome of the network update as a status plus an error type. No local table is
     * changed here. InvalidDataException becomes ERROR with a null error type, and any other
     * exception reaches the caller.
     */
    suspend fun updateMediaTags(galleryMediaTagsRequestDO: GalleryMediaTagsRequestDO): GalleryMediaTagUpdateAccessData {
        logger.debug("GalleryRepository updateSpeciesTags galleryMediaTagsRequestDO=$galleryMediaTagsRequestDO START");
        var result: GalleryMediaTagUpdateAccessData;
        try {
            val galleryInternalMediaTagDO = galleryNetworkService.mediaTagsNetworkDelegate.updateMediaTags(galleryMediaTagsRequestDO);
            if (galleryInternalMediaTagDO is NetworkSuccessData<*>) {
                result = GalleryMediaTagUpdateAccessData(MediaTagsUpdateStatus.SUCCESS, null as ErrorType?);
            } else {
                // A result that is neither success nor error throws NoWhenBranchMatchedException,
                // which the InvalidDataException handler below does not catch.
                if (!(galleryInternalMediaTagDO is NetworkErrorData<*>)) {
                    throw NoWhenBranchMatchedException()
                }
                val state = galleryInternalMediaTagDO.state;
                // Each network error state maps to one ErrorType. The when has no else branch, so
                // a new ErrorType will not compile until it is mapped here.
                val errorType: ErrorType =  when (state) {
                        ErrorType.CONNECTION_FAIL -> ErrorType.CONNECTION_FAIL
                        ErrorType.INVALID_JSON -> ErrorType.INVALID_JSON
                        ErrorType.ERROR_HTTP -> ErrorType.ERROR_HTTP
                }
                result = GalleryMediaTagUpdateAccessData(MediaTagsUpdateStatus.ERROR, errorType);
            }
        } catch (e: InvalidDataException) {
            logger.debug("GalleryRepository updateMediaTags InvalidDataException: ${e.message}");
            result = GalleryMediaTagUpdateAccessData(MediaTagsUpdateStatus.ERROR, null as ErrorType?);
        }
        logger.debug("GalleryRepository updateMediaTags END result: $result");
        return result;
    }
}

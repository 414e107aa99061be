package app.cameralist.controller

import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.ErrorType
import app.api.provider.NetworkSuccessData
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.auth2.ApplicationContextProvider
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.camera.CameraModel
import app.camera.CameraModelAssembler
import app.camera.CameraSubscriptionMapper
import flags.FeatureFlag
import camera.api.CameraListNetworkService
import dagger.Lazy
import app.camera.ui.DeviceStatusUtils
import app.json.MoshiConverter
import app.json.TypeUtils
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.CameraListStatus
import app.dranenex.DraneNexRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.cameralist.data.CameraDO

/**
 * Keeps one MutableStateFlow of camera list data. The local DB cache and network fetches feed it,
 * and most changes go through publish, which also trims the gallery camera filter and, on ERROR,
 * deletes the cached list.
 */
class CameraListRepository(
    applicationContextProvider: ApplicationContextProvider,
    ioDispatcher: CoroutineDispatcher,
    private val cameraModelAssembler: CameraModelAssembler,
    private val localCacheDao: LocalCacheDao,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val moshiConverter: MoshiConverter,
    private val preferenceService: PreferenceService,
    cameraTransmissionSubscriptionModelAssembler: CameraSubscriptionMapper,
    draneNexRepository: DraneNexRepository,
    private val cameraListNetworkService: Lazy<CameraListNetworkService>,
    subscriptionNetworkService: Lazy<*>,
    private val cameraListLazyRepository: CameraListLazyRepository,
    private val launchDarklyService: LaunchDarklyServiceImpl,
) {

    /**
     * Every debug and error call in this class goes through this Logger2, created with
     * LogLevel.NONE.
     */
    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * The initial value is INITIALIZING in both status slots, with no cameras and hasDataChanged
     * set to true; onUserLogout restores exactly this value.
     */
    val stateFlow: MutableStateFlow<CameraListData> =
            MutableStateFlow(
                CameraListData(
                    CameraListStatus.INITIALIZING,
                    CameraListStatus.INITIALIZING,
                    emptyList(),
                    true
                )
            )

    /**
     * Both coroutines are launched on GlobalScope, so they are not cancelled with any owner of
     * this repository and keep running for the life of the process.
     */
    init {
        logger.debug("CameraListRepository init()")
        // The logout listener is registered before the coroutines start, so a logout at any later
        // point resets the list.
        applicationContextProvider.addLogoutListener(::onUserLogout)
        // The cache load and the network refresh run in separate coroutines, with a fixed order (load, then refresh)
        // between them.
        val cacheLoad = GlobalScope.launch(ioDispatcher) {
            // Load the cached list from the DB
            loadFromTheDb2()
        }
        GlobalScope.launch(ioDispatcher) {
            // Waiting for the cache job means the cached list is published before any network
            // result; without it, a slow DB read could overwrite a fresher network list.
            cacheLoad.join()
            // Pre-Populate CameraList
            if (applicationContextProvider.currentState().isLoggedIn) {
                // Only a logged-in user gets the first fetch; otherwise the list stays at the
                // cached or initial value until the login state emits.
                refreshCameraList()
            }
            // Refresh The List After the Login Change
            applicationContextProvider.stateFlow.collect {
                // Every emission triggers a refresh with no login check, including emissions for a
                // logged-out state.
                refreshCameraList()
            }
        }
    }

    // Resets the list to its initial state
    private fun onUserLogout() {
        // Sets the flow directly instead of calling publish, so gallery filters are not pruned and
        // the cached "camera/all" entity is not deleted on logout.
        stateFlow.value = CameraListData(
            CameraListStatus.INITIALIZING,
            CameraListStatus.INITIALIZING,
            emptyList(),
            true
        )
    }

    /**
     * Each getter below reads this current snapshot at call time; none of them holds on to it.
     */
    val state get() = stateFlow.value

    // The names that the repository's callers use for the state and its flow.
    @JvmName("stateOf") fun getState(): CameraListData = state
    fun state(): CameraListData = state
    fun currentState(): CameraListData = state
    fun currentData(): CameraListData = state
    fun getCameraFeed(): CameraListData = state
    fun getCameraList(): CameraListData = state
    fun cameraList(): CameraListData = state

    /** An owned camera of the list; shared ones ([includeFavorites]) are not in it, so they give null. */
    fun getCameraModel(cameraId: CameraId, includeFavorites: Boolean = false): CameraModel? =
        state.cameras.firstOrNull { it.id == cameraId }
    /**
     * Callers get a read-only view of the same flow that publish writes to.
     */
    @JvmName("stateFlowOf") fun getStateFlow(): StateFlow<CameraListData> = stateFlow
    fun getStatusFlow(): StateFlow<CameraListData> = stateFlow
    val flowState: StateFlow<CameraListData> get() = stateFlow
    /** The same flow, under the name the home screen's alert-badge job collects it by. */
    val items: StateFlow<CameraListData> get() = stateFlow

    /** Deletes the camera from the account: true once the server has done it. */
    suspend fun deleteDevice(cameraId: CameraId): Boolean = cameraListNetworkService.get().deleteCamera(cameraId)

    // DB STATE
    suspend fun loadFromTheDb2() {
        // Runs once from init, before the first network refresh.
        logger.debug("CameraListRepository loadFromTheDb() START")
        // The cache key "camera/all" is the same one that onCameraListFetch writes and publish
        // deletes; a missing entity publishes nothing, leaving the state unchanged.
        localCacheDao.getEntity("camera/all")
            ?.let { cameraCacheEntity ->
                try {
                    // If assembly throws, the catch publishes ERROR, and publish then deletes this
                    // entity, so an unreadable cache is not read again on the next start.
                    val models = cameraModelAssembler.assembleWith4(cameraCacheEntity)
                    logger.debug("CameraListRepository loadFromTheDb list size:${models.size}")
                    // The current status moves into the second slot; hasDataChanged compares
                    // against the current state, so on a first load from the empty initial state
                    // any non-empty list gives true.
                    publish(
                        CameraListData(
                            CameraListStatus.LOADED,
                            state.status,
                            models, isDifferent(models, state)
                        )
                    )
                } catch (e: Exception) {
                    // The exception is logged and replaced by an ERROR state with an empty list.
                    logger.error("CameraListRepository loadFromTheDb exception", e)
                    publish(
                        CameraListData(
                            CameraListStatus.ERROR,
                            state.status,
                            listOf(), true
                        )
                    )
                }
            }
    }

    // Compares the models with the given state by their serialized CameraDO
    private fun isDifferent(
        models: List<CameraModel>,
        nextState: CameraListData
    ): Boolean {
        // Order matters: lists [A, B] and [B, A] differ because models are compared index by index
        // through their serialized originalCameraDO. Two empty lists give false, since any on an
        // empty sequence is false.
        return if (models.size != nextState.cameras.size) true
        else models.withIndex().any { (index, cameraModel) ->
                    moshiConverter.toJson3(
                        cameraModel.originalCameraDO,
                        CameraDO::class.java
                    ) != moshiConverter.toJson3(
                        nextState.cameras[index].originalCameraDO,
                        CameraDO::class.java
                    )
                }
    }

    // NW RESULT
    suspend fun onCameraListFetch(result: NetworkResult<*>): CameraListData {
        // Only the size of a success payload is logged; error results log 0.
        logger.debug("CameraListRepository onCameraListFetch cameraDOs size:${if (result is NetworkSuccessData<*>) (result.data as List<*>?)?.size else 0 }" )
        return when (result) {
            is NetworkSuccessData<*> -> {
                // The payload is cast to List<CameraDO> without a check; a null payload publishes
                // ERROR, which also clears the cache.
                when (val cameraDOs = result.data as List<CameraDO>?) {
                    // Network List Failure
                    null -> CameraListData(CameraListStatus.ERROR, state.status, listOf(), true).also(::publish)
                    else -> {
                        // Assemble the sorted list of models
                        val models = cameraModelAssembler.assembleSorted(cameraDOs)
                        // The entity is built from the sorted models' original DOs, so the cache
                        // keeps the sorted order that loadFromTheDb2 later reads back.
                        val  cacheEntity = localEntityAssembler.create(
                            models.map { it.originalCameraDO },
                            "camera/all", TypeUtils.listTypeOf(CameraDO::class)
                        )
                        // The Boolean returned here picks the branch below. The local value shares
                        // its name with the isDifferent method, but calls with arguments still
                        // reach the method because Boolean has no invoke operator.
                        val isDifferent = localCacheDao.updateIfChanged(cacheEntity)
                        when (isDifferent) {
                            // current value is different
                            true -> CameraListData(
                                CameraListStatus.LOADED,
                                state.status,
                                models, isDifferent(models, state)
                            ).also {
                                // Example: with 3 models of which 1 is instant, 3 - 1 = 2 > 0, so
                                // the preference is written; an empty or all-instant list skips
                                // it.
                                val analogicCameras = models.filter { DeviceStatusUtils.isInstant(it) }
                                if((models.size - analogicCameras.size) > 0){
                                    logger.debug("CameraListRepository updateUserPropertyForAnalytics setForceRemoteConfigRefreshIntervalInSeconds")
                                    // apply writes the preference asynchronously, and the write
                                    // does not wait on publish.
                                    preferenceService.persistentPrefs.edit().putInt("PREF_AD_FORCE_REMOTE_CONFIG_REFRESH_INTERVAL_IN_SECONDS", 0).apply()
                                }
                                // Published only after the preference write is queued.
                                publish(it)
                            }
                            // Nothing has changed: re-assemble the models from the cache entity
                            false -> CameraListData(CameraListStatus.LOADED, state.status, cacheEntity
                                .let { entity -> cameraModelAssembler.assembleWith4(entity) }, isDifferent(models, state)
                            ).also(::publish)
                        }.also { data ->
                            logger.debug("CameraListRepository onCameraListFetch  assemble models size:${models.size} isDifferent:${isDifferent}")
                        }
                    }
                }
            }
            is NetworkErrorData<*> -> when (result.state) {
                // Generic and HTTP failures keep the current cameras and previous status, so a
                // passing failure does not blank the list. CONNECTION_FAIL instead clears the
                // list, and publishing ERROR also deletes the cached entity.
                ErrorType.INVALID_JSON, ErrorType.ERROR_HTTP -> CameraListData(
                    CameraListStatus.LOADED,
                    state.previousStatus,
                    state.cameras, state.hasDataChanged
                )
                // Because publish runs on ERROR, this branch also removes the cached list.
                ErrorType.CONNECTION_FAIL -> CameraListData(CameraListStatus.ERROR, state.status, listOf(), true)
            }.also(::publish)
        }
    }

    /**
     * The flow value is set first, then the filter is pruned against the new list, and only then
     * can the cache be deleted.
     */
    fun publish(d: CameraListData) {
        logger.debug("CameraListRepository publish status:${d.status} size:${d.cameras.size} hasDataChanged:${d.hasDataChanged}")
        stateFlow.value = d
        // Stored filter ids are raw values wrapped in CameraId for comparison. Example: filter {a,
        // b} with only a in the new list leaves {a}; an empty list removes every id.
        preferenceService.galleryUniversalFilters["CAMERAS"]?.let {cameraIds ->
            cameraIds.toMutableList().also { uniqueList ->
                // Drop the filtered ids of cameras that are no longer in the list
                val iterator = uniqueList.iterator()
                // An explicit iterator allows removal while walking the copy without a
                // concurrent-modification error.
                while (iterator.hasNext()) {
                    val cameraId = iterator.next()
                    if(d.cameras.none { it.id == CameraId(cameraId) }) iterator.remove()
                }
            }.also {
                // The filter is written back only when this comparison finds a difference from the
                // stored value.
                when(it != preferenceService.galleryUniversalFilters["CAMERAS"]) {
                    true -> preferenceService.setUniversalFilter("CAMERAS", it.toSet())
                    else -> {}
                }
            }
        }
        when(d.status) {
            CameraListStatus.ERROR -> {
                // After this delete, the next start's loadFromTheDb2 finds no entity and publishes
                // nothing.
                localCacheDao.deleteByUrl("camera/all")
            }
            else -> {}
        }
    }

    // REFRESH
    suspend fun refreshCameraList(): CameraListData {
        logger.debug("CameraListRepository refreshCameraList START")
        // When the flag is on, the lazy repository is refreshed before the main fetch starts,
        // every time.
        if(launchDarklyService.isFlagOn(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)) cameraListLazyRepository.refreshCameraListLazy()
       // Only InvalidDataException is turned into an ERROR state; any other exception propagates
       // to the caller.
       return try {
            // The network service is created lazily, on the first refresh.
            onCameraListFetch(cameraListNetworkService.get().getCameraList2())
        } catch (e: InvalidDataException) {
            logger.debug("CameraListRepository refreshCameraList InvalidDataException" )
            CameraListData(CameraListStatus.ERROR, state.status, listOf(), true).also(
                ::publish
            )
        }.also {
            // Every path through the function logs the returned state here.
            logger.debug("CameraListRepository refreshCameraList END result:$it")
        }
    }

    /**
     * Replaces the camera with a matching id and publishes with both status slots set to the
     * current status and hasDataChanged set to true. An id not in the list still publishes an
     * unchanged list.
     */
    fun updateCamera(cameraModel: CameraModel, isInstantRequestCameras : Boolean) {
        with(state) {
            CameraListData(
                status, status, cameras
                    .map { camera ->
                        if (camera.id == cameraModel.id){
                            // This mutates the passed-in model so it keeps the old entry's
                            // instant-request flag rather than its own.
                            if(isInstantRequestCameras) cameraModel.isInstantRequestButtonActivated = camera.isInstantRequestButtonActivated
                            cameraModel
                        }else camera
                    }, true
            ).also(::publish)
        }
    }

}

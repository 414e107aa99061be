package app.cameralist.controller

import app.api.provider.NetworkErrorData
import app.api.provider.ErrorType
import app.api.provider.NetworkSuccessData
import app.auth2.ApplicationContextProvider
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.camera.CameraBaseInfoAssembler
import app.camera.CameraBaseInfoModel
import app.camera.CameraDisplayListData
import app.camera.CameraListItem
import app.camera.CameraModel
import app.camera.CameraModelAssembler
import app.camera.FullCameraItem
import app.camera.PartialCameraItem
import app.json.MoshiConverter
import app.json.TypeUtils
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.CameraListStatus
import camera.api.CameraListNetworkService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import dagger.Lazy
import dalritor.applink.cameralist.data.CameraBaseInfoDO
import dalritor.applink.cameralist.data.CameraDO

/**
 * Lazy-loading camera repository that shows camera base info immediately from cache
 * and progressively loads full camera details as they become available.
 *
 * Load order: local cache → network → display
 * Camera details are loaded on-demand with cache fallback when network fails.
 */
class CameraListLazyRepository(
    val applicationContextProvider: ApplicationContextProvider,
    ioDispatcher: CoroutineDispatcher,
    private val cameraModelAssembler: CameraModelAssembler,
    private val cameraBaseInfoAssembler: CameraBaseInfoAssembler,
    private val localCacheDao: LocalCacheDao,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val moshiConverter: MoshiConverter,
    private val cameraListNetworkService: Lazy<CameraListNetworkService>
) {
    val logger = Logger2(LogLevel.NONE)

    private val displayListState = MutableStateFlow(
        CameraDisplayListData(
            status = CameraListStatus.INITIALIZING,
            previousStatus = CameraListStatus.INITIALIZING,
            list = emptyList()
        )
    )

    /** The list as it is shown: base info first, each camera's details as they come. */
    val state: StateFlow<CameraDisplayListData> get() = displayListState

    // In-memory cache of full camera models by camera id
    private val cameraModelCache: MutableMap<CameraId, CameraModel> = ConcurrentHashMap()

    init {
        logger.debug("CameraListLazyRepository init()")
        // The listener is registered before either load starts, so a logout during the first loads
        // still clears the model cache.
        applicationContextProvider.addLogoutListener(::onUserLogout)
        // The cache read and the network refresh run as separate coroutines with a fixed ordering
        // between them; each publishes a whole list, so whichever publishes later is what stays
        // shown.
        val cacheLoad = GlobalScope.launch(ioDispatcher) {
            LoadStateInitializer(this@CameraListLazyRepository).initialize()
        }
        GlobalScope.launch(ioDispatcher) {
            cacheLoad.join()
            refreshCameraListLazy()
        }
    }

    /**
     * Clears the cached camera models when the user logs out.
     */
    private fun onUserLogout() {
        cameraModelCache.clear()
    }

    /**
     * Refresh the camera base info list from the network and publish it.
     * Full camera details are loaded later on demand.
     */
    suspend fun refreshCameraListLazy() {
        logger.debug("CameraListLazyRepository refreshCameraListLazy START")
        try {
            when (val networkResult = cameraListNetworkService.get().getCameraBaseInfoList2()) {
                is NetworkSuccessData -> {
                    val baseInfoDOs = networkResult.data as List<CameraBaseInfoDO>?
                    // A success with no body publishes nothing, so the list and status stay as
                    // they were, possibly still INITIALIZING.
                    if (baseInfoDOs == null) {
                        logger.error("CameraListLazyRepository refreshCameraListLazy: base info data is null")
                    } else {
                        // Assemble base info models
                        val baseInfoModels = cameraBaseInfoAssembler.assembleFromList(baseInfoDOs)
                        logger.debug(
                            "CameraListLazyRepository refreshCameraListLazy loaded ${baseInfoModels.size} base info items"
                        )

                        // Cache the raw API response
                        val localEntity = localEntityAssembler.create(
                            baseInfoDOs,
                            "camera/base-info",
                            TypeUtils.listTypeOf(CameraBaseInfoDO::class)
                        )
                        // The list is published below whether or not the stored copy changed; the
                        // flag only feeds the log line.
                        val cacheIsDifferent = localCacheDao.updateIfChanged(localEntity)

                        // Clear the full model cache
                        cameraModelCache.clear()

                        // Create camera items for all cameras initially as Partial (no details loaded yet)
                        val cameraItems = baseInfoModels.map { baseInfo ->
                            PartialCameraItem(
                                id = baseInfo.id,
                                baseInfo = baseInfo
                            )
                        }

                        // Every camera starts Partial again after a refresh, even ones shown Full
                        // before, because the model map was just cleared; previousStatus takes the
                        // status being replaced, e.g. INITIALIZING becomes LOADED with
                        // previousStatus INITIALIZING.
                        publishDisplayList(
                            CameraDisplayListData(
                                status = CameraListStatus.LOADED,
                                previousStatus = displayListState.value.status,
                                list = cameraItems
                            )
                        )

                        logger.debug(
                            "CameraListLazyRepository refreshCameraListLazy published ${cameraItems.size} models (isDifferent=$cacheIsDifferent)"
                        )
                    }
                }
                is NetworkErrorData -> {
                    when (networkResult.state) {
                        // For these two states the current list is republished as LOADED with
                        // previousStatus kept, so a list still INITIALIZING leaves that state with
                        // whatever it holds, possibly empty.
                        ErrorType.CONNECTION_FAIL, ErrorType.ERROR_HTTP -> {
                            // Keep showing current data
                            logger.error(
                                "CameraListLazyRepository refreshCameraListLazy: network error ${networkResult.state}, keeping current data"
                            )
                            val currentList = displayListState.value
                            publishDisplayList(
                                CameraDisplayListData(
                                    status = CameraListStatus.LOADED,
                                    previousStatus = currentList.previousStatus,
                                    list = currentList.list
                                )
                            )
                        }
                        else -> {
                            // Other error states publish nothing; status and list stay unchanged.
                            logger.error(
                                "CameraListLazyRepository refreshCameraListLazy: network error ${networkResult.state}"
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            logger.error(
                "CameraListLazyRepository refreshCameraListLazy exception, keeping current data",
                exception
            )
            // Keep showing current data
            val currentList = displayListState.value
            // Same outcome as the INVALID_JSON and ERROR_HTTP path: any thrown exception, including one
            // from get(), ends with the current list marked LOADED.
            publishDisplayList(
                CameraDisplayListData(
                    status = CameraListStatus.LOADED,
                    previousStatus = currentList.previousStatus,
                    list = currentList.list
                )
            )
        }
        logger.debug("CameraListLazyRepository refreshCameraListLazy END")
    }

    /**
     * Load camera details for a specific camera, with cache fallback.
     * Updates the display list with the loaded camera model.
     */
    suspend fun loadCameraDetailsAndUpdate(cameraId: CameraId) {
        logger.debug("CameraListLazyRepository loadCameraDetailsAndUpdate START for $cameraId")
        
        try {
            // Every failure path below (null body, failed assembly, network error, exception) ends
            // in updateCameraFromCache, so the caller gets no error signal and the display changes
            // only if some model is found.
            when (val networkResult = cameraListNetworkService.get().getCameraById(cameraId)) {
                is NetworkSuccessData -> {
                    val localCameraDO = networkResult.data as CameraDO?
                    if (localCameraDO == null) {
                        logger.error("CameraListLazyRepository loadCameraDetailsAndUpdate: camera data is null")
                        updateCameraFromCache(cameraId)
                    } else {
                        // Assemble to CameraModel
                        val cameraResponse = listOf(localCameraDO)
                        // assembleSorted takes a list, so the single camera is wrapped and the
                        // first result taken; null means the assembler produced no model for it.
                        val cameraModel = cameraModelAssembler.assembleSorted(cameraResponse).firstOrNull()
                        if (cameraModel != null) {
                            // Cache the camera data object
                            val cacheURI = "camera/{camera_id}/${cameraId.value}"
                            val localEntity = localEntityAssembler.create(
                                obj = localCameraDO,
                                url = cacheURI,
                                type = CameraDO::class.java
                            )
                            // The disk copy is written before the map and the display, so a later
                            // cache fallback can find it; if insert throws, the catch falls back
                            // to the cache instead of showing the network model.
                            localCacheDao.insert(localEntity)

                            // Update the cache and display list
                            replaceCachedModel(cameraId, cameraModel)
                            logger.debug("CameraListLazyRepository loadCameraDetailsAndUpdate: loaded from network and cached")
                        } else {
                            logger.error("CameraListLazyRepository loadCameraDetailsAndUpdate: failed to assemble camera model")
                            updateCameraFromCache(cameraId)
                        }
                    }
                }
                is NetworkErrorData -> {
                    logger.error(
                        "CameraListLazyRepository loadCameraDetailsAndUpdate: network error ${networkResult.state}"
                    )
                    updateCameraFromCache(cameraId)
                }
            }
        } catch (exception: Exception) {
            logger.error(
                "CameraListLazyRepository loadCameraDetailsAndUpdate exception", exception
            )
            updateCameraFromCache(cameraId)
        }
    }

    /**
     * Load camera model from cache.
     */
    private suspend fun loadCameraModelFromCache(cameraId: CameraId): CameraModel? {
        logger.debug("CameraListLazyRepository loadCameraModelFromCache ")
        return try {
            // Use exact key lookup for individual camera
            val cacheKey = "camera/{camera_id}/${cameraId.value}"
            // A missing entry and JSON that does not convert both yield null rather than an error.
            val localEntity = localCacheDao.getEntity(cacheKey)
            if (localEntity != null) {
                val cachedCameraDO = moshiConverter.fromJson(localEntity.json, CameraDO::class.java) as CameraDO?
                if (cachedCameraDO != null) {
                    val cameraResponse = listOf(cachedCameraDO)
                    cameraModelAssembler.assembleSorted(cameraResponse).firstOrNull()
                } else {
                    null
                }
            } else {
                null
            }
        } catch (exception: Exception) {
            // Any failure is reported as null, so callers treat a broken cache entry the same as a
            // missing one.
            logger.error("CameraListLazyRepository loadCameraModelFromCache exception for $cameraId", exception)
            null
        }
    }

    /**
     * Update a camera from cache when network fails.
     */
    private suspend fun updateCameraFromCache(cameraId: CameraId) {
        // The in-memory model is preferred and disk is read only on a miss; after a refresh clears
        // the map, this always reads disk.
        val cachedModel = cameraModelCache[cameraId] ?: loadCameraModelFromCache(cameraId)
        if (cachedModel != null) {
            logger.debug("CameraListLazyRepository loadCameraDetailsAndUpdate: falling back to cache")
            replaceCachedModel(cameraId, cachedModel)
        } else {
            // With no model in memory or on disk, the item keeps its current form, usually
            // Partial.
            logger.error("CameraListLazyRepository loadCameraDetailsAndUpdate: no cache available for $cameraId")
        }
    }

    /**
     * Replace a camera model in both the cache and display list.
     */
    private fun replaceCachedModel(cameraId: CameraId, cameraModel: CameraModel) {
        cameraModelCache[cameraId] = cameraModel
        
        // Update the camera in the display list
        val currentList = displayListState.value.list
        // Only items whose id matches are replaced; if the camera is not in the list, the model is
        // still stored in the map but the shown list is unchanged.
        val updatedList = currentList.map { item ->
            if (item.id == cameraId) {
                FullCameraItem(id = cameraId, cameraModel = cameraModel)
            } else {
                item
            }
        }
        
        // Status and previousStatus are carried over, so filling in details never changes the list
        // status.
        publishDisplayList(
            CameraDisplayListData(
                status = displayListState.value.status,
                previousStatus = displayListState.value.previousStatus,
                list = updatedList
            )
        )
    }

    /**
     * Load base info from cache for immediate display.
     * Creates a CameraListItem per camera: Full when its model is cached, Partial otherwise.
     */
    suspend fun loadBaseInfoFromCache(): Boolean {
        logger.debug("CameraListLazyRepository loadBaseInfoFromCache START")
        // Returns true only when a list was published; false means no stored base info or a
        // failure while reading it.
        val localEntity = localCacheDao.getEntity("camera/base-info")
        
        if (localEntity == null) {
            logger.debug("CameraListLazyRepository loadBaseInfoFromCache: no cache found")
            return false
        }
        
        try {
            val baseInfoModels: List<CameraBaseInfoModel> = cameraBaseInfoAssembler.assembleFromEntity(localEntity)
            
            // Convert to CameraListItem, using the cached full model when available
            val cameraItems: MutableList<CameraListItem> = mutableListOf()
            for (baseInfo in baseInfoModels) {
                // One disk lookup per camera; a bad entry for one camera yields a Partial item
                // instead of failing the whole list, since loadCameraModelFromCache catches its
                // own errors.
                val fullModel = loadCameraModelFromCache(baseInfo.id)
                val item = if (fullModel != null) {
                    // Cache the full model and create FullCameraItem
                    cameraModelCache[baseInfo.id] = fullModel
                    FullCameraItem(
                        id = baseInfo.id,
                        cameraModel = fullModel
                    )
                } else {
                    PartialCameraItem(
                        id = baseInfo.id,
                        baseInfo = baseInfo
                    )
                }
                cameraItems.add(item)
            }

            // previousStatus takes the status being replaced.
            publishDisplayList(
                CameraDisplayListData(
                    status = CameraListStatus.LOADED,
                    previousStatus = displayListState.value.status,
                    list = cameraItems
                )
            )
            
            logger.debug("CameraListLazyRepository loadBaseInfoFromCache loaded ${cameraItems.size} from cache")
            return true
        } catch (exception: Exception) {
            logger.error("CameraListLazyRepository loadBaseInfoFromCache exception", exception)
            return false
        }
    }

    fun publishDisplayList(displayList: CameraDisplayListData) {
        this.logger.debug("CameraListLazyRepository publishDisplayList status:${displayList.status} size:${displayList.list.size}")
        // StateFlow holds only the latest value, so collectors may see only the last of several
        // quick successive publishes.
        this.displayListState.value = displayList
    }

    /** The logger, [publishDisplayList] and the model cache under the names that the logout action (app.rating.ControllerActionReference 24) uses. */
    val ioScope get() = logger
    fun publish(displayList: CameraDisplayListData) = publishDisplayList(displayList)
    val cameraData get() = cameraModelCache
}

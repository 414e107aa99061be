/*
 * Keeps the signed-in user's marker list in a state flow, backed by a JSON cache entry stored
 * under the "markers" key. On construction it publishes whatever the cache holds.
 * refreshUserMarkerList then fetches from the network, writes the cache, and publishes either the
 * freshly assembled models or a reload of the cache. For read-only profiles, add, update and
 * delete never reach the network: they merge the change into the cached DOs through
 * checkIfLocalDataExists and rewrite the cache with saveLocalData. Invalid data clears the cache
 * entry and publishes DATA_ERROR with an empty list.
 */
package app.maps.repository

import app.account.AccountRepository
import app.maps.model.UserGroupId
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.base.MarkerUpdateAction
import app.auth2.ApplicationContextProvider
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.json.listTypeOf
import app.lines.network.UserMarkerNetworkService
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.DataStatus
import app.maps.model.UserMarkerModel
import app.maps.model.UserMarkerModelAssembler
import app.maps.model.UserMarkerModelValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.maps.data.MarkerLocationDO
import dalritor.applink.maps.data.UserMarkerDO

/**
 * User markers storage, management
 */
class UserMarkerRepository (
    private val localCacheDao: LocalCacheDao,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val userMarkerModelAssembler: UserMarkerModelAssembler,
    private val userMarkerModelValidator: UserMarkerModelValidator,
    private val userMarkerNetworkService: UserMarkerNetworkService,
    private val applicationContextProvider: ApplicationContextProvider,
    private val accountRepository: AccountRepository
) {

    /**
     * Public and mutable, observed by consumers; it holds DATA_INITIALIZING with no markers until
     * the init load or a refresh publishes.
     */
    val stateFlow: MutableStateFlow<MarkerListState> =
        MutableStateFlow(
            MarkerListState(
                status = DataStatus.DATA_INITIALIZING,
                list = emptyList()
            )
        )

    /**
     * Receives a published state only when at least one of its markers has a null group; otherwise
     * it keeps its previous value.
     */
    private val secondaryStateFlow: MutableStateFlow<MarkerListState> =
        MutableStateFlow(
            MarkerListState(
                status = DataStatus.DATA_INITIALIZING,
                list = emptyList()
            )
        )

    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        logger.debug("UserMarkerRepository init")
        // The initial cache read is launched in GlobalScope on the IO dispatcher, so construction
        // returns before the cached list is published.
        GlobalScope.launch(Dispatchers.IO) {
            publishState(
                state = MarkerListState(
                    status = DataStatus.DATA_LOADED,
                    list = assembleLocalData()
                )
            )
        }
    }

    /**
     * Every assignment to the state flows in this class happens here, so the null-group mirroring
     * and the cache clearing on error apply to every publish.
     */
    private fun publishState(state: MarkerListState) {
        logger.debug("UserMarkerRepository publish status:${state.status} size:${state.list.size}")
        stateFlow.value = state
        if (state.list.any { it.group == null }) {
            logger.debug("UserMarkerRepository publish status:${state.status} size:${state.list.size}")
            secondaryStateFlow.value = state
        }

        // Because an error state also drops the cache entry, a later loadFromTheDb finds no entity
        // and publishes nothing until a refresh writes the cache again.
        if (state.status == DataStatus.DATA_ERROR) {
            localCacheDao.deleteByUrl("markers")
        }
    }

    /**
     * Decodes the cached DO list and returns it merged with the change named by action; the result
     * is only returned, and callers persist it with saveLocalData.
     */
    private fun checkIfLocalDataExists(
        userMarkerDOs: List<UserMarkerDO>? = null,
        markerId:String? = null,
        action: MarkerUpdateAction
    ) : List<UserMarkerDO> {
        logger.debug("UserMarkerRepository checkIfLocalDataExists START")
        // singleOrNull gives the DO only when userMarkerDOs has exactly one element; ADD, UPDATE
        // and the no-cache path use it, while FETCH uses the whole list.
        val userMarkerDO: UserMarkerDO? = userMarkerDOs?.singleOrNull()
        var localMarkers: List<UserMarkerDO>
        localCacheDao.getEntity("markers")?.let {
            return try {
                // A decode failure is logged and treated as an empty cache, so the chosen action
                // still runs against an empty list.
                localMarkers = try {
                    userMarkerModelAssembler.moshiConverter.fromJsonList(
                        it.json,
                        listTypeOf<UserMarkerDO>()
                    ) ?: emptyList()
                } catch (ex: Exception) {
                    userMarkerModelAssembler.logger.error("UserMarkerModelAssembler assembleWith() error", ex)
                    emptyList()
                }
                logger.debug("UserMarkerRepository checkIfLocalDataExists cachedMarkersDO size:${localMarkers.size}")
                when(action) {
                    MarkerUpdateAction.FETCH ->  {
                        logger.debug("UserMarkerRepository checkIfLocalDataExists userMarkerDOs size:${userMarkerDOs?.size.toString()}")
                        // FETCH keeps every cached marker and appends only incoming ids not yet
                        // cached. For example, cached ids a and b merged with incoming b and c
                        // give a, b, c, and the cached b is kept.
                        if (!userMarkerDOs.isNullOrEmpty()) {
                            val localMarkersSet = localMarkers.map { it.id }.toSet()
                            val newLocalMarkers = userMarkerDOs.filter { it.id !in localMarkersSet }
                            localMarkers.plus(newLocalMarkers)
                        } else {
                            localMarkers
                        }
                    }
                    MarkerUpdateAction.ADD -> {
                        logger.debug("UserMarkerRepository checkIfLocalDataExists userMarkerDO :$userMarkerDO")
                        userMarkerDO?.let { localMarkers.plus(it) } ?: localMarkers
                    }
                    MarkerUpdateAction.UPDATE ->  {
                        val markerToUpdate = localMarkers.firstOrNull { it.id == userMarkerDO?.id }
                        logger.debug("UserMarkerRepository checkIfLocalDataExists markerToUpdate :${markerToUpdate}")
                        // UPDATE drops the first cached marker with the same id and appends the
                        // new one, so the edited marker moves to the end; an unknown id is simply
                        // appended.
                        localMarkers.toMutableList().apply {
                            markerToUpdate?.let { this.remove(it) }
                            userMarkerDO?.let { this.add(it) }
                        }
                    }
                    MarkerUpdateAction.REMOVE -> {
                        // REMOVE with an id that matches no cached marker returns the cached list
                        // unchanged.
                        val markerToUpdate = localMarkers.firstOrNull { it.id == markerId }
                        logger.debug("UserMarkerRepository checkIfLocalDataExists markerToDelete :${markerToUpdate}")
                        localMarkers.toMutableList().apply {
                            markerToUpdate?.let { this.remove(it) }
                        }
                    }
                    // any other action keeps the cached markers unchanged
                    else -> localMarkers
                }
            } catch (exception: Exception) {
                // Any failure while merging drops the cache entry and returns an empty list, which
                // the caller then saves.
                logger.error("UserMarkerRepository checkIfLocalDataExists exception", exception)
                localCacheDao.deleteByUrl("markers")
                emptyList()
            }
        } ?: run {
            logger.debug("UserMarkerRepository no cache saved")
            // With no cache entry, the result is built only from userMarkerDO, so REMOVE and a
            // FETCH without input return an empty list.
            return userMarkerDO?.let { listOf(it) } ?: emptyList()
        }
    }

    /**
     * Validates the merged DOs and writes them to the cache. Only when isGetAction is true does it
     * republish, by reloading from the cache.
     */
    private fun saveLocalData(markers: List<UserMarkerDO>, isGetAction:Boolean) {
        logger.debug("UserMarkerRepository assembleAndPublishLocally START")
        logger.debug("UserMarkerRepository assembleAndPublishLocally userMarkerDOList size: ${markers.size}")
        try {
            userMarkerModelValidator.validate(markers)
            // Only the persistent half, the DOs, is cached; the assembled models are discarded
            // here.
            val (_, persistent) = userMarkerModelAssembler.assembleUserMarkers(markers)
            localCacheDao.updateIfChanged(
                entity = localEntityAssembler.create(
                    obj = persistent,
                    url = "markers",
                    type = listTypeOf<UserMarkerDO>()
                )
            )
            // With isGetAction false the cache is written, but stateFlow keeps its previous value
            // until the next load or refresh.
            if(isGetAction) loadFromTheDb()
        } catch (exception: InvalidDataException) {
            // Only InvalidDataException is handled here; any other exception propagates to the
            // caller.
            logger.error("UserMarkerRepository saveLocalData exception", exception)
            localCacheDao.deleteByUrl("markers")
            publishState(
                state = MarkerListState(
                    status = DataStatus.DATA_ERROR,
                    list = emptyList()
                )
            )
        }
    }

    /**
     * Fetches the markers for the current user, passing the optional group id's value to the
     * service, then updates the cache and publishes according to the profile type and the result.
     */
    suspend fun refreshUserMarkerList(action: UserGroupId?) {
        logger.debug("UserMarkerRepository refreshUserMarkerList START")
        val userId: String = applicationContextProvider.currentState().userId
        logger.debug("UserMarkerRepository refreshUserMarkerList userId:$userId")
        val response: NetworkResult<*> = userMarkerNetworkService.getUserMarkers(userId, action?.value)
        logger.debug("UserMarkerRepository refreshUserMarkerList result:$response")
        when (response) {
            is NetworkSuccessData<*> -> {
                try {
                    val markers = response.data as List<UserMarkerDO>
                    // Validation runs before anything is cached, so a rejected list never reaches
                    // the cache and goes to the error branch below.
                    userMarkerModelValidator.validate(markers)
                    val (transient, persistent) = userMarkerModelAssembler.assembleUserMarkers(markers)
                    // Read-only profiles merge server markers into the cache, while other profiles
                    // replace the cache with the server list.
                    val isReadOnlyProfile = accountRepository.currentAccountModel2().isReadOnlyProfile
                    if (isReadOnlyProfile) {
                        logger.debug("UserMarkerRepository refreshUserMarkerList isReadOnlyProfile")
                        logger.debug("UserMarkerRepository saveLocalData START")
                        logger.debug("UserMarkerRepository saveLocalData userMarkerDOs size: ${persistent.size}")
                        // The FETCH merge keeps locally made markers; for an id present both
                        // locally and on the server, the cached version wins.
                        val markersList = checkIfLocalDataExists(
                            userMarkerDOs = persistent,
                            action = MarkerUpdateAction.FETCH
                        )
                        saveLocalData(markersList, isGetAction = true)
                    } else {
                        val isUpdated = localCacheDao.updateIfChanged(
                            entity = localEntityAssembler.create(
                                obj = persistent,
                                url = "markers",
                                type = listTypeOf<UserMarkerDO>()
                            )
                        )
                        // If the cache changed, the already assembled models are published
                        // directly. If it did not change, the same content is reloaded from the
                        // cache and republished.
                        if (isUpdated) {
                            publishState(
                                state = MarkerListState(
                                    status = DataStatus.DATA_LOADED,
                                    list = transient
                                )
                            )
                        } else {
                            loadFromTheDb()
                        }
                    }
                } catch (exception: InvalidDataException) {
                    localCacheDao.deleteByUrl("markers")
                    publishState(
                        state = MarkerListState(
                            status = DataStatus.DATA_ERROR,
                            list = emptyList()
                        )
                    )
                }
            }

            is NetworkErrorData<*> -> if (response.state == ErrorType.INVALID_JSON) {
                // Malformed JSON clears the cache and publishes an error, unlike other network
                // errors.
                localCacheDao.deleteByUrl("markers")
                publishState(
                    state = MarkerListState(
                        status = DataStatus.DATA_ERROR,
                        list = emptyList()
                    )
                )
            } else {
                // Other network errors fall back to the cached list. If no cache entry exists,
                // nothing is published and the state stays as it was.
                loadFromTheDb()
            }
        }
    }

    /**
     * Builds the initial list from the cache. Read-only profiles get every cached marker, and
     * other profiles get only the markers owned by the current user.
     */
    private suspend fun assembleLocalData(): List<UserMarkerModel> {
        val userId: String? = applicationContextProvider.currentState().userId
        val accountModel = accountRepository.cachedCurrentAccountModel2()
        // The account model here is the cached one and may be null, which takes the non-read-only
        // path.
        return if (accountModel?.isReadOnlyProfile == true) {
            // get local data
            val localMarkerDOList = checkIfLocalDataExists(action = MarkerUpdateAction.FETCH)
            // assemble
            userMarkerModelAssembler.assembleUserMarkers(localMarkerDOList).first
        } else {
            // A null user id yields an empty list without reading the cache.
            if (userId == null) {
                emptyList()
            } else {
                val lines = localCacheDao.getEntity("markers")?.let { userMarkerModelAssembler.assembleFromEntity(it) }
                // A missing cache entry yields an empty list, because first and orEmpty fall back
                // to nothing.
                lines?.first.orEmpty().filter { it.user == userId }
            }
        }
    }

    /**
     * Publishes the cached markers as DATA_LOADED. When no cache entry exists it does nothing, and
     * a failed assembly clears the cache and publishes DATA_ERROR.
     */
    fun loadFromTheDb() {
        logger.debug("UserMarkerRepository loadFromTheDb START")
        localCacheDao.getEntity("markers")?.let {
            try {
                val list = userMarkerModelAssembler.assembleFromEntity(it).first
                logger.debug("UserMarkerRepository loadFromTheDb list size:${list.size}")
                publishState(
                    state = MarkerListState(
                        status = DataStatus.DATA_LOADED,
                        list = list
                    )
                )
            } catch (exception: Exception) {
                logger.error("UserMarkerRepository loadFromTheDb exception", exception)
                localCacheDao.deleteByUrl("markers")
                publishState(
                    state = MarkerListState(
                        status = DataStatus.DATA_ERROR,
                        list = emptyList()
                    )
                )
            }
        }
    }

    /**
     * Snapshot of the current value; it does not suspend or wait for loading.
     */
    val state: MarkerListState get() = stateFlow.value

    /**
     * Edits a marker. For read-only profiles only the cache is changed; otherwise the request goes
     * to the service.
     */
    suspend fun updateMarker(
        markerId: String,
        cameraId: String?,
        markerType: String,
        markerName: String,
        location: MarkerLocationDO,
    ): NetworkResult<*> {
        val userId: String = applicationContextProvider.currentState().userId
        logger.debug("UserMarkerRepository updateMarker userId:$userId")
        if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
            logger.debug("UserMarkerRepository updateMarker isReadOnlyProfile")
            // The DO reuses markerId, so the UPDATE merge replaces the cached entry with that id.
            val userMarkerDO = UserMarkerDO(
                id = markerId,
                user = userId,
                camera = cameraId,
                markerName = markerName,
                markerType = markerType,
                coordinates = location
            )
            logger.debug("UserMarkerRepository updateLocally START")
            logger.debug("UserMarkerRepository updateLocally userMarkerDO: $userMarkerDO")
            val localMarkerDOList = checkIfLocalDataExists(
                userMarkerDOs = listOf(userMarkerDO),
                action = MarkerUpdateAction.UPDATE
            )
            saveLocalData(localMarkerDOList, isGetAction = false)
            // Read-only callers always get a success with null data; a rejected save shows up only
            // through stateFlow as DATA_ERROR.
            return NetworkSuccessData(null)
        } else {
            // On this path neither the cache nor stateFlow changes until the next refresh.
            return userMarkerNetworkService.updateMarker(
                userId,
                markerId,
                cameraId,
                markerType,
                markerName,
                location
            )
        }
    }

    /**
     * Adds a marker for the signed-in user (in [groupId]'s map when one is given); as in
     * [updateMarker], a read-only profile adds it to the local cache only.
     */
    suspend fun addMarker(
        cameraId: String?,
        groupId: String?,
        markerType: String,
        markerName: String,
        location: MarkerLocationDO,
    ): NetworkResult<*> {
        val userId: String = applicationContextProvider.currentState().userId
        logger.debug("UserMarkerRepository addMarker userId:$userId")
        if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
            // The id is generated locally as a random UUID string; groupId is not part of the DO,
            // so it is not stored for read-only profiles.
            val userMarkerDO = UserMarkerDO(
                id = java.util.UUID.randomUUID().toString(),
                user = userId,
                camera = cameraId,
                markerName = markerName,
                markerType = markerType,
                coordinates = location
            )
            saveLocalData(checkIfLocalDataExists(listOf(userMarkerDO), action = MarkerUpdateAction.ADD), isGetAction = false)
            return NetworkSuccessData(null)
        }
        // A null camera or group id is sent as an empty string.
        return userMarkerNetworkService.addMarker(userId, cameraId.orEmpty(), groupId.orEmpty(), markerType, markerName, location)
    }

    /**
     * Removes a marker. For read-only profiles it is removed from the cache by id; otherwise the
     * request goes to the service.
     */
    suspend fun deleteMarker(markerId: String): NetworkResult<*> {
        val userId: String = applicationContextProvider.currentState().userId
        logger.debug("UserMarkerRepository deleteMarker userId:$userId")
        if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
            logger.debug("UserMarkerRepository deleteMarker isReadOnlyProfile")
            logger.debug("UserMarkerRepository deleteLocally START")
            logger.debug("UserMarkerRepository deleteLocally markerId: $markerId")
            val localMarkerDOList = checkIfLocalDataExists(
                action = MarkerUpdateAction.REMOVE,
                markerId = markerId
            )
            // The shortened list is written back without republishing, so observers see the
            // removal only after the next load.
            saveLocalData(localMarkerDOList, isGetAction = false)
            return NetworkSuccessData(null)
        } else {
            return userMarkerNetworkService.deleteMarker(userId, markerId)
        }
    }

    /**
     * Returns the marker as an assembled model. Read-only profiles get a success with null data
     * and no cache lookup.
     */
    suspend fun getMarkerById(markerId: String): NetworkResult<*> {
        val userId: String = applicationContextProvider.currentState().userId
        logger.debug("UserMarkerRepository getMarkerById userId:$userId")
        if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
            logger.debug("UserMarkerRepository getMarkerById isReadOnlyProfile")
            return NetworkSuccessData(null)
        } else {
            val response: NetworkResult<*> = userMarkerNetworkService.getMarkerById(userId, markerId)
            return if (response is NetworkSuccessData<*>) {
                // The payload is cast to a single UserMarkerDO before assembly.
                val userMarkerDO = response.data as UserMarkerDO
                val userMarkerModel = userMarkerModelAssembler.assembleUserMarker(userMarkerDO)
                NetworkSuccessData(data = userMarkerModel)
            } else {
                // Any non-success is rebuilt as NetworkErrorData keeping only its state and
                // dropping the message.
                NetworkErrorData<Nothing>(message = null, state = (response as NetworkErrorData<*>).state)
            }
        }
    }
}

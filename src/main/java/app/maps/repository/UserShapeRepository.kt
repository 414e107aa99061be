package app.maps.repository

import app.account.AccountHelpers
import app.maps.model.UserGroupId
import app.account.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.auth2.ApplicationContextProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import app.json.TypeUtils
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.DataStatus
import app.maps.model.UserShapeModel
import app.maps.model.UserShapeModelAssembler
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.lines.network.UserShapeNetworkService
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.maps.data.UserShapeDO

class UserShapeRepository(
        private val localCacheDao: LocalCacheDao,
        private val userMarkerModelAssembler: UserShapeModelAssembler,
        val userShapeNetworkService: UserShapeNetworkService,
        val applicationContextProvider: ApplicationContextProvider,
        private val localEntityAssembler: LocalCacheEntityFactory,
        private val accountRepository: AccountRepository,
) {
    val statusFlow: MutableSharedFlow<UserShapeListState> = MutableSharedFlow(0)
    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        if (statusFlow.replayCache.firstOrNull() == null) {
            UserShapeListState(
                status = DataStatus.DATA_INITIALIZING,
                shapes = listOf()
            )
        }

        logger.debug("UserShapeRepository init")
        // loadFromTheDb suspends, so it runs inside the block passed here rather than directly in
        // the constructor.
        GlobalScope.launch(Dispatchers.IO) { loadFromTheDb() }
    }

    /**
     * Deletes a shape on the server. As for the repositories' other writes, a read-only profile
     * skips the call and gets a success with null data.
     */
    suspend fun deleteShape(shapeId: String): NetworkResult<Any?> {
        val userId = applicationContextProvider.currentState().userId
        logger.debug("UserShapeRepository deleteShape userId:" + userId)
        if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
            logger.debug("UserShapeRepository deleteShape isReadOnlyProfile")
            return NetworkSuccessData(null)
        }
        return userShapeNetworkService.deleteUserShape(userId, shapeId)
    }

    /**
     * Reads from the network only; the cache and statusFlow are left untouched.
     */
    suspend fun getShapeById(shapeId: String): NetworkResult<UserShapeModel?> {
        val userId = applicationContextProvider.currentState().userId

        logger.debug("UserShapeRepository getShapeById userId:" + userId)

        // Read-only accounts never reach the network; callers must handle success with null data.
        if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
            logger.debug("UserShapeRepository getShapeById isReadOnlyProfile")
            return NetworkSuccessData(null)
        }

        val result = userShapeNetworkService.getUserShapes(userId, shapeId)

        when (result) {
            is NetworkSuccessData -> {
                val userShape = userMarkerModelAssembler.assembleUserShape(result.data)
                return NetworkSuccessData(userShape)
            }
            is NetworkErrorData -> {
                // Return network error, no valid value
                return NetworkErrorData(result.state, null)
            }
        }
    }

    suspend fun loadFromTheDb() {
        logger.debug("UserShapeRepository loadFromTheDb START")

        // The key "shapes" must match the key used in create() and deleteByUrl().
        val response = localCacheDao.getEntity("shapes")
        // With no cached entry nothing is published, so subscribers keep their last state.
        if (response == null) {
            return
        }

        try {
            val shapes = userMarkerModelAssembler.assembleFromEntity(response)
            logger.debug("UserShapeRepository loadFromTheDb list size:" + shapes.first.size)
            publish(UserShapeListState(DataStatus.DATA_LOADED, shapes.first))
        } catch (e: Exception) {
            logger.error("UserShapeRepository loadFromTheDb exception", e)
            localCacheDao.deleteByUrl("shapes")
            publish(UserShapeListState(DataStatus.DATA_ERROR, listOf()))
        }
    }

    suspend fun publish(state: UserShapeListState) {
        logger.debug("UserShapeRepository publish status:${state.status} size:${state.shapes.size}")

        statusFlow.emit(state)

        // Every error state also clears the cache, so later loads find nothing until a refresh
        // succeeds.
        if (state.status == DataStatus.DATA_ERROR) {
            localCacheDao.deleteByUrl("shapes")
        }
    }

    /**
     * Requests server to return the user's shape list.
     */
    /** [refreshUserShapeList] for the selected group, under the name the map's loader calls. */
    suspend fun loadShapeGroupDetails(groupId: UserGroupId?) = refreshUserShapeList(groupId)

    /** [refreshUserShapeList] with no group, under the name the map's loader calls. */
    suspend fun load() = refreshUserShapeList(null)

    suspend fun refreshUserShapeList(shapeId: UserGroupId?) {
        logger.debug("UserShapeRepository refreshUserShapeList START")

        val userId = applicationContextProvider.currentState().userId

        AccountHelpers.logMessage("UserShapeRepository refreshUserShapeList userId:", userId, logger)

        val result = userShapeNetworkService.getUserShape(userId, shapeId?.value)
        logger.debug("UserShapeRepository refreshUserShapeList result:" + result)
        when (result) {
            is NetworkErrorData -> {
                // Only INVALID_JSON counts as bad data; other network errors fall back to cached
                // shapes.
                if (result.state == ErrorType.INVALID_JSON) {
                    publish(UserShapeListState(DataStatus.DATA_ERROR, listOf()))
                } else {
                    loadFromTheDb()
                }
            }
            is NetworkSuccessData -> {
                try {
                    val data = userMarkerModelAssembler.assembleUserShapes(result.data)

                    // Assembly runs first, so invalid data still yields DATA_ERROR even for
                    // read-only accounts.
                    if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
                        logger.debug("UserShapeRepository refreshUserShapeList isReadOnlyProfile")
                        // show an empty list
                        publish(UserShapeListState(DataStatus.DATA_LOADED, listOf()))
                        return
                    } else {
                        // The cache holds the secondary list; loadFromTheDb rebuilds the primary
                        // models from it.
                        val localEntity = localEntityAssembler.create(
                                data.second,
                                "shapes",
                                TypeUtils.listTypeOf(UserShapeDO::class)
                        )

                        // When the cache is unchanged, the stored shapes are published through
                        // loadFromTheDb.
                        if (localCacheDao.updateIfChanged(localEntity)) {
                            publish(UserShapeListState(DataStatus.DATA_LOADED, data.first))
                        } else {
                            loadFromTheDb()
                        }
                    }
                } catch (ex: InvalidDataException) {
                    publish(UserShapeListState(DataStatus.DATA_ERROR, listOf()))
                }
            }
        }
    }

    /** The names given to shapes finalized from a draft, by the draft's shape id. */
    val finalizedShapeNames: MutableMap<String, String> = mutableMapOf()

    /**
     * Shapes saved from a draft and kept here until a list refresh brings them from the server, by
     * shape id, with their group; a null shape keeps the id only.
     */
    val shapesToRefresh: MutableMap<String, Pair<UserShapeModel?, UserGroupId?>> = mutableMapOf()

    /** Records [name] as the name of the finalized shape [shapeId]; without an id nothing is kept. */
    fun updateFinalizedShapeName(shapeId: String?, name: String) {
        shapeId ?: return
        finalizedShapeNames[shapeId] = name
    }

    /** Keeps the draft [shape] ([shapeId], in [groupId]) until the next refresh; without an id nothing is kept. */
    fun insertLocallyShapeToRefresh(shape: UserShapeModel?, shapeId: String?, groupId: UserGroupId?) {
        shapeId ?: return
        shapesToRefresh[shapeId] = shape to groupId
    }
}

/*
 * Keeps the marker type list in one state flow that starts as EMPTY and is filled by a refresh
 * launched on the IO dispatcher at construction. A refresh fetches the types, validates and
 * assembles them, and offers the model's original list to the cache under "markers/types". It
 * publishes the fresh model when the cache reports an update, and otherwise re-reads the cached
 * entry. Invalid data or invalid JSON delete the entry and publish EMPTY, while other network
 * errors fall back to the cache. Every load entry point runs this same refresh.
 */
package app.maps.repository

import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.json.listTypeOf
import app.lines.network.MarkerTypesNetworkService
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.MarkerTypeListModel
import app.maps.model.MarkerTypeModelAssembler
import app.shared.misc.MarkerTypeModelValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dalritor.applink.base.model.InvalidDataException
import app.maps.model.UserGroupId
import dalritor.applink.maps.data.MarkerTypeDO

public class MarkerTypeRepository(
    private val localCacheDao: LocalCacheDao,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val markerTypeModelAssembler: MarkerTypeModelAssembler,
    private val markerTypeModelValidator: MarkerTypeModelValidator,
    private val markerTypesNetworkService: MarkerTypesNetworkService,
) {
    /**
     * Starts as EMPTY, so observers see no types until the first refresh or cache read publishes.
     */
    val markerTypesState: MutableStateFlow<MarkerTypeListModel> = MutableStateFlow(
        MarkerTypeListModel.EMPTY
    )
    private val logger: Logger2 = Logger2(LogLevel.NONE, false)

    init {
        logger.debug("MarkerTypeRepository init")
        GlobalScope.launch(Dispatchers.IO) {
            refreshMarkerTypeList()
        }
    }


    /**
     * Without a cached entry nothing is published. An unreadable entry is deleted and replaced by
     * EMPTY.
     */
    private fun loadFromTheDb() {
        logger.debug("MarkerTypeRepository loadFromTheDb START")
        val ent = localCacheDao.getEntity("markers/types")
        if (ent != null) {
            try {
                val markerTypeListModel = markerTypeModelAssembler.assembleFromEntity(ent)
                logger.debug("MarkerTypeRepository loadFromTheDb list size:" + markerTypeListModel.markerTypes.size)
                publishMarkerTypes(markerTypeListModel)
            } catch (ex: Exception) {
                logger.error("MarkerTypeRepository loadFromTheDb exception", ex)
                localCacheDao.deleteByUrl("markers/types")
                publishMarkerTypes(MarkerTypeListModel.EMPTY)
            }
        }
    }

    /**
     * Unlike the group repository's publish, this never touches the cache, so each error path
     * deletes the entry itself.
     */
    private fun publishMarkerTypes(ds: MarkerTypeListModel) {
        logger.debug("MarkerTypeRepository publish size:" + ds.markerTypes.size)
        markerTypesState.value = ds
    }

    /** The types of a group's map: the types API takes no group, so each group gets the same list. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadMarkerType(groupId: UserGroupId) = refreshMarkerTypeList()

    /** [refreshMarkerTypeList] under the name the map's loader calls. */
    suspend fun loadMarkerTypeSetSecure() = refreshMarkerTypeList()

    /** [refreshMarkerTypeList] under the name the map's loader calls. */
    suspend fun refresh() = refreshMarkerTypeList()

    suspend fun refreshMarkerTypeList() {
        logger.debug("MarkerTypeRepository refreshMarkerTypeList START")
        val networkResult = markerTypesNetworkService.getMarkerTypes()
        logger.debug("MarkerTypeRepository refreshMarkerTypeList result:" + networkResult)
        when (networkResult) {
            is NetworkSuccessData -> {
                try {
                    // Null data throws a NullPointerException, which the InvalidDataException
                    // handler below does not catch, so it reaches the caller.
                    val markerTypeDOs = networkResult.data!!
                    // An InvalidDataException from validation or assembly skips the cache update
                    // and goes to the handler below.
                    MarkerTypeModelValidator.validateMarkerTypes(markerTypeDOs)
                    val markerTypeListModel =
                        markerTypeModelAssembler.assembleMarkerTypes(markerTypeDOs)
                    val updated = localCacheDao.updateIfChanged(
                        localEntityAssembler.create(
                            obj = markerTypeListModel.originalMarkerTypeList,
                            url = "markers/types",
                            type = listTypeOf(MarkerTypeDO::class)
                        )
                    )
                    // When the cache reports no update, the published model is rebuilt from the
                    // cached entry.
                    if (updated)
                        publishMarkerTypes(markerTypeListModel)
                    else
                        loadFromTheDb()
                } catch (ex: InvalidDataException) {
                    // Deleting the entry means a later fallback read publishes nothing instead of
                    // the old types.
                    localCacheDao.deleteByUrl("markers/types")
                    publishMarkerTypes(MarkerTypeListModel.EMPTY)
                }
            }

            is NetworkErrorData -> {
                // Only invalid JSON clears the cache. Other error types republish the cached types
                // if an entry exists.
                if (networkResult.state == ErrorType.INVALID_JSON) {
                    localCacheDao.deleteByUrl("markers/types")
                    publishMarkerTypes(MarkerTypeListModel.EMPTY)
                } else {
                    loadFromTheDb()
                }
            }
        }
    }

}

package app.maps.model

import app.cache.local.LocalCacheEntity
import app.json.MoshiConverter
import app.json.TypeUtils
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.maps.data.UserLineDO

class UserLineModelAssembler(private val moshiConverter: MoshiConverter) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Assembles a ParcelLineModel from a UserLineDO.
     *
     * @param userLineDO The UserLine Data Object.
     * @return A ParcelLineModel representing the given UserLineDO.
     */
    fun assembleUserLine(userLineDO: UserLineDO): ParcelLineModel {
        // The user field is read but not carried into the model
        userLineDO.user
        // Missing id, name or creation time become empty strings. A null coordinate list becomes
        // empty, and a null entry inside it becomes (0.0, 0.0), so the result keeps the input's
        // length and order.
        return ParcelLineModel(
            lineId = userLineDO.id.orEmpty(),
            lineName = userLineDO.lineName.orEmpty(),
            createdAt = userLineDO.createdAt.orEmpty(),
            coordinates = userLineDO.coordinates?.map { coordinate ->
                // Null-safe access to the location's properties
                coordinate?.let { Coordinate(it.latitude ?: 0.0, it.longitude ?: 0.0) }
                    ?: run { logger.error("UserLineModelAssembler getCoordinates ERROR. LineLocationDO is null"); Coordinate(0.0, 0.0) }
            }.orEmpty(),
        )
    }

    /**
     * Assembles a list of ParcelLineModels from a list of UserLineDOs.
     *
     * @param userLineListDO The list of UserLine Data Objects.
     * @return A pair of the assembled ParcelLineModels and the input data.
     */
    fun assembleUserLines(userLineListDO: List<UserLineDO>): Pair<List<ParcelLineModel>, List<UserLineDO>> {
        // Any exception while assembling drops the whole batch, not just the failing line, and
        // leaves an empty model list.
        val userLines = try {
            userLineListDO.map(::assembleUserLine)
        } catch (e: Exception) {
            logger.error("UserLineModelAssembler assembleWith() error", e); emptyList()
        }

        // The input list is stored next to the models even when assembly failed and the models
        // are empty.
        return Pair(userLines, userLineListDO)
    }

    /**
     * Assembles a list of ParcelLineModels from a LocalCacheEntity.
     *
     * @param entity The LocalCacheEntity containing JSON data for UserLineDOs.
     * @return A pair of the assembled ParcelLineModels and the input data.
     */
    fun assembleFromEntity(entity: LocalCacheEntity): Pair<List<ParcelLineModel>, List<UserLineDO>> {
        val lineList = try {
            // Malformed JSON and a null parse result both end as an empty list, so this method
            // returns a result instead of throwing.
            moshiConverter.fromJsonList<UserLineDO>(entity.json, TypeUtils.listTypeOf(UserLineDO::class)) ?: emptyList()
        } catch (e: Exception) {
            logger.error("UserLineModelAssembler assembleWith() error", e); emptyList()
        }

        return assembleUserLines(lineList)
    }
}

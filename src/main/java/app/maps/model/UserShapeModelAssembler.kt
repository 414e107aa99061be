package app.maps.model

import app.cache.local.LocalCacheEntity
import app.json.MoshiConverter
import app.json.TypeUtils
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.maps.data.UserShapeDO

class UserShapeModelAssembler(private val moshiConverter: MoshiConverter) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Assembles a UserShapeModel from a UserShapeDO.
     *
     * @param userShapeDO The UserShape Data Object.
     * @return A UserShapeModel representing the given UserShapeDO.
     */
    fun assembleUserShape(userShapeDO: UserShapeDO): UserShapeModel {
        return UserShapeModel(
            shapeId = userShapeDO.id.orEmpty(),
            shapeName = userShapeDO.shapeName.orEmpty(),
            createdAt = userShapeDO.createdAt.orEmpty(),
            group = userShapeDO.group,
            createdBy = userShapeDO.createdBy,
            coordinates = userShapeDO.coordinates?.map { coordinate ->
                // Null-safe access to the location's properties
                coordinate?.let { Coordinate(it.latitude ?: 0.0, it.longitude ?: 0.0) }
                    ?: run { logger.error("UserShapeModelAssembler getCoordinates ERROR. ShapeLocationDO is null"); Coordinate(0.0, 0.0) }
            }.orEmpty(),
            user = userShapeDO.user
        )
    }

    /**
     * Assembles a list of UserShapeModels from a list of UserShapeDOs.
     *
     * @param userShapeListDO The list of UserShape Data Objects.
     * @return A pair of the assembled UserShapeModels and the input data.
     */
    fun assembleUserShapes(userShapeListDO: List<UserShapeDO>): Pair<List<UserShapeModel>, List<UserShapeDO>> {
        // Any exception drops the whole batch and leaves an empty model list.
        val userShapes = try {
            userShapeListDO.map(::assembleUserShape)
        } catch (e: Exception) {
            logger.error("UserShapeModelAssembler assembleWith() error", e); emptyList()
        }

        // The input list is returned with the models even when assembly failed.
        return Pair(userShapes, userShapeListDO)
    }

    /**
     * Assembles a list of UserShapeModels from a LocalCacheEntity.
     *
     * @param entity The LocalCacheEntity containing JSON data for UserShapeDOs.
     * @return A pair of the assembled UserShapeModels and the input data.
     */
    fun assembleFromEntity(entity: LocalCacheEntity): Pair<List<UserShapeModel>, List<UserShapeDO>> {
        val shapeList = try {
            // Malformed JSON and a null parse result both end as an empty list, so no exception
            // leaves this method.
            moshiConverter.fromJsonList<UserShapeDO>(entity.json, TypeUtils.listTypeOf(UserShapeDO::class)) ?: emptyList()
        } catch (e: Exception) {
            logger.error("UserShapeModelAssembler assembleWith() error", e); emptyList()
        }

        return assembleUserShapes(shapeList)
    }
}

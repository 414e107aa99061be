/*
 * Turns user marker data objects into UserMarkerModel values, either from a list in memory or from
 * JSON held in a LocalCacheEntity. assembleFromEntity parses the JSON and passes the list to
 * assembleUserMarkers, which maps each item through assembleUserMarker and pairs the models with
 * the input list. Each marker's type is looked up in the marker type repository's current state,
 * which must already be a MarkerTypeListModel. Missing fields become empty strings, zero
 * coordinates or a placeholder type, and are logged rather than thrown.
 */
package app.maps.model

import app.cache.local.LocalCacheEntity
import app.json.MoshiConverter
import app.json.TypeUtils
import app.locale.StringKey
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.repository.MarkerTypeRepository
import app.model.CameraIds
import app.model.toCameraId
import dalritor.applink.maps.data.MarkerLocationDO
import dalritor.applink.maps.data.UserMarkerDO

class UserMarkerModelAssembler(
    val moshiConverter: MoshiConverter,
    private val markerTypeModelAssembler: MarkerTypeModelAssembler,
    private val markerTypeRepository: MarkerTypeRepository
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Assembles a UserMarkerModel from a UserMarkerDO.
     *
     * Missing id, camera, name, type and coordinates fall back to default values.
     */
    fun assembleUserMarker(userMarkerDO: UserMarkerDO): UserMarkerModel {
        val id = userMarkerDO.id ?: ""
        // A null camera maps to CameraIds.EMPTY rather than to a null id.
        val cameraId = userMarkerDO.camera?.toCameraId() ?: CameraIds.EMPTY
        val markerName = userMarkerDO.markerName.orEmpty()
        // A null type id becomes an empty string, which takes the placeholder path unless some
        // type has an empty nameId.
        val markerType = getMarkerTypeModel(userMarkerDO.markerType.orEmpty())
        val coordinates = getCoordinates(userMarkerDO.coordinates)
        val createdAt = userMarkerDO.createdAt
        val group = userMarkerDO.group
        val createdBy = userMarkerDO.createdBy
        val user = userMarkerDO.user

        return UserMarkerModel(
            userMarkerId = id,
            cameraId = cameraId,
            markerName = markerName,
            markerType = markerType,
            coordinates = coordinates,
            createdAt = createdAt,
            group = group,
            createdBy = createdBy,
            user = user
        )
    }

    /**
     * Assembles a list of UserMarkerModels from a list of UserMarkerDOs.
     *
     * An assembly error is logged and yields an empty list.
     */
    fun assembleUserMarkers(userMarkerListDO: List<UserMarkerDO>): Pair<List<UserMarkerModel>, List<UserMarkerDO>> {
        val userMarkers = try {
            // One failing marker, such as a cast error in the type lookup, discards the whole
            // list, not just that item.
            userMarkerListDO.map { assembleUserMarker(it) }
        } catch (e: Exception) {
            logger.error("UserMarkerModelAssembler assembleWith() error", e); emptyList()
        }
        // The input list is returned with the models even when assembly yielded an empty list.
        return Pair(userMarkers, userMarkerListDO)
    }

    /**
     * Assembles a list of UserMarkerModels from a LocalCacheEntity.
     */
    fun assembleFromEntity(entity: LocalCacheEntity): Pair<List<UserMarkerModel>, List<UserMarkerDO>> {
        val markerList = try {
            moshiConverter.fromJsonList<UserMarkerDO>(entity.json, TypeUtils.listTypeOf(UserMarkerDO::class)) ?: emptyList()
        } catch (e: Exception) {
            logger.error("UserMarkerModelAssembler assembleWith() error", e); emptyList()
        }

        return assembleUserMarkers(markerList)
    }

    private fun getMarkerTypeModel(markerTypeId: String): MarkerType {
        // The cast throws if the state is not a MarkerTypeListModel; the first type whose nameId
        // matches wins.
        val markerTypeDO = (markerTypeRepository.markerTypesState.value as MarkerTypeListModel).originalMarkerTypeList.find { it.nameId == markerTypeId }
        return markerTypeDO?.let { markerTypeModelAssembler.toMarkerType(it) } ?: run {
            logger.error("UserMarkerModelAssembler getMarkerTypeModel ERROR. Marker Type not found:$markerTypeId")
            MarkerType("EMPTY_MARKER_TYPE_ID", "", StringKey(""), "")
        }
    }

    private fun getCoordinates(coordinatesDO: MarkerLocationDO?): Coordinate {
        // Each null latitude or longitude becomes 0.0 separately, so a missing latitude with
        // longitude 12.5 gives (0.0, 12.5).
        return coordinatesDO?.let { Coordinate(it.latitude ?: 0.0, it.longitude ?: 0.0) }
            ?: run { logger.error("UserMarkerModelAssembler getCoordinates ERROR. markerLocationDO is null"); Coordinate(0.0, 0.0) }
    }
}

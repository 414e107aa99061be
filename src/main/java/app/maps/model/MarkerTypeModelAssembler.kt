/*
 * Builds MarkerType models from marker type data objects. Each string key is derived from nameId,
 * and each title is looked up through the StringProvider. Cached JSON is first parsed into data
 * objects and then passed to the same list assembly. Both paths give a list model holding the
 * converted types and the raw list.
 */
package app.maps.model

import app.json.MoshiConverter
import app.cache.local.LocalCacheEntity
import app.locale.StringKey
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.maps.data.MarkerTypeDO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MarkerTypeModelAssembler @Inject constructor(
    private val moshiConverter: MoshiConverter,
    private val stringProvider: StringProvider
) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    fun toMarkerType(markerTypeDO: MarkerTypeDO): MarkerType {
        // Hyphens become underscores to form the string key, e.g. nameId "camera-dalritor" gives
        // "maps_marker_type_camera_dalritor"; a null nameId gives "maps_marker_type_".
        val realTitle = (markerTypeDO.nameId ?: "").let {
            if(it.contains("-")) {
                it.replace("-", "_")
            } else {
                it
            }
        }

        // The id keeps nameId with its hyphens and falls back to EMPTY_MARKER_TYPE_ID when nameId
        // is null, while the key uses underscores.
        return MarkerType(
            markerTypeId = markerTypeDO.nameId ?: EMPTY_MARKER_TYPE_ID,
            iconUrl = markerTypeDO.iconUrl ?: "",
            stringKey = StringKey("maps_marker_type_${realTitle}"),
            title = stringProvider.getByStringKey(StringKey("maps_marker_type_${realTitle}"))
        )
    }

    /**
     * Unlike the JSON path, nothing here catches an exception thrown by toMarkerType.
     */
    fun assembleMarkerTypes(markerTypeListDO: List<MarkerTypeDO>): MarkerTypeListModel {
        return MarkerTypeListModel(
            markerTypes = markerTypeListDO
            .map { groupMem ->
                toMarkerType(groupMem)
            },
            originalMarkerTypeList = markerTypeListDO
        )
    }

    fun assembleFromEntity(entity: LocalCacheEntity): MarkerTypeListModel {
        fun markerTypes() = moshiConverter.fromJsonList(entity.json, MarkerTypeDO::class)

        // A parse failure and a null parse both give an empty list, so the resulting model holds
        // no marker types.
        val markerTypeList: List<MarkerTypeDO> = try {
            markerTypes() ?: emptyList()
        } catch (e: Exception) {
            logger.error("MarkerTypeModelAssembler assembleWith() error", e)
            emptyList()
        }

        return assembleMarkerTypes(markerTypeListDO = markerTypeList)
    }
}

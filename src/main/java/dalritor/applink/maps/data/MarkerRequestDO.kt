/*
 * Holds a marker's name, type and coordinates, plus an optional camera and group, where group
 * defaults to null.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkerRequestDO(
    val camera: String?,
    val markerName: String,
    val markerType: String,
    val group: String? = null,
    val coordinates: MarkerLocationDO,
)

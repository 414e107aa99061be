/*
 * Holds a nullable line name and an optional list of points that defaults to null.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineRequestDO(
    val lineName: String?,
    val coordinates: List<MarkerLocationDO>? = null,
)

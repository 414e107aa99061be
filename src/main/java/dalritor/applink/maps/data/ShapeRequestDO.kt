/*
 * Shape request with a nullable name; coordinates and group default to null.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShapeRequestDO(
  val shapeName: String?,
  val coordinates: List<MarkerLocationDO>? = null,
  val group: String? = null,
)

/*
 * Holds one named user line: an optional owner, a coordinate list and timestamps, all defaulting
 * to null.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLineDO(
  val id: String?,
  val lineName: String?,
  val user: String? = null,
  val coordinates: List<MarkerLocationDO>? = null,
  val updatedAt: String? = null,
  val createdAt: String? = null
)

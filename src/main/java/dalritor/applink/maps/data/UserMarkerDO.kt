/*
 * Holds one marker's JSON fields, all nullable; createdAt, group and createdBy default to null
 * when built directly in Kotlin.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMarkerDO(
   val id: String?,
   val user: String?,
   val camera: String?,
   val markerName: String?,
   val markerType: String?,
   val coordinates: MarkerLocationDO?,
   val createdAt: String? = null,
   val group: String? = null,
   val createdBy: String? = null
)

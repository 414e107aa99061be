/*
 * Holds one shape as a name plus a list of MarkerLocationDO points; all fields are nullable and
 * six default to null.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserShapeDO(
   val id: String?,
   val shapeName: String?,
   val user: String? = null,
   val group: String?  =  null,
   val coordinates: List<MarkerLocationDO>? = null,
   val updatedAt: String? = null,
   val createdAt: String? = null,
   val createdBy: String? = null,
)

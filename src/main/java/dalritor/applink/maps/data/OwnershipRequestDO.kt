/*
 * Holds a nullable new owner ID, serialized as a one-field JSON object.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OwnershipRequestDO(
  val newOwnerId: String?,
)

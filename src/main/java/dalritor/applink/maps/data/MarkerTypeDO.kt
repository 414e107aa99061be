/*
 * JSON data holder pairing a nullable name ID and icon URL.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkerTypeDO(
  val nameId: String?,
  val iconUrl: String?,
)

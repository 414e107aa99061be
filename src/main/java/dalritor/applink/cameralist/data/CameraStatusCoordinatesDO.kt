/*
 * Pairs an optional date-time string with an optional position, both null by default, for Moshi
 * mapping.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass
import dalritor.applink.base.data.LocationPositionDO

@JsonClass(generateAdapter = true)
data class CameraStatusCoordinatesDO(
  val dateTime: String? = null,
  val position: LocationPositionDO? = null
)

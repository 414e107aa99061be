/*
 * Pairs optional processed signal readings with an optional location, both null by default.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass
import dalritor.applink.base.data.LocationDO

@JsonClass(generateAdapter = true)
data class SignalDO(
  val processed: ProcessedDO? = null,
  val location: LocationDO? = null,
)

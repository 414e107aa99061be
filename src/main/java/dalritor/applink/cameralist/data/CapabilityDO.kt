/*
 * Four optional capability flags; any key absent from the JSON stays null.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CapabilityDO(
  val survivalMode: Boolean? = null,
  val hdRequest: Boolean? = null,
  val video: Boolean? = null,
  val stream: Boolean? = null
)

/*
 * Holds percentage, bar, lowSignal and level readings, all optional and null by default.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessedDO(
  val percentage : Int? = null,
  val bar : Int? = null,
  val lowSignal : Boolean? = null,
  val level : String? = null
)

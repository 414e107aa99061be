/*
 * One command's optional name, label, type and set flag, all defaulting to null.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommandDO(
  val name: String? = null,
  val label: String? = null,
  val type: String? = null,
  val isSet: Boolean? = null
)

/*
 * Pairs optional photo and video commands, either left null when not supplied.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommandsDO(
  val takePhoto: CommandDO? = null,
  val takeVideo: CommandDO? = null
)

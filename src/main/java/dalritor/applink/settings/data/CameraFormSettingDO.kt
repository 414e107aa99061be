/*
 * Describes one setting in a camera form as Moshi maps it from JSON. Every field is nullable and
 * defaults to null when its key is absent.
 */
package dalritor.applink.settings.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraFormSettingDO(
  val name: String? = null,
  val label: String? = null,
  val type: String? = null,
  val options: List<OptionDO>? = null,
  val requires: List<OptionDO>? = null,
  val isSet: Boolean? = null,
  val disabled: Boolean? = null,
  val disabledUntil: Long? = null
)

/*
 * Holds one named section of camera form settings that Moshi maps from JSON.
 */
package dalritor.applink.settings.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraFormSectionDO(
  val section: String? = null,
  val settings: List<CameraFormSettingDO>? = null
)

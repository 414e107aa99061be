/*
 * Top-level camera settings form: an optional list of sections, null by default.
 */
package dalritor.applink.settings.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraSettingsFormDO(
    val data: List<CameraFormSectionDO>? = null,
)

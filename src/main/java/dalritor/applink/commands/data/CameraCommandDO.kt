/*
 * Camera command data read from and written to JSON, with every property nullable and null by
 * default.
 */
package dalritor.applink.commands.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraCommandDO(
    val name: String? = null,
    val label: String? = null,
    val isSet: Boolean? = null,
    val disabled: Boolean? = null
)

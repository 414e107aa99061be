/*
 * Result of a camera command as JSON data: the command fields plus type, disabledUntil, outcome
 * flags, message, error and cancelable, all nullable and null by default.
 */
package dalritor.applink.commands.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraCommandResultDO(
    val name: String? = null,
    val label: String? = null,
    val type: String? = null,
    val isSet: Boolean? = null,
    val disabled: Boolean? = null,
    val disabledUntil: Long? = null,
    val command: String? = null,
    val success: Boolean? = null,
    val message: String? = null,
    val error: String? = null,
    val cancelable: Boolean? = null
)

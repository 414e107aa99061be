/*
 * Holds an optional pending-request flag and an optional camera command list, both defaulting to
 * null.
 */
package dalritor.applink.commands.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraCommandsFormDO(
    val isPendingRequest: Boolean? = null,
    val commands: List<CameraCommandDO>? = null
)

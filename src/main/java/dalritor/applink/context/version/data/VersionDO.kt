/*
 * Pairs an optional KillSwitchDO under error with an optional message.
 */
package dalritor.applink.context.version.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VersionDO (
    val error: KillSwitchDO? = null,
    val message: String? = null
)

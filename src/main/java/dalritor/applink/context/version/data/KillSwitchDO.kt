/*
 * Carries an optional kill switch type string, null when absent.
 */
package dalritor.applink.context.version.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KillSwitchDO (
    val killSwitchType: String? = null
)

/*
 * Holds an email and ucid pair, both optional and null by default.
 */
package dalritor.applink.device.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReferralEmailDO(
    val email: String? = null,
    val ucid: String? = null
)

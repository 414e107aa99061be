/*
 * Holds an optional supported flag, null when the JSON omits it.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ThreeDSecureUsageDao (
    val supported: Boolean? = null,
)

/*
 * Holds an optional error object and message, each null when missing.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StripeErrorDO(
    val error: ErrorDO? = null,
    val message: String? = null
)

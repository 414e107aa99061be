/*
 * Request body carrying one required, non-null customer token string.
 */
package dalritor.applink.component_payment.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerTokenBody (
    val customerToken: String
)

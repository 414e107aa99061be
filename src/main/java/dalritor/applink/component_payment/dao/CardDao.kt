/*
 * Card details with twelve nullable fields, all defaulting to null, including nested checks,
 * networks and 3-D Secure usage objects, Double expiry month and year, and an untyped wallet.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardDao(
    val brand: String? = null,
    val checks: ChecksDao? = null,
    val country: String? = null,
    val expMonth: Double? = null,
    val expYear: Double? = null,
    val fingerprint: String? = null,
    val funding: String? = null,
    val generatedFrom: String? = null,
    val last4: String? = null,
    val networks: NetworksDao? = null,
    val threeDSecureUsage: ThreeDSecureUsageDao? = null,
    val wallet: Any? = null
)

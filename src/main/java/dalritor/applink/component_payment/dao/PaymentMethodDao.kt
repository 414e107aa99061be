/*
 * Models a payment method JSON object with ten nullable properties, each defaulting to null.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMethodDao(
    val id: String? = null,
    @Json(name = "object") val objectType: String? = null,
    @Json(name = "billing_details") val billingDetails: BillingDetailDao? = null,
    val card: CardDao? = null,
    val created: Double? = null,
    val customer: String? = null,
    val livemode: Boolean? = null,
    val metadata: Any? = null,
    val type: String? = null,
    val isDefault: Boolean? = null
)

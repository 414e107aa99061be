/*
 * Optional billing contact: nested AddressDao plus email, name and phone, all null by default.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingDetailDao(
    val address: AddressDao? = null,
    val email: String? = null,
    val name: String? = null,
    val phone: String? = null
)

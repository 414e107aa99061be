package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonClass

/**
 * All fields default to null; amounts are held as Double.
 */
@JsonClass(generateAdapter = true)
data class InvoiceDao(
    val id: String? = null,
    val customerId: String? = null,
    val status: String? = null,
    val currency: String? = null,
    val amountDue: Double? = null,
    val amountPaid: Double? = null
)

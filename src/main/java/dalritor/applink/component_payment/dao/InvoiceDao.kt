/*
 * Invoice summary with id, number, URL and PDF strings plus Double created and total, all
 * defaulting to null.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceDao(
    val id: String? = null,
    val invoiceNumber: String? = null,
    val invoiceUrl: String? = null,
    val invoicePdf: String? = null,
    val created: Double? = null,
    val total: Double? = null
)

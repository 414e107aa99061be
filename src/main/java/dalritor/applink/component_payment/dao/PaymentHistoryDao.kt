/*
 * Pairs an optional invoice list with a nullable hasMore flag.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentHistoryDao(
    val invoices: List<InvoiceDao>? = null,
    val hasMore: Boolean? = null
)

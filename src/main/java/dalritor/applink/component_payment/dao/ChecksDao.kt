package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonClass

/**
 * Every check result is optional and defaults to null.
 */
@JsonClass(generateAdapter = true)
data class ChecksDao(
    val addressLine1Check: String? = null,
    val addressPostalCodeCheck: String? = null,
    val cvcCheck: String? = null
)

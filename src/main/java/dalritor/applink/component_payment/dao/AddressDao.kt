package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonClass

/**
 * A billing address. Every field defaults to null, so any subset of keys deserializes.
 */
@JsonClass(generateAdapter = true)
data class AddressDao(
    val city: String? = null,
    val country: String? = null,
    val line1: String? = null,
    val line2: String? = null,
    val postalCode: String? = null,
    val state: String? = null
)

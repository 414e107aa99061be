/*
 * Carries optional available strings and preferred string, both defaulting to null.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworksDao(
    val available: List<String>? = null,
    val preferred: String? = null
)

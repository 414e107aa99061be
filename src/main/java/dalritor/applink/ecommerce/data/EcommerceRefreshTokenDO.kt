/*
 * Wraps one nullable refresh token whose JSON key is the property name itself.
 */
package dalritor.applink.ecommerce.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EcommerceRefreshTokenDO(
    val commerceRefreshToken: String?
)

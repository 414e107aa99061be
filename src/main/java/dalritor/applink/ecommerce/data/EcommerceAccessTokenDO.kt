/*
 * Holds an optional access and refresh token pair, read from the snake_case JSON keys access_token
 * and refresh_token.
 */
package dalritor.applink.ecommerce.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EcommerceAccessTokenDO(
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "refresh_token") val refreshToken: String? = null
)

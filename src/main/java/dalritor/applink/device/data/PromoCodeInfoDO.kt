/*
 * Holds a promo code and its type, both required non-null strings.
 */
package dalritor.applink.device.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoCodeInfoDO(
    val promocode: String,
    val type: String
)

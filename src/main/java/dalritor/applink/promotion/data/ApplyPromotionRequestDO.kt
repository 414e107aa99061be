/*
 * Request body carrying a single required campaign identifier string.
 */
package dalritor.applink.promotion.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplyPromotionRequestDO(
    val campaignId: String
)

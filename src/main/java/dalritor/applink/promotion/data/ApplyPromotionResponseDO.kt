/*
 * Response fields for an applied promotion; any of them may be null.
 */
package dalritor.applink.promotion.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplyPromotionResponseDO(
    val id: String?,
    val status: String?,
    val startDate: String?,
    val endDate: String?
)

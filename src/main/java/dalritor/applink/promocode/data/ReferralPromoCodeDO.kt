/*
 * Holds two integer credit amounts, each defaulting to zero when absent.
 */
package dalritor.applink.promocode.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralPromoCodeDO(
    val credit: Int = 0,
    val totalCredit: Int = 0,
)

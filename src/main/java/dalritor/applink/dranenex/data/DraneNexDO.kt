/*
 * Holds one plan entry decoded from JSON by Moshi, with monthly, annual and Insiders Club prices,
 * photo allowance and upgrade flags.
 */
package dalritor.applink.dranenex.data

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves that
 * property null.
 */
@JsonClass(generateAdapter = true)
data class DraneNexDO(
    val id: String? = null,
    val name: String? = null,
    val isActive: Boolean? = null,
    val isFree: Boolean? = null,
    val photoCountPerMonth: Int? = null,
    val pricePerMonthIfPaidPerMonth: Double? = null,
    val pricePerMonthIfPaidAnnually: Double? = null,
    val pricePerMonthIfPaidPerMonthInsidersClub: Double? = null,
    val pricePerMonthIfPaidAnnuallyInsidersClub: Double? = null,
    val pricePerYearInsidersClub: Double? = null,
    val pricePerYear: Double? = null,
    val rebateIfPaidAnnually: Int? = null,
    val isUpgradable: Boolean? = null,
    val isDowngradable: Boolean? = null,
    val isSelectable: Boolean? = null,
    val showBanner: String? = null
)

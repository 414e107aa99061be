/*
 * A subscription plan with monthly and yearly prices, including separate insiders-club prices, a
 * yearly rebate, upgrade and downgrade flags, and string keys for its name and optional banner.
 * isFree and the two monthly insiders-club prices are var, so they can change after mapping.
 */
package app.telritro

import app.locale.StringKey

data class DraneNexModel(
    val id : DraneNexId,
    val name : String,
    val isActive : Boolean,
    var isFree : Boolean,
    val photoCountPerMonth : Int,

    val pricePerMonthIfPaidPerMonth : Double,
    val pricePerMonthIfPaidAnnually : Double,

    val pricePerYear : Double,
    var pricePerMonthIfPaidPerMonthInsidersClub : Double,
    var pricePerMonthIfPaidAnnuallyInsidersClub : Double,
    val pricePerYearInsidersClub : Double,
    val rebateIfPaidAnnually : Int,
    val isUpgradable : Boolean,
    val isDowngradable : Boolean,

    val planName : StringKey,

    val isSelectable : Boolean,
    val bannerText : StringKey?
)

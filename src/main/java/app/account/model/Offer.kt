package app.account.model

import dalritor.applink.account.data.OfferDO

/**
 * An offer that the account is eligible for, such as a free trial. Absent fields are null.
 */
data class Offer(
  val name: String?,
  val campaignId: String?,
  val startDate: String?,
  val endDate: String?,
  val duration: Int?,
)

fun OfferDO.toOffer(): Offer = Offer(name, campaignId, startDate, endDate, duration)

/*
 * Holds an offer's name, campaign, start and end dates and a duration, each optional and null by
 * default.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OfferDO(
  public val name: String? = null,
  public val campaignId: String? = null,
  public val startDate: String? = null,
  public val endDate: String? = null,
  public val duration: Int? = null,
)

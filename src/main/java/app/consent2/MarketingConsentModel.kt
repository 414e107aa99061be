/*
 * Holds the two marketing consent flags together with a territory list, which defaults to
 * TerritoryNone when not given.
 */
package app.consent2

import territory.TerritoryList
import territory.TerritoryNone

data class MarketingConsentModel(
    val requiresConsent: Boolean,
    val isTerritoryRequired: Boolean,
    val territoryListModel: TerritoryList
) {
    constructor(requiresConsent: Boolean, isTerritoryRequired: Boolean) : this(
        requiresConsent,
        isTerritoryRequired,
        TerritoryNone
    )

}

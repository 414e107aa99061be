package app.consent2

import dalritor.applink.component_marketing_consent.data.MarketingConsentDO
import territory.TerritoryList

/** Turns the server's consent data, with the territories fetched for it, into the consent model. */
class MarketingConsentAssembler {
    fun toModel(marketingConsentDO: MarketingConsentDO, territoryList: TerritoryList): MarketingConsentModel =
        MarketingConsentModel(
            marketingConsentDO.requiresConsent,
            marketingConsentDO.isTerritoryRequired,
            territoryList
        )
}

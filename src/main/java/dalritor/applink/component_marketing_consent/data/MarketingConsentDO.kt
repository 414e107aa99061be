package dalritor.applink.component_marketing_consent.data

import com.squareup.moshi.JsonClass

/**
 * Marketing Consent Data Object
 * @property country String? -> country
 * @property territory String? -> territory
 * @property marketingEmail Boolean -> true if user consented to receive marketing emails
 * @property requiresConsent Boolean -> true if marketing consent is required for the given country
 * @property isTerritoryRequired Boolean -> true if territory is required
 */
@JsonClass(generateAdapter = true)
data class MarketingConsentDO(
    val country: String? = null,
    val territory: String? = null,
    val marketingEmail: Boolean = false,
    val requiresConsent: Boolean = false,
    val isTerritoryRequired: Boolean = false
)

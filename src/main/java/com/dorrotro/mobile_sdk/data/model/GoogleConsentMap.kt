package com.dorrotro.mobile_sdk.data.model

/**
 * Represents a map of consent states as required by Google Consent Mode types
 * Example:
 * [GoogleConsentParameter.AD_STORAGE] to [GoogleConsentStatus.GRANTED]
 * [GoogleConsentParameter.ANALYTICS_STORAGE] to [GoogleConsentStatus.DENIED]
 * ...
 *
 * @property consentMap the inner map of consent status states
 */
data class GoogleConsentMap(
    val consentMap: Map<GoogleConsentParameter, GoogleConsentStatus>
) {
    /**
     * Converts to a plain string map
     * Keys are the standard Google Consent parameter names
     * Values are "granted", "denied", or "eu_consent_policy"
     */
    fun toStringMap(): Map<String, String> {
        // Each parameter has its own key, so mapKeys loses no entry. Parameters missing from
        // consentMap are also missing from the result.
        return consentMap
            .mapKeys { it.key.getKey() }
            .mapValues { it.value.getValue() }
    }

    /**
     * Checks if ad storage is granted
     */
    fun isAdStorageGranted(): Boolean {
        // A missing key reads as null, so an absent parameter counts as not granted, the same as
        // DENIED or EU_CONSENT_POLICY.
        return consentMap[GoogleConsentParameter.AD_STORAGE] == GoogleConsentStatus.GRANTED
    }

    /**
     * Checks if analytics storage is granted
     */
    fun isAnalyticsStorageGranted(): Boolean {
        return consentMap[GoogleConsentParameter.ANALYTICS_STORAGE] == GoogleConsentStatus.GRANTED
    }

    /**
     * Checks if ad user data is granted
     */
    fun isAdUserDataGranted(): Boolean {
        return consentMap[GoogleConsentParameter.AD_USER_DATA] == GoogleConsentStatus.GRANTED
    }

    /**
     * Checks if ad personalization is granted
     */
    fun isAdPersonalizationGranted(): Boolean {
        return consentMap[GoogleConsentParameter.AD_PERSONALIZATION] == GoogleConsentStatus.GRANTED
    }

    companion object {
        /**
         * Creates a default consent map with all parameters set to DENIED
         */
        fun createDefaultDenied(): GoogleConsentMap {
            // All four parameters are listed, so toStringMap on this default always yields four
            // entries.
            return GoogleConsentMap(
                mapOf(
                    GoogleConsentParameter.ANALYTICS_STORAGE to GoogleConsentStatus.DENIED,
                    GoogleConsentParameter.AD_STORAGE to GoogleConsentStatus.DENIED,
                    GoogleConsentParameter.AD_USER_DATA to GoogleConsentStatus.DENIED,
                    GoogleConsentParameter.AD_PERSONALIZATION to GoogleConsentStatus.DENIED
                )
            )
        }

        /**
         * Creates a consent map with all parameters set to GRANTED
         */
        fun createAllGranted(): GoogleConsentMap {
            return GoogleConsentMap(
                mapOf(
                    GoogleConsentParameter.ANALYTICS_STORAGE to GoogleConsentStatus.GRANTED,
                    GoogleConsentParameter.AD_STORAGE to GoogleConsentStatus.GRANTED,
                    GoogleConsentParameter.AD_USER_DATA to GoogleConsentStatus.GRANTED,
                    GoogleConsentParameter.AD_PERSONALIZATION to GoogleConsentStatus.GRANTED
                )
            )
        }
    }
}

package com.dorrotro.mobile_sdk.data.model

import com.dorrotro.mobile_sdk.util.DorrotroLogger

/**
 * Maps Dorrotro categories to Google Consent Mode parameters and creates Google Consent Mode maps
 */
object GoogleConsentModeMapper {

    /**
     * Mapping of category keys to Google Consent parameters
     * Key: Category key
     * Value: List of Google Consent parameters that should be granted
     */
    private val GOOGLE_CATEGORIES_MAP = mapOf(
        // Mapping of the analytics category to Google Consent parameter
        "ANALYTICS" to listOf(
            // Consent for Analytics Cookies
            GoogleConsentParameter.ANALYTICS_STORAGE
        ),

        // Mapping of the marketing category to Google Consent parameters
        "MARKETING" to listOf(
            // Consent for Marketing Cookies
            GoogleConsentParameter.AD_STORAGE,
            // Consent for Usages of Personal Data
            GoogleConsentParameter.AD_USER_DATA,
            // Consent for Personalized Ads
            GoogleConsentParameter.AD_PERSONALIZATION
        )

        // Note: other categories don't map to Google Consent Mode
    )

    /**
     * Logs the consent mapping for debugging purposes
     *
     * @param categoryKeys the input category keys that triggered the mapping
     * @param consentMap the resulting consent map
     */
    private fun logConsentMapping(
        categoryKeys: Set<String>,
        consentMap: Map<GoogleConsentParameter, GoogleConsentStatus>
    ) {
        val categoryNames = categoryKeys.joinToString(", ")
        DorrotroLogger.d("Google Consent Mode Mapping:")
        DorrotroLogger.d("  Input categories: [$categoryNames]")
        consentMap.forEach { (parameter, status) ->
            DorrotroLogger.d("  ${parameter.getKey()}: ${status.getValue()}")
        }
    }

    /**
     * Creates a Google Consent Map from a set of enabled categories
     *
     * @param categories set of Category enum values that are enabled/granted
     * @return GoogleConsentMap with appropriate consent states
     */
    fun buildGoogleConsentMap(categories: Set<Category>): GoogleConsentMap {
        // Only category key strings are compared from here on. An empty set leaves every parameter
        // DENIED.
        val categoryKeys = categories.map { it.key }.toSet()

        // Start with all denied (default state)
        val consentMap = GoogleConsentParameter.entries.associateWith {
            // Every parameter starts present and DENIED, so the result always holds all four and
            // unmapped ones stay denied instead of missing.
            GoogleConsentStatus.DENIED
        }.toMutableMap()

        // Apply grants for enabled categories based on the mapping
        GOOGLE_CATEGORIES_MAP.forEach { (categoryKey, googleParams) ->
            if (categoryKey in categoryKeys) {
                // Grants only ever write GRANTED, so mapping order does not matter. For example,
                // ANALYTICS plus MARKETING grants all four parameters.
                googleParams.forEach { param ->
                    consentMap[param] = GoogleConsentStatus.GRANTED
                }
            }
        }

        // Log the consent mapping for debugging
        if (DorrotroLogger.isDebugLoggingEnabled) {
            // Checked first so the key joining and per-entry logging are skipped when debug
            // logging is off.
            logConsentMapping(categoryKeys, consentMap)
        }

        return GoogleConsentMap(consentMap)
    }

    /**
     * Creates a Google Consent Map from category key strings
     * This is a convenience function that handles string-to-enum conversion
     *
     * @param categoryKeys set of category key strings that are enabled/granted
     * @return GoogleConsentMap with appropriate consent states
     */
    fun buildGoogleConsentMapFromKeys(categoryKeys: Set<String>): GoogleConsentMap {
        // Convert string keys to Category enums
        val enabledCategories = categoryKeys.mapNotNull { key ->
            Category.fromKey(key)
        }.toSet()

        // Keys for which fromKey returns null are dropped by mapNotNull, so unrecognised strings
        // grant nothing.
        return buildGoogleConsentMap(enabledCategories)
    }

    /**
     * Returns all Google Consent parameters that are relevant for mapping
     */
    fun getAllGoogleConsentParameters(): List<GoogleConsentParameter> {
        // Declaration order: analytics_storage, ad_storage, ad_user_data, ad_personalization.
        return GoogleConsentParameter.entries
    }

    /**
     * Checks if a set of categories grants any Google Consent parameter
     *
     * @param categories set of Category enum values to check
     * @return true if any Google Consent parameter ends up granted
     */
    fun hasAnyGoogleConsentGranted(categories: Set<Category>): Boolean {
        val consentMap = buildGoogleConsentMap(categories)
        // True only when the set holds a category keyed ANALYTICS or MARKETING. Building the map
        // also triggers the debug log when enabled.
        return consentMap.consentMap.values.any { it == GoogleConsentStatus.GRANTED }
    }

    /**
     * Converts to the format expected by Firebase Analytics
     * This delegates to the GoogleConsentMap.toStringMap() method
     *
     * @param googleConsentMap the consent map to convert
     * @return Map suitable for Firebase Analytics consent setting
     */
    fun toFirebaseFormat(googleConsentMap: GoogleConsentMap): Map<String, String> {
        return googleConsentMap.toStringMap()
    }
}

package com.dorrotro.mobile_sdk

import com.dorrotro.mobile_sdk.data.model.Category

/**
 * Represents a snapshot of the user's consent preferences.
 *
 * This data class holds the user's consent decisions in a single, immutable object.
 *
 * @property hasConsented True if the user has given consent.
 * @property consentedCategories A set of [Category] enums that the user has consented to.
 * @property languageCode The language code associated with this consent.
 */
data class ConsentState(
    val hasConsented: Boolean,
    val consentedCategories: Set<Category>,
    val languageCode: String
)

package com.dorrotro.mobile_sdk.ui.consent_variant

import com.dorrotro.mobile_sdk.ConsentManager
import com.dorrotro.mobile_sdk.TranslatedResourceBundle

/**
 * Parsed arguments of a consent fragment.
 *
 * @property consentManager The initialized ConsentManager.
 * @property translatedResourceBundle The localized resources for the UI.
 * @property listenerId Optional listener ID.
 */
data class ConsentFragmentArgs(
    val consentManager: ConsentManager,
    val translatedResourceBundle: TranslatedResourceBundle,
    val listenerId: String?,
    val startOnPreferences: Boolean
)

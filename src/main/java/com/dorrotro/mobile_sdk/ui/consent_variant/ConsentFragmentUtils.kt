package com.dorrotro.mobile_sdk.ui.consent_variant

import android.os.Build
import android.os.Bundle

import com.dorrotro.mobile_sdk.ConsentManager
import com.dorrotro.mobile_sdk.TranslatedResourceBundle

/**
 * Reads the consent fragment arguments from this bundle. When no translated bundle was passed,
 * one is loaded synchronously for the given language or the manager's language.
 *
 * @param languageCode An optional explicit language code requested for string translation.
 * @return The parsed consent fragment arguments.
 * @throws IllegalArgumentException If the bundle or its ConsentManager is missing.
 */
fun Bundle?.parseConsentArgs(languageCode: String?): ConsentFragmentArgs {
    // requireNotNull throws IllegalArgumentException when the receiver bundle is null, as the KDoc
    // states.
    val args = requireNotNull(this) { "Consent fragment requires arguments." }

    // The typed getParcelable overload exists only from API 33; older releases need the deprecated
    // untyped call.
    val manager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        args.getParcelable("consent_manager", ConsentManager::class.java)
    } else {
        @Suppress("DEPRECATION")
        args.getParcelable<ConsentManager>("consent_manager")
    } ?: throw IllegalArgumentException("ConsentManager argument missing")

    // A missing translated bundle is not an error: one is loaded synchronously, and an explicit
    // languageCode wins over the manager's.
    val bundle = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        args.getParcelable("translated_bundle", TranslatedResourceBundle::class.java)
    } else {
        @Suppress("DEPRECATION")
        args.getParcelable<TranslatedResourceBundle>("translated_bundle")
    }) ?: TranslatedResourceBundle.getInstanceSync(
        null,
        languageCode ?: manager.languageCode
    )

    val listenerId = args.getString("listener_id")
    // An absent key yields false.
    val startOnPreferences = args.getBoolean("start_on_preferences", false)

    return ConsentFragmentArgs(manager, bundle, listenerId, startOnPreferences)
}

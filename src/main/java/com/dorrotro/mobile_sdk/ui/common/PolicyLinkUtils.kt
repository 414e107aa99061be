package com.dorrotro.mobile_sdk.ui.common

import com.dorrotro.mobile_sdk.R

/**
 * Maps policy link text values to their corresponding translation keys.
 *
 * @param policyLinkText The policy link ID from configuration (e.g., "privacyPolicy", "securityPolicy")
 * @return The corresponding translation key, or "messaging.privacyPolicy" as default
 */
fun getDynamicPolicyLinkText(policyLinkText: String): String {
    // Matching is exact and case-sensitive. Unknown, empty or differently cased IDs all fall back
    // to the privacy policy key. Every result uses the "messaging." prefix that the translation
    // bundle is keyed by.
    return when (policyLinkText) {
        "privacyPolicy" -> "messaging.privacyPolicy"
        "securityPolicy" -> "messaging.securityPolicy"
        "cookiePolicy" -> "messaging.cookiePolicy"
        "privacyNotice" -> "messaging.privacyNotice"
        "cookieNotice" -> "messaging.cookieNotice"
        "doNotSellOrShare" -> "messaging.doNotSellOrShare"
        "subjectRightsRequest" -> "messaging.subjectRightsRequest"
        else -> "messaging.privacyPolicy" // Default fallback
    }
}

/**
 * Maps policy link text values to their corresponding compile-time resource IDs.
 *
 * @param policyLinkText The policy link ID from configuration (e.g., "privacyPolicy", "securityPolicy")
 * @return The corresponding string resource ID, or dorrotro_messaging_privacyPolicy as default fallback
 */
fun getPolicyTextResId(policyLinkText: String): Int {
    // Keep the same IDs and the same fallback as getDynamicPolicyLinkText, so the bundle key and
    // the built-in string always describe the same link.
    return when (policyLinkText) {
        "privacyPolicy" -> R.string.dorrotro_messaging_privacyPolicy
        "securityPolicy" -> R.string.dorrotro_messaging_securityPolicy
        "cookiePolicy" -> R.string.dorrotro_messaging_cookiePolicy
        "privacyNotice" -> R.string.dorrotro_messaging_privacyNotice
        "cookieNotice" -> R.string.dorrotro_messaging_cookieNotice
        "doNotSellOrShare" -> R.string.dorrotro_messaging_doNotSellOrShare
        "subjectRightsRequest" -> R.string.dorrotro_messaging_subjectRightsRequest
        else -> R.string.dorrotro_messaging_privacyPolicy // Default fallback for unknown/invalid values
    }
}

package com.dorrotro.mobile_sdk

/**
 * Set by the host app to pass the user's consent on to Google Consent Mode (e.g. Firebase
 * Analytics' setConsent). The map holds the Google consent parameter names ("ad_storage", ...)
 * and their status ("granted" or "denied"); it is called on the main thread.
 */
fun interface GoogleConsentModeCallback {
    fun updateGoogleConsent(consentSettings: Map<String, String>)
}

/*
 * Passes the consent settings to the optional Google Consent Mode callback, and logs any Exception
 * it throws instead of letting it propagate.
 */
package com.dorrotro.mobile_sdk

fun ConsentManager.runGoogleConsentCallback(consentSettings: Map<String, String>) {
        try {
            googleConsentModeCallback?.updateGoogleConsent(consentSettings)
            com.dorrotro.mobile_sdk.util.DorrotroLogger.d("Google Consent Mode callback executed successfully")
        } catch (e: Exception) {
            com.dorrotro.mobile_sdk.util.DorrotroLogger.e("Error in Google Consent Mode callback", e)
        }
    }

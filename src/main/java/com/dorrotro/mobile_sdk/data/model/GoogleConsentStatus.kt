package com.dorrotro.mobile_sdk.data.model

/**
 * Represents status values for required consent switches in the shape Google Mobile Consent Mode seeks
 * in Firebase
 */
enum class GoogleConsentStatus(private val value: String) {
    /**
     * Consent for whichever [GoogleConsentParameter] is granted
     */
    GRANTED("granted"),
    /**
     * Consent for whichever [GoogleConsentParameter] is denied
     */
    DENIED("denied"),
    /**
     * Consent for whichever [GoogleConsentParameter] follows the EU consent policy
     */
    EU_CONSENT_POLICY("eu_consent_policy");
    /**
     * This string becomes the value in toStringMap. The mapper only ever sets GRANTED or DENIED,
     * never EU_CONSENT_POLICY.
     */
    fun getValue(): String = value
}

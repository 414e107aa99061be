package com.dorrotro.mobile_sdk.data.model

/**
 * Represents mobile required consent switches in the shape Google Mobile Consent Mode seeks
 * in Firebase
 *
 */
enum class GoogleConsentParameter(private val key: String) {
    /**
     * Consent for Analytics Cookies
     *
      */
    ANALYTICS_STORAGE("analytics_storage"),
    /**
     * Consent for Marketing Cookies
     */
    AD_STORAGE("ad_storage"),
    /**
     * Consent for Usages of Personal Data
     */
    AD_USER_DATA("ad_user_data"),
    /**
     * Consent for Personalized Ads
     */
    AD_PERSONALIZATION("ad_personalization");

    /**
     * This string becomes the key in toStringMap output, so renaming it changes what Firebase
     * receives.
     */
    fun getKey(): String = key
}

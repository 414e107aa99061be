/*
 * Defines a per-language translation store: callers read a bundle, write one stamped with a time
 * that defaults to now, and ask whether the stored copy is older than a limit that defaults to 24
 * hours.
 */
package com.dorrotro.mobile_sdk.data.cache

import com.dorrotro.mobile_sdk.TranslatedResourceBundle
import java.util.Date

interface TranslationCache {
    suspend fun getTranslations(languageCode: String): TranslatedResourceBundle?
    
    suspend fun storeTranslations(languageCode: String, translations: TranslatedResourceBundle, timestamp: Date = Date())
    
    /**
     * The limit is in milliseconds and is compared against the timestamp given when the bundle was
     * stored.
     */
    suspend fun isCacheExpired(languageCode: String, expirationTimeMs: Long = DEFAULT_CACHE_EXPIRATION_MS): Boolean
    
    companion object {
        // Default cache expiration time: 24 hours
        const val DEFAULT_CACHE_EXPIRATION_MS = 24 * 60 * 60 * 1000L
    }
}

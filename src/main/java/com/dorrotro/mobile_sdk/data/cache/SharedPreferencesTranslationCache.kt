/*
 * Caches translation bundles per language code in a private SharedPreferences file. Each bundle is
 * stored as a flat JSON object of string keys to string values, and a millisecond timestamp is
 * stored under a separate key for the same language. storeTranslations writes both entries,
 * getTranslations rebuilds a bundle from the JSON, and isCacheExpired compares the stored
 * timestamp with the current clock. Every operation switches to the IO dispatcher, so callers may
 * invoke them from the main thread.
 */
package com.dorrotro.mobile_sdk.data.cache

import android.content.Context
import android.content.SharedPreferences
import com.dorrotro.mobile_sdk.TranslatedResourceBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Date

class SharedPreferencesTranslationCache(context: Context) : TranslationCache {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    
    companion object {
        private const val PREFS_NAME = "dorrotro_translations_cache"
        private const val KEY_TRANSLATIONS_PREFIX = "translations_"
        private const val KEY_TIMESTAMP_PREFIX = "timestamp_"
    }

    /**
     * Both keys end with the raw language code, so "en" maps to "translations_en" and
     * "timestamp_en".
     */
    private fun getTranslationKey(languageCode: String): String = "$KEY_TRANSLATIONS_PREFIX$languageCode"

    private fun getTimestampKey(languageCode: String): String = "$KEY_TIMESTAMP_PREFIX$languageCode"
    
    override suspend fun getTranslations(languageCode: String): TranslatedResourceBundle? = withContext(Dispatchers.IO) {
        val translationsKey = getTranslationKey(languageCode)
        // A language that was never stored gives a null result, which callers treat as a cache
        // miss.
        val translationsJson = prefs.getString(translationsKey, null) ?: return@withContext null
        
        try {
            val jsonObject = JSONObject(translationsJson)
            val translationsMap = mutableMapOf<String, String>()
            
            jsonObject.keys().forEach { key ->
                translationsMap[key] = jsonObject.getString(key)
            }
            val bundle = TranslatedResourceBundle.getInstance(translationsMap, languageCode)
            return@withContext bundle
        } catch (e: Exception) {
            return@withContext null
        }
    }
    
    override suspend fun storeTranslations(languageCode: String, translations: TranslatedResourceBundle, timestamp: Date) = withContext(Dispatchers.IO) {
        val translationsMap = mutableMapOf<String, String>()
        val keys = translations.keys
        while (keys.hasMoreElements()) {
            val key = keys.nextElement()
            translationsMap[key] = translations.getString(key)
        }
        
        val jsonString = JSONObject(translationsMap.toMap()).toString()
        
        // Both entries go into one editor, so apply persists the JSON and its timestamp together,
        // asynchronously and without blocking this coroutine.
        prefs.edit()
            .putString(getTranslationKey(languageCode), jsonString)
            .putLong(getTimestampKey(languageCode), timestamp.time)
            .apply()
    }
    
    override suspend fun isCacheExpired(languageCode: String, expirationTimeMs: Long): Boolean = withContext(Dispatchers.IO) {
        val timestampKey = getTimestampKey(languageCode)
        val timestamp = prefs.getLong(timestampKey, 0L)
        
        // getLong falls back to 0 when no timestamp exists, so a language that was never stored
        // always counts as expired.
        if (timestamp == 0L) {
            return@withContext true
        }
        
        val now = Date().time
        // Example: stored at 1,000, now 86,401,001, limit 86,400,000 gives an age of 86,400,001,
        // which is expired; an age exactly equal to the limit is not.
        val expired = now - timestamp > expirationTimeMs
        return@withContext expired
    }
}

package com.dorrotro.mobile_sdk

import android.os.Parcel
import android.os.Parcelable
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import java.util.Collections
import java.util.Enumeration
import java.util.ResourceBundle
import java.util.concurrent.ConcurrentHashMap

/**
 * A parcelable ResourceBundle backed by a map of translations, cached per locale.
 */
class TranslatedResourceBundle private constructor(
    private val dynamicTranslations: Map<String, String>,
    private val locale: String
) : ResourceBundle(), Parcelable {

    /**
     * Lookup tries the key as given, then with every dot turned into an underscore, then with
     * every underscore turned into a dot. For example, "buttons.accept" finds a stored
     * "buttons_accept".
     */
    override fun handleGetObject(key: String): Any? {
        // Try to get translation from dynamic translations first
        var value = dynamicTranslations[key]
        
        // If not found and key contains dots, try with underscores
        if (value == null && key.contains(".")) {
            val altKey = key.replace(".", "_")
            value = dynamicTranslations[altKey]
        }
        
        // If still not found and key contains underscores, try with dots
        if (value == null && key.contains("_")) {
            // A mixed key such as "a.b_c" is tried only as "a_b_c" and "a.b.c", never in another
            // mix of the two.
            val altKey = key.replace("_", ".")
            value = dynamicTranslations[altKey]
        }
        
        // Log if translation is not found
        if (value == null) {
            DorrotroLogger.debug("Translation not found for key: $key. Available keys: ${dynamicTranslations.keys.take(5)}")
        }
        
        return value
    }
    
    /**
     * Only the stored keys are listed, so containsKey can be true for a dot or underscore variant
     * that never appears here.
     */
    override fun getKeys(): Enumeration<String> {
        return Collections.enumeration(dynamicTranslations.keys)
    }
    
    override fun containsKey(key: String): Boolean {
        // Check against dynamic translations
        return dynamicTranslations.containsKey(key) ||
               (key.contains(".") && dynamicTranslations.containsKey(key.replace(".", "_"))) ||
               (key.contains("_") && dynamicTranslations.containsKey(key.replace("_", ".")))
    }

    // Parcelable implementation
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locale)
        // The write order (locale, count, then key and value pairs) must match the read order in
        // createFromParcel.
        parcel.writeInt(dynamicTranslations.size)
        dynamicTranslations.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object {
        private val instances = ConcurrentHashMap<String, TranslatedResourceBundle>()
        
        @Synchronized
        fun getInstance(
            dynamicTranslations: Map<String, String>?,
            locale: String?
        ): TranslatedResourceBundle {
            // The cache is keyed by locale alone. The bundle built from these translations replaces
            // the one cached for the locale, so getInstanceSync hands out the newest translations.
            if (locale == null) return getInstanceSync(dynamicTranslations, locale)
            return synchronized(instances) { TranslatedResourceBundle(dynamicTranslations ?: emptyMap(), locale).also { instances[locale] = it } }
        }
        
        @JvmStatic
        fun getInstanceSync(
            dynamicTranslations: Map<String, String>?,
            locale: String?
        ): TranslatedResourceBundle {
            // Without a locale, hand out an uncached empty English bundle
            if (locale == null) {
                // When the locale is null, any translations passed in are dropped.
                return TranslatedResourceBundle(emptyMap(), "en")
            }

            // Check if we already have an instance for this locale
            instances[locale]?.let { return it }
            
            // Create a new instance and store it
            return synchronized(instances) {
                // The check is repeated inside the lock because two threads can both miss the
                // lock-free read. Without it, the second thread would replace the first thread's
                // cached instance.
                instances[locale] ?: TranslatedResourceBundle(dynamicTranslations ?: emptyMap(), locale).also {
                    instances[locale] = it
                }
            }
        }
        
        // For testing purposes only
        @JvmStatic
        fun createInstanceForTesting(
            dynamicTranslations: Map<String, String>?,
            locale: String?
        ): TranslatedResourceBundle {
            return TranslatedResourceBundle(dynamicTranslations ?: emptyMap(), locale ?: "en")
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TranslatedResourceBundle> {
            override fun createFromParcel(parcel: Parcel): TranslatedResourceBundle {
                // The restored bundle is not put in the cache. Null keys or values become "", and
                // several null keys collapse into one entry.
                val locale = parcel.readString() ?: "en"
                val size = parcel.readInt()
                val translations = mutableMapOf<String, String>()
                for (i in 0 until size) {
                    val key = parcel.readString() ?: ""
                    val value = parcel.readString() ?: ""
                    translations[key] = value
                }
                return TranslatedResourceBundle(translations, locale)
            }

            override fun newArray(size: Int): Array<TranslatedResourceBundle?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Locale code this bundle was created for
    fun getLocaleCode(): String = locale
}

package com.dorrotro.mobile_sdk.data

import android.content.Context
import android.content.res.Resources
import com.dorrotro.mobile_sdk.R
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import java.util.Locale

/**
 * Provides default translations for the SDK.
 */
class DefaultTranslationProvider(private val context: Context) {
    
    /**
     * Gets the default translations for the specified language code.
     * Dynamically loads all translations from the SDK's dorrotro_ string resources.
     *
     * @param languageCode The language code to get translations for (e.g., "en", "es")
     * @return Map of translation keys to values
     */
    fun getDefaultTranslations(languageCode: String): Map<String, String> {
        val translations = mutableMapOf<String, String>()
        
        // Underscore tags are made BCP 47, so "es_MX" becomes "es-MX".
        try {
            // Get the resources with the specified locale
            val locale = Locale.forLanguageTag(languageCode.replace('_', '-'))
            val resources = context.resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            
            // These resources resolve strings for the requested locale. Strings with no localized
            // version fall back to the default resources.
            val localizedResources = context.createConfigurationContext(configuration).resources
            
            // Load all strings with dorrotro_ prefix
            loadStringsFromResources(localizedResources, translations)
            
            
        } catch (e: Exception) {
            // Per-field errors are caught below, so this fallback runs only when setup itself
            // throws. It writes over any keys already loaded.
            DorrotroLogger.error("Error loading translations from resources", e)
            // Fall back to minimal translations if dynamic loading fails
            loadMinimalTranslations(translations)
        }
        
        return translations
    }
    /**
     * Dynamically loads all string resources with the dorrotro_ prefix.
     */
    private fun loadStringsFromResources(resources: Resources, translations: MutableMap<String, String>) {
        // Each field of R.string is a static int resource id, which is why getInt is
        // passed null.
        val stringFields = R.string::class.java.fields
        
        for (field in stringFields) {
            try {
                val keyName = field.name
                
                // "dorrotro_buttons_accept" is stored as "buttons_accept". The underscore form is
                // also what dotted keys are turned into during bundle lookups.
                if (keyName.startsWith("dorrotro_")) {
                    val resourceId = field.getInt(null)
                    val value = resources.getString(resourceId)
                    // Remove only the "dorrotro_" prefix while preserving underscores
                    val translationKey = keyName.removePrefix("dorrotro_")
                    // Keep the original format with underscores instead of converting to dots
                    translations[translationKey] = value
                }
            } catch (e: Exception) {
                // A bad field is skipped and the rest still load. The map is empty if there are no
                // dorrotro_ fields.
                DorrotroLogger.error("Error getting resource: ${field.name}", e)
            }
        }
    }

    
    /**
     * Loads minimal translations if dynamic loading fails.
     */
    private fun loadMinimalTranslations(translations: MutableMap<String, String>) {
        // Essential translations for basic functionality
        translations["buttons_accept"] = "Accept"
        // These fallback strings are English whatever languageCode was requested.
        translations["buttons_deny"] = "Deny"
        translations["buttons_acceptAll"] = "Accept All"
        translations["buttons_denyAll"] = "Reject All"
        translations["buttons_save"] = "Save"
        
        // Basic category labels
        translations["categories_ESSENTIAL_label"] = "Essential"
        translations["categories_MARKETING_label"] = "Marketing"
        translations["categories_ANALYTICS_label"] = "Analytics"
        translations["categories_PERSONALIZATION_label"] = "Personalization"
        translations["categories_OPTOUT_label"] = "Do Not Sell or Share My Personal Information"
        translations["categories_OPTOUT_description"] = "By switching the toggle to the right and clicking save, you are indicating that you do not want us to sell your personal information or share your personal information for online targeted advertising activities."
        
        // Basic banner text
        translations["messaging_default"] = "This website uses cookies for essential functionality, %{analytics}, %{personalization}, and %{marketing}."
    }
}

/*
 * Builds the default consent message by preferring bundle translations over the packaged string
 * resources. chooseTranslation picks each text. convertToAndroidStringFormat turns every %{...}
 * placeholder in the message into a numbered specifier. getInterpolatedDefaultMessage then fills
 * those specifiers with the lowercased category labels.
 */
package com.dorrotro.mobile_sdk.ui.common

import android.content.Context
import com.dorrotro.mobile_sdk.R
import com.dorrotro.mobile_sdk.TranslatedResourceBundle

/**
 * Placeholders are numbered by position, not by name: "Use %{a} and %{b}" becomes "Use %1$s and
 * %2$s".
 */
internal fun convertToAndroidStringFormat(input: String): String {
    var counter = 0
    // Regex to match %{...} pattern - matches the entire sequence
    val regex = "%\\{[^}]*}".toRegex()
    return input.replace(regex) {
        "%${++counter}\$s"
    }
}

// Helper function to choose between custom translation and default
internal fun chooseTranslation(defaultString: String, dynamicStringKey: String, translatedResourceBundle: TranslatedResourceBundle): String? {
    // Only the key's presence decides, so a key found in the bundle wins even over a non-empty
    // default, and its value may be null.
    return if (translatedResourceBundle.containsKey(dynamicStringKey)) {
        translatedResourceBundle.getString(dynamicStringKey)
    } else {
        defaultString
    }
}

internal fun getInterpolatedDefaultMessage(context: Context, translatedResourceBundle: TranslatedResourceBundle): String {
    // Get default values

    val defaultMessage = context.getString(R.string.dorrotro_messaging_default)
    val defaultAnalytics = context.getString(R.string.dorrotro_categories_ANALYTICS_label)
    val defaultPersonalization = context.getString(R.string.dorrotro_categories_PERSONALIZATION_label)
    val defaultMarketing = context.getString(R.string.dorrotro_categories_MARKETING_label)

    // Lookup key formats of the text used in dynamic message strings
    val analyticsKey = "categories.ANALYTICS.label"
    val personalizationKey = "categories.PERSONALIZATION.label"
    val marketingKey = "categories.MARKETING.label"
    val defaultKey = "messaging.default"

    // Lookup desired text (custom translation or default)

    val dynamicDefaultString =  chooseTranslation(defaultMessage, defaultKey, translatedResourceBundle).orEmpty()
    val dynamicAnalyticsString =  chooseTranslation(defaultAnalytics, analyticsKey, translatedResourceBundle)
    val dynamicPersonalizationString =  chooseTranslation(defaultPersonalization, personalizationKey, translatedResourceBundle)
    val dynamicMarketingString =  chooseTranslation(defaultMarketing, marketingKey, translatedResourceBundle)

    val androidStyleString = convertToAndroidStringFormat(dynamicDefaultString)

    // The arguments fill %1$s, %2$s and %3$s in this order, so the message's first three
    // placeholders get analytics, personalization and marketing whatever their names.
    return String.format(
        androidStyleString,
        dynamicAnalyticsString?.lowercase(),
        dynamicPersonalizationString?.lowercase(),
        dynamicMarketingString?.lowercase())
}

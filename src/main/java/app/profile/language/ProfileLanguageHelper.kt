package app.profile.language

import java.util.Locale

/**
 * Names the account's language on the profile screens. Built with the kind that its providers
 * pass (14); the kind changes nothing here.
 */
class ProfileLanguageHelper(val kind: Int) {

    /** True for a two-letter ISO 639 code, such as "fr". */
    fun isIsoLanguage(code: String): Boolean = Companion.isIsoLanguage(code)

    /** The language's name written in that language, such as "Deutsch" for German. */
    fun translateDisplayLanguageInSameLanguage(locale: Locale): String = displayLanguageInOwnLanguage(locale)

    companion object {
        fun isIsoLanguage(code: String): Boolean = code in Locale.getISOLanguages()

        /** The name starts with a capital letter, as the language list shows it. */
        @JvmStatic
        fun displayLanguageInOwnLanguage(locale: Locale): String =
            locale.getDisplayLanguage(locale).replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }
}

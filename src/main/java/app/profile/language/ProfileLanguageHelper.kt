package app.profile.language

import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.species.data.FiltersDO

import java.util.Locale

/**
 * Names the account's language on the profile screens. Built with the kind that its providers
 * pass (14); the kind changes nothing here.
 */
class ProfileLanguageHelper(val kind: Int) {

    /** True for a two-letter ISO 639 code, such as "fr". */
    fun isIsoLanguage(code: String): Boolean = Companion.isIsoLanguage(code)

    /**
     * The check that the filters repository (kind 17) runs on a filters response before mapping
     * it: every species needs a name id and an icon, or the response is rejected.
     */
    fun validate(filters: FiltersDO) {
        filters.species?.forEach { species ->
            if (species.nameId.isNullOrEmpty() || species.iconUrl == null) {
                throw InvalidDataException("FiltersDO species without name id or icon: ${species.nameId}")
            }
        }
    }

    /** The language's name written in that language, such as "Deutsch" for German. */
    fun translateDisplayLanguageInSameLanguage(locale: Locale): String = displayLanguageInOwnLanguage(locale)

    /** The receiver forms that the profile collector calls. */
    @JvmName("isIsoLanguageCode")
    fun String.isIsoLanguage(): Boolean = Companion.isIsoLanguage(this)

    @JvmName("displayLanguageOf")
    fun Locale.displayLanguageInOwnLanguage(): String = Companion.displayLanguageInOwnLanguage(this)

    companion object {
        fun isIsoLanguage(code: String): Boolean = code in Locale.getISOLanguages()

        /** The name starts with a capital letter, as the language list shows it. */
        @JvmStatic
        fun displayLanguageInOwnLanguage(locale: Locale): String =
            locale.getDisplayLanguage(locale).replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }
}

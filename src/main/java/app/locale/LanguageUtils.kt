package app.locale

import app.logging.LogLevel
import app.logging.Logger2
import java.util.Locale

internal val logger = Logger2(LogLevel.NONE, false, 0)

/**
 * Locale.ENGLISH keeps case mapping independent of the device locale.
 */
fun CurrentLanguage.toLowerCaseName(): String = name.lowercase(Locale.ENGLISH)

/** The code that the account holds for a language, such as "fr". */
fun languageCode(language: CurrentLanguage): String = language.toLowerCaseName()

/** True when the account's language code names this language, in any case. */
fun CurrentLanguage.isSame(code: String?): Boolean = code != null && name.equals(code, ignoreCase = true)

/** The language of an account's code, or null when the app doesn't offer it. */
fun languageOf(code: String?): CurrentLanguage? = code.toLanguage2()

fun String?.toLanguage2(): CurrentLanguage? {
    return try {
        // Case-insensitive: "fr" maps to FR. Null input returns null without logging.
        this?.uppercase(Locale.ENGLISH)?.let(CurrentLanguage::valueOf)
    } catch (e: Exception) {
        val errorMessage = "String?.toLanguage() error. This language: $this is not supported. Returning null"
        logger.error(errorMessage)
        null
    }
}

/**
 * Returns an associated Locale to the current language.
 */
fun CurrentLanguage.toLocale(): Locale {
    return when (this) {
        CurrentLanguage.EN -> Locale.ENGLISH
        CurrentLanguage.FR -> Locale.FRENCH
        CurrentLanguage.DE -> Locale.GERMAN
        CurrentLanguage.ES -> Locale("es", "ES")
        CurrentLanguage.IT -> Locale("it", "IT")
        CurrentLanguage.SK -> Locale("sk", "SK")
        CurrentLanguage.HU -> Locale("hu", "HU")
        CurrentLanguage.PL -> Locale("pl", "PL")
        CurrentLanguage.NO -> Locale("no", "NO")
        CurrentLanguage.SV -> Locale("sv", "SE")
        CurrentLanguage.DA -> Locale("da", "DK")
        CurrentLanguage.FI -> Locale("fi", "FI")
        // INTERNATIONAL shares the French locale.
        CurrentLanguage.INTERNATIONAL -> Locale.FRENCH
    }
}

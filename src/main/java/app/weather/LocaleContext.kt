/*
 * Builds a Context whose resources resolve in the language held by the preference service, and
 * uses it to turn coded weather conditions into text in that language. The localized context is
 * built once, in the initializer, so a language change saved later is not picked up by an existing
 * instance. weatherCodeToString takes the last segment of a code, looks it up in a fixed table of
 * string resources, and falls back to the unknown-condition string.
 */
package app.weather

import android.app.Application
import android.content.Context
import app.applink.prefs.PreferenceService
import app.locale.toLocale
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.R

class LocaleContext(application: Application, preferenceService: PreferenceService) {
    val state = Logger2(LogLevel.NONE, false, 0)
    /**
     * The locale comes from language2 through toLocale, and is read only at construction time.
     */
    val localizedContext: Context = application.resources.configuration.apply {
        setLocale(preferenceService.language2.toLocale())
    }.run {
        application.createConfigurationContext(this)
    }

    /**
     * Names the weather of a coded condition ("coverage:intensity:weather", such as "::SC" or
     * "S:L:RW") in the user's language, by its last part; an unknown or missing code reads as
     * unknown.
     */
    fun weatherCodeToString(weatherCoded: String?): String {
        // For "S:L:RW" this yields "RW" (rain showers), and for "::SC" it yields "SC". A code with
        // no colon is used whole, and lowercase input is uppercased. A null code becomes the empty
        // string, which has no table entry, so it reads as unknown.
        val weather = weatherCoded?.substringAfterLast(':')?.uppercase().orEmpty()
        return localizedContext.getString(weatherTexts[weather] ?: R.string.weather_code_unknown)
    }

    private companion object {
        /**
         * Keys must be uppercase to match the uppercased lookup. Several codes share one string:
         * for example, ZL and ZR both read as freezing rain, and F, ZF, IF and BR all read as fog.
         */
        val weatherTexts = mapOf(
            "CL" to R.string.weather_code_clear,
            "FW" to R.string.weather_code_mostly_sunny,
            "SC" to R.string.weather_code_partly_cloudy,
            "BK" to R.string.weather_code_mostly_cloudy,
            "OV" to R.string.weather_code_cloudy,
            "R" to R.string.weather_code_rain,
            "RW" to R.string.weather_code_rain_showers,
            "L" to R.string.weather_code_drizzle,
            "ZL" to R.string.weather_code_freezing_rain,
            "ZR" to R.string.weather_code_freezing_rain,
            "S" to R.string.weather_code_snow,
            "SW" to R.string.weather_code_snow_showers,
            "BS" to R.string.weather_code_snow,
            "RS" to R.string.weather_code_wintry_mix,
            "SI" to R.string.weather_code_wintry_mix,
            "WM" to R.string.weather_code_wintry_mix,
            "IP" to R.string.weather_code_wintry_mix,
            "A" to R.string.weather_code_hail,
            "T" to R.string.weather_code_thunderstorms,
            "F" to R.string.weather_code_fog,
            "ZF" to R.string.weather_code_fog,
            "IF" to R.string.weather_code_fog,
            "BR" to R.string.weather_code_fog,
            "H" to R.string.weather_code_haze,
            "K" to R.string.weather_code_haze,
            "BD" to R.string.weather_code_haze,
            "BN" to R.string.weather_code_haze,
            "VA" to R.string.weather_code_haze,
        )
    }
}

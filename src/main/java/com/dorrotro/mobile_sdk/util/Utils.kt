package com.dorrotro.mobile_sdk.util

import android.os.Build
import com.dorrotro.mobile_sdk.ConsentManager
import org.json.JSONObject
import java.util.Locale

/**
 * `Utils()` gives the device's language as a code of the SDK's supported locales: the language
 * with its region when that pair is supported ("pt-br"), else the language alone ("de").
 */
object Utils {
    operator fun invoke(): String {
        val locale = Locale.getDefault()
        val language = locale.language.lowercase(Locale.ROOT)
        val withRegion = "$language-${locale.country.lowercase(Locale.ROOT)}"
        return if (withRegion in ConsentManager.getSupportedLocales()) withRegion else language
    }
}

/**
 * IAB TCF needs java.time, so API 26 or higher.
 */
fun isIabSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * A palette colour as "#RRGGBB": a value without the leading '#' gets one, surrounding spaces go.
 */
fun prepColors(color: String): String {
    val trimmed = color.trim()
    return if (trimmed.startsWith("#")) trimmed else "#$trimmed"
}

/**
 * Flattens this phrases object into [result], one entry per string leaf, keyed by the path of
 * names joined with dots ({"buttons": {"accept": "OK"}} gives "buttons.accept" -> "OK").
 * [path] holds the names above this object; non-string leaves are kept as their text.
 */
fun JSONObject.configureLocalizationMap(
    path: ArrayList<String>,
    result: LinkedHashMap<String, String>
): LinkedHashMap<String, String> {
    val names = keys()
    while (names.hasNext()) {
        val name = names.next()
        path.add(name)
        when (val value = get(name)) {
            is JSONObject -> value.configureLocalizationMap(path, result)
            JSONObject.NULL -> Unit
            else -> result[path.joinToString(".")] = value.toString()
        }
        path.removeAt(path.size - 1)
    }
    return result
}

package app.util

import android.content.SharedPreferences

/**
 * Writes one value to a preference file; the file's name only tells which one is written.
 */
object PreferencesUtils {
    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, prefsName: String, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}

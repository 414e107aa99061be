package prefs

import android.content.SharedPreferences

/** Writes single values into a preference file: [fileName] names the file that [preferences] opened. */
object PreferenceWriter {
    fun putBoolean(preferences: SharedPreferences, fileName: String, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}

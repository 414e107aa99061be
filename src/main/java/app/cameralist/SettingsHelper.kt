package app.cameralist

import android.content.SharedPreferences

/** Preference writes of the camera list's dialogs. */
object SettingsHelper {
    fun putBooleanPref(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}

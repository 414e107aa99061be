/*
 * Looks up camera-settings texts through a StringProvider, preferring a key's "_flex" variant when
 * the provider has non-empty text for it, and returning the caller's label or key when the chosen
 * text is empty.
 */
package app.settings

import app.locale.StringKey
import app.locale.StringProvider

class CameraSettingsStrings(
    private val stringProvider: StringProvider
) {
    fun buttonText(actionLabel: String): String {
        // Example: actionLabel "save" gives camera_settings_button_save, and if
        // camera_settings_button_save_flex has text, that key is used instead.
        val _key = StringKey("camera_settings_button_${actionLabel}")
        val key = StringKey(
            _key.value + (if (_key.hasFlexString()) "_flex" else "")
        )
        return key.lookupOrDefault(actionLabel)
    }

    fun settingText(settingKey: String): String {
        val _key = StringKey("camera_settings_${settingKey}")
        val key = StringKey(
            _key.value + (if (_key.hasFlexString()) "_flex" else "")
        )
        return key.lookupOrDefault(settingKey)
    }

    /** The text of [key], or [fallback] when there is none. */
    fun textOrDefault(key: StringKey, fallback: String): String = key.lookupOrDefault(fallback)

    private fun StringKey.hasFlexString(): Boolean {
        val text = stringProvider.getByStringKey(
            StringKey("${this.value}_flex")
        )
        // An empty text counts as missing, so a flex key mapped to "" is ignored.
        return text.isNotEmpty()
    }

    private fun StringKey.lookupOrDefault(default: String): String {
        val text = stringProvider.getByStringKey(this)
        return text.ifEmpty { default }
    }
}

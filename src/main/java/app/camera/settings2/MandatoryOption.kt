/*
 * Pairs a setting id with the value that selects an option.
 */
package app.camera.settings2

data class MandatoryOption(
        val optionId: SettingId,
        val value: Any
)

/*
 * Turns a setting's option into an OptionModel, with display text found by a key built from the
 * setting id and raw value, and its mandatoryWhen conditions copied.
 */
package app.camera.settings2

import app.json.MoshiConverter
import app.locale.StringKey
import app.locale.StringProvider
import app.settings.CameraSettingsStrings
import kotlin.math.roundToInt
import dalritor.applink.settings.data.OptionDO

class CameraSettingsMapper(moshiConverter: MoshiConverter, val stringProvider : StringProvider, val settingsStrings : CameraSettingsStrings) {



    fun toOptionModel(option: OptionDO, settingId: String): OptionModel {

        var option_key: String

        val optionId = option.name ?: ""

        // The model's value falls back to the option's name, then to an empty string.
        val optionValue = option.value
                ?: option.name
                ?: ""

        // The localization key is built from the raw value only, without the name fallback
        val optionValue1 = option.value ?: ""

        // Whole doubles drop the fraction: value 5.0 for setting quality gives
        // camera_settings_quality_5, while 2.5 gives camera_settings_quality_2.5.
        if (optionValue1 is Double && optionValue1 % 1.0 == 0.0) {
            option_key = "camera_settings_${settingId}_${optionValue1.roundToInt()}"
        } else {
            option_key = "camera_settings_${settingId}_$optionValue1"
        }


        val optionDisplayText = settingsStrings.textOrDefault(key = StringKey(option_key), fallback = optionValue1.toString())

        // Each condition's value falls back to its name, then to an empty string; a null
        // mandatoryWhen gives an empty list.
        val mandatories = option.mandatoryWhen?.map {
            MandatoryOption(
                    optionId = it.name
                            ?: "",
                    value = it.value
                            ?: it.name
                            ?: ""
            )
        }
                ?: listOf()


        return OptionModel(
                optionId = optionId,
                value = optionValue,
                displayText = optionDisplayText,
                mandatoryWhen = mandatories
        )
    }
}

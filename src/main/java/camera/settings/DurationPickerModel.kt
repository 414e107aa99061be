/*
 * Builds the labelled hour and minute options for a duration picker and holds its current
 * selection. Each label joins a number with a localized unit string fetched through the string
 * provider when the model is constructed. The selection is Compose state, so composables reading
 * it recompose when it is replaced. The duration field is a plain value that is not observable.
 */
package camera.settings

import app.camera.settings.CameraSettingsFormViewModel
import app.locale.StringProvider
import java.util.concurrent.TimeUnit
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.R
import selection.CameraSettingsFormSelection

class DurationPickerModel(
    val viewModel: CameraSettingsFormViewModel,
    val stringProvider: StringProvider
) {

    companion object {
        /**
         * These evaluate to 86400 and 3600 seconds, computed through TimeUnit conversion.
         */
        val SECONDS_IN_DAY = TimeUnit.HOURS.toSeconds(24)
        val SECONDS_IN_HOUR = TimeUnit.HOURS.toSeconds(1)
    }

    /**
     * The options cover 0 to 24 inclusive, so there are 25 entries. Value 0 uses the hour
     * resource, 1 uses the single-unit resource and every other value uses the hours resource, so
     * 5 becomes "5 " followed by that string.
     */
    val hourOptions: List<DisplayText> = (0..24).map { i ->
        DisplayText(
            timestamp = i.toLong(),
            string = if (i == 0) {
                "0" + " " + stringProvider.getString2(R.string.hour)
            } else if (i == 1) {
                "1" + " " + stringProvider.getString2(R.string.hour_unit_single)
            } else {
                i.toString() + " " + stringProvider.getString2(R.string.hours)
            }
        )
    }

    /**
     * The range starts at 0, so index always equals i. The index chooses the resource, while i
     * supplies both the number and the timestamp.
     */
    val minuteOptions: List<DisplayText> = (0..59).mapIndexed { index, i ->
        DisplayText(
            timestamp = i.toLong(),
            string = if (index == 0) {
                "0" + " " + stringProvider.getString2(R.string.minute)
            } else if (index == 1) {
                "1" + " " + stringProvider.getString2(R.string.minute_unit_single)
            } else {
                i.toString() + " " + stringProvider.getString2(R.string.minutes)
            }
        )
    }

    var duration: Long = 0

    // Observable state holding the selected hour and minute
    val selectedTime: MutableState<CameraSettingsFormSelection> = mutableStateOf(
        CameraSettingsFormSelection(
            hour = 0, minute = 0
        )
    )
}

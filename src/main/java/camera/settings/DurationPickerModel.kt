package camera.settings

import app.camera.settings.CameraSettingsFormViewModel
import app.locale.StringProvider
import java.util.concurrent.TimeUnit
import s0.i_2
import s0.p0_2

/**
 * Holds the hour and minute choices for a duration; the selected pair lives in selectedTime.
 */
class DurationPickerModel(
    val viewModel: CameraSettingsFormViewModel,
    val stringProvider: StringProvider
) {

    companion object {
        /**
         * 86,400 seconds.
         */
        val SECONDS_IN_DAY = TimeUnit.HOURS.toSeconds(24)
        /**
         * 3,600 seconds.
         */
        val SECONDS_IN_HOUR = TimeUnit.HOURS.toSeconds(1)
    }

    /**
     * 0..24 is inclusive, so there are 25 entries, with 24 as the largest choice.
     */
    val hourOptions: List<DisplayText> = (0..24).map { i ->
        DisplayText(
            value = i.toLong(),
            title = if (i == 0) {
                "0" + " " + stringProvider.getString(R.string.hour)
            } else if (i == 1) {
                "1" + " " + stringProvider.getString(R.string.hour_unit_single)
            } else {
                i.toString() + " " + stringProvider.getString(R.string.hours)
            }
        )
    }

    /**
     * The range starts at 0, so index always equals i.
     */
    val minuteOptions: List<DisplayText> = (0..59).mapIndexed { index, i ->
        DisplayText(
            value = i.toLong(),
            title = if (index == 0) {
                "0" + " " + stringProvider.getString(R.string.minute)
            } else if (index == 1) {
                "1" + " " + stringProvider.getString(R.string.minute_unit_single)
            } else {
                i.toString() + " " + stringProvider.getString(R.string.minutes)
            }
        )
    }

    var duration: Long = 0

    // Observable state holding the selected hour and minute
    val selectedTime: p0_2 = i_2.B(
        LoadState(
            hour = 0, minute = 0
        )
    )
}

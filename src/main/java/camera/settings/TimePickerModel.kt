/*
 * Keeps an hour and a minute for a time picker and builds sixty two-digit minute labels from the
 * controller's time service.
 */
package camera.settings

import app.camera.settings.CameraSettingsFormViewModel
import app.home.wiring.ScheduleController
import app.schedule.ScheduleTimeModel
import java.time.format.DateTimeFormatter
import java.util.Locale

class TimePickerModel(val viewModel: CameraSettingsFormViewModel, val timePickerHelper: ScheduleController) {
    val timeValues = mutableMapOf<String, Double>("hour" to 0.0, "minute" to 0.0)
    /**
     * Both properties delegate to the map, so assigning hour rewrites the map's "hour" entry.
     */
    var hour: Double by timeValues
    var minute: Double by timeValues

    val minuteOptions: List<ScheduleTimeModel> =
        (0 until 60).mapIndexed { index, i ->
            val formatter = DateTimeFormatter.ofPattern("mm", Locale.ENGLISH)
            // This takes the service's current time with the hour set to 0 and the minute set to
            // i, so i=5 formats as "05".
            val time = timePickerHelper.timeService.now().withHour(0).withMinute(i)
            ScheduleTimeModel(formatter.format(time), i)
        }
}

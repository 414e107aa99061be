package app.settings.ui

import app.camera.settings2.ScheduleValue
import app.dradetra.ScheduleFormData
import app.dradetra.ScheduleStateModel

/** The schedule form before anything is chosen: no day, 00:00 to 00:00, the instant mode, not editing. */
object ScheduleFormDefaults {
    fun create(): ScheduleFormData =
        ScheduleFormData(mutableListOf(), ScheduleValue(0, 0), ScheduleValue(0, 0), Pair("instant", "instant"), false)
}

/**
 * The schedule screen's state before the camera's settings arrive (HdStatusCollector replaces it):
 * 24-hour format, no mode, no day names, both schedules empty, unmodified.
 */
object ScheduleStateDefaults {
    fun create(): ScheduleStateModel = ScheduleStateModel(24.0, "", emptyList(), emptyList(), emptyList(), false)
}

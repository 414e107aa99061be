/*
 * Mutable holder of chosen days, start and end values and a mode pair; only onEditMode is
 * read-only.
 */
package app.dradetra

import app.camera.settings2.ScheduleValue
import kotlin.Pair

class ScheduleFormData(
    var selectedDays: MutableList<Int>,
    var startTime: ScheduleValue,
    var endTime: ScheduleValue,
    var selectedMode: Pair<String, String>,
    val onEditMode: Boolean,
)

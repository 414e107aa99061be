package app.schedule

/**
 * Data class equality and hashCode include the var fields, so changing dateStart, dateEnd or
 * isSelected changes the instance's hash.
 */
data class ScheduleDayModel(
    val day: String,
    var dateStart: ScheduleTimeModel,
    var dateEnd: ScheduleTimeModel,
    var isSelected: Boolean
)

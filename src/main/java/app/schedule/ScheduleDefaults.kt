package app.schedule

/**
 * The time that an unselected day of the weekly schedule takes as both start and end: 24, the
 * value that lists the day as off and labels it with an empty text.
 */
object ScheduleDefaults {
    fun getDefaultTime(): ScheduleTimeModel = ScheduleTimeModel("", 24)
}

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
) {
    /** The name the schedule adapter uses for [isSelected]. */
    var selected: Boolean
        get() = isSelected
        @JvmName("setSelectedFlag")
        set(value) {
            isSelected = value
        }
}

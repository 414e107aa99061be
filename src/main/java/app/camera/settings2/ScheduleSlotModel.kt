package app.camera.settings2

import com.squareup.moshi.JsonClass

/**
 * As a data class, two slots are equal when weekDay, startTime and endTime all match.
 */
@JsonClass(generateAdapter = true)
data class ScheduleSlotModel(
    val weekDay: Double,
    val startTime: ScheduleValue,
    val endTime: ScheduleValue
) {
    /** The day of the week that the slot falls on, as the backend numbers it. */
    fun getWeekDayInt(): Double = weekDay
}

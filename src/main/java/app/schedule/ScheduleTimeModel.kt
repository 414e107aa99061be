/*
 * A time of day as display text plus minutes; toString returns the text.
 */
package app.schedule

data class ScheduleTimeModel(
    val formattedTime: String,
    val minutes: Int
) {
    override fun toString(): String {
        return formattedTime
    }
}

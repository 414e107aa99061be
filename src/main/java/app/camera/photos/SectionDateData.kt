/*
 * Holds a section's start and end instants; matchesDays compares two ranges by the calendar day of
 * each end, ignoring time of day.
 */
package app.camera.photos

import app.settings.ui.startOfDay
import java.time.ZonedDateTime

data class SectionDateData(val dateStart: ZonedDateTime, val dateEnd: ZonedDateTime) {
    fun matchesDays(other: SectionDateData): Boolean {
        return dateStart.startOfDay() == other.dateStart.startOfDay() &&
            dateEnd.startOfDay() == other.dateEnd.startOfDay()
    }
}

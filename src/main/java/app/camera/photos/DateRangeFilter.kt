/*
 * Date predicate chosen by kind: 0 matches the reference date's day, 1 the day before (reference
 * on the 10th matches dates on the 9th), 2 the previous week, and any other value the previous
 * month.
 */
package app.camera.photos

import app.settings.ui.isInPreviousMonth
import app.settings.ui.isInPreviousWeekDefault
import app.settings.ui.isSameDay
import java.time.ZonedDateTime

internal class DateRangeFilter(
    private val referenceDate: ZonedDateTime,
    private val kind: Int
) : (ZonedDateTime) -> Boolean {

    override fun invoke(date: ZonedDateTime) = when (kind) {
        0 -> date.isSameDay(referenceDate)
        1 -> date.isSameDay(referenceDate.minusDays(1))
        2 -> date.isInPreviousWeekDefault(referenceDate)
        else -> date.isInPreviousMonth(referenceDate)
    }
}

package app.account

import java.util.Calendar

/**
 * One field of a calendar as the text that a camera's date format puts in place of its pattern:
 * kind 10 the year ("yyyy"), 11 the month ("MM"), 12 the day of the month ("dd"), 13 the hour of
 * the day ("hh") and 14 the minute ("mm"), each but the year two digits long. The first argument
 * is the date the calendar was set to; only the calendar is read.
 */
class CalendarFieldText(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val calendar = p2 as Calendar
        return when (kind) {
            10 -> calendar.get(Calendar.YEAR).toString()
            11 -> (calendar.get(Calendar.MONTH) + 1).toString().padStart(2, '0')
            12 -> calendar.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')
            13 -> calendar.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')
            else -> calendar.get(Calendar.MINUTE).toString().padStart(2, '0')
        }
    }
}

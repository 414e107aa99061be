package app.request

import java.util.Calendar
import java.util.Locale

/** A unit of a relative time offset such as "3 day" or "-1.5 hour", with its calendar field. */
enum class RelativeUnit(val calendarField: Int) {
    YEAR(Calendar.YEAR),
    MONTH(Calendar.MONTH),
    WEEK(Calendar.WEEK_OF_YEAR),
    DAY(Calendar.DAY_OF_MONTH),
    HOUR(Calendar.HOUR_OF_DAY),
    MINUTE(Calendar.MINUTE),
    SECOND(Calendar.SECOND);

    companion object {
        /** The unit named by [name], singular or plural ("day", "days"); null for any other word. */
        fun fromName(name: String): RelativeUnit? {
            val singular = name.lowercase(Locale.ENGLISH).removeSuffix("s")
            return entries.firstOrNull { it.name.lowercase(Locale.ENGLISH) == singular }
        }
    }
}

package app.camera.ui

import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * Reads the date range that the filter sheets store as one "start|end" string (each side a
 * LocalDate or "null").
 */
object DateRangeParser {

    data class DateRange(val start: LocalDate?, val end: LocalDate?)

    /** Null when there is no stored value or it isn't a "start|end" pair. */
    fun parse(value: String?): DateRange? {
        val parts = value?.split('|') ?: return null
        if (parts.size != 2) return null
        return DateRange(parseDate(parts[0]), parseDate(parts[1]))
    }

    private fun parseDate(text: String): LocalDate? =
        try {
            if (text.isBlank() || text == "null") null else LocalDate.parse(text.trim())
        } catch (e: DateTimeParseException) {
            null
        }
}

/** A stored date range with both of its dates. */
data class LocalDateRange(val start: LocalDate, val end: LocalDate)

/** The stored "start|end" range, or null when it is missing, malformed or lacks either date. */
fun parseDateRange(value: String?): LocalDateRange? {
    val range = DateRangeParser.parse(value) ?: return null
    return LocalDateRange(range.start ?: return null, range.end ?: return null)
}

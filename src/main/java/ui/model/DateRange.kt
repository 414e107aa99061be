/*
 * Holds an optional start and end date that are compared by value, so equal ranges match as set or
 * map keys.
 */
package ui.model

import java.time.LocalDate

class DateRange(val start: LocalDate?, val end: LocalDate?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRange) return false

        return start == other.start && end == other.end
    }

    override fun hashCode(): Int {
        var result = start?.hashCode() ?: 0
        result = 31 * result + (end?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A missing date prints as the text null.
        return "$start|$end"
    }
}
